/*
 * Robolectric checks on the agreement screen: its title, agreement HTML shown as styled text, the
 * back icon finishing it, and both it and the policy screen holding font scale at 1 when the
 * system scale is 1.5.
 */
package com.gallefen.jni.activity

import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.agent.oppo.lib.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AgreementActivityTest {
    @Test
    fun showsFormattedAgreementAndClosesOnBack() {
        val activity = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        assertEquals("用户许可协议", activity.findViewById<TextView>(R.id.tv_title2).text)
        val text = activity.findViewById<TextView>(R.id.htmlTextView).text as Spanned
        // No "<" left means the markup was parsed rather than shown as source, and the heading
        // text shows the content reached the view.
        assertTrue(text.contains("一、许可范围") && !text.contains("<"))
        // At least one StyleSpan, such as bold, must survive from the markup.
        assertTrue(text.getSpans(0, text.length, StyleSpan::class.java).isNotEmpty())
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bothScreensKeepFontScaleOne() {
        for (screen in listOf(AgreementActivity::class.java, PolicyActivity::class.java)) {
            // Set again on each pass, before the screen is built, so each screen starts from 1.5
            // and must report 1 itself.
            RuntimeEnvironment.setFontScale(1.5f)
            assertEquals(1f, Robolectric.buildActivity(screen).setup().get().resources.configuration.fontScale)
        }
    }
}
