/*
 * Shows the user license agreement. onCreate reads a raw text resource into one string and hands
 * it to an HtmlTextView in legacy HTML mode. The back arrow finishes the activity, and
 * attachBaseContext pins the font scale to 1 so the system font-size setting does not resize this
 * screen.
 */
package com.gallefen.jni.activity

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.agent.oppo.lib.R
import com.gallefen.jni.table.HtmlTextView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class AgreementActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)

        initView()

        val tv = findViewById<HtmlTextView>(R.id.htmlTextView)
        // Adding an empty string turns the nullable result into a String. If reading failed, the
        // view receives the literal text "null".
        tv.setHtml(readAgreement() + "", Html.FROM_HTML_MODE_LEGACY, null, null)
    }

    private fun initView() {
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        val title = findViewById<TextView>(R.id.tv_title2)
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        title.setText("用户许可协议")
    }

    private fun readAgreement(): String? {
        try {
            val bufferedReader = BufferedReader(InputStreamReader(resources.openRawResource(R.raw.user)))
            val stringBuilder = StringBuilder()
            var line: String?
            bufferedReader.use {
                // readLine strips line terminators and returns null at end of stream, so a newline
                // is added back after each line; a file with lines "a" and "b" becomes "a\nb\n".
                while (bufferedReader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                    stringBuilder.append("\n")
                }
            }
            return stringBuilder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after an IOException, because the try block returns on success.
        return null

    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)

        newFontScale(newBase)
    }

    /**
     * 强制字体大小
     */
    private fun newFontScale(newBase: Context?) {
        if (newBase == null) return

        val configuration = newBase.resources.configuration
        configuration.fontScale = 1f
        // This runs from attachBaseContext, ahead of onCreate and setContentView, so the override
        // is in place before layouts first read resources.
        applyOverrideConfiguration(configuration)
    }
}
