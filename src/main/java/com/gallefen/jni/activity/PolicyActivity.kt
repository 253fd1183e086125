/*
 * Shows the privacy policy without reading the text itself. It takes a loader id from the
 * launching intent, with -1 if the extra is missing, and listens on DataLoader for that id. The
 * string that arrives is rendered as legacy-mode HTML. Meanwhile initView schedules a loading
 * dialog that appears after 10 ms and is dismissed 2 s later, whenever the data arrives. As in the
 * agreement screen, the font scale is pinned to 1.
 */
package com.gallefen.jni.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.agent.oppo.lib.R
import com.gallefen.jni.dialog.AndroidLoadingDialog
import com.gallefen.jni.table.HtmlTextView
import com.jeremyliao.dataloader.DataLoader
import com.jeremyliao.dataloader.interfaces.LoadListener
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class PolicyActivity : AppCompatActivity() {
    private var loadingDialog: AndroidLoadingDialog? = null

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Window features must be requested before setContentView adds content, so this call has to
    // stay above it.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.activity_privacy)
    Log.d("DataLoader", "加载UI");
    // initView also schedules the loading dialog, so the dialog timer starts before the data
    // listener below is registered.
    initView()

    // 初始化界面
    val htmlTextView = findViewById<HtmlTextView>(R.id.htmlTextView)
    //接收id
    val loaderId: Int = intent.getIntExtra("preLoaderId", -1)

    //开始监听
    DataLoader.listen(loaderId,this,object :LoadListener<String>{
        override fun onDataArrived(data: String?) {
            // A null data value reaches the view as the text "null" once the empty string is
            // appended.
            htmlTextView.setHtml(data + "", Html.FROM_HTML_MODE_LEGACY, null, null)
            Log.d("DataLoader", "预加载结束");
        }
    })

}




    private fun initView() {
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        val title = findViewById<TextView>(R.id.tv_title2)
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        title.setText("隐私政策")
        showDialog()
    }

    private fun showDialog() {
        // Both Handlers are created on the main thread, so their blocks run on the main looper.
        // Hiding is only scheduled once the dialog has been shown, about 2010 ms after this call.
        Handler().postDelayed({ // 10ms之后出现
            loadingDialog = AndroidLoadingDialog().setOnTouchOutside(true).setHintMsg("数据载入中...")
            loadingDialog?.show(fragmentManager, "AndroidLoadingDialog")
            hideDialog()
            Log.d("loadingDialog", "开始加载")
        }, 10)
    }

    private fun hideDialog() {
        Handler().postDelayed({ // 2秒之后消失
            // The isDestroyed check covers leaving the screen within the two seconds.
            // dismissAllowingStateLoss does not throw if instance state was already saved.
            if (!isDestroyed) loadingDialog?.dismissAllowingStateLoss()
            Log.d("loadingDialog", "结束加载")
        }, 2000)
    }


    private fun readAgreement(): String? {
        try {
            val bufferedReader = BufferedReader(InputStreamReader(resources.openRawResource(R.raw.user)))
            val stringBuilder = StringBuilder()
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
                stringBuilder.append("\n")
            }
            return stringBuilder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        }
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
        applyOverrideConfiguration(configuration)
    }
}
