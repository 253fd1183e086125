package com.gallefen.jni.table

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomRichTextTest {
    @Test
    fun showsSourceInColourOfResource() {
        val context = RuntimeEnvironment.getApplication()
        for ((formula, colour) in mapOf("E=mc^2" to android.R.color.holo_red_dark, "\\sqrt{x}" to android.R.color.holo_blue_dark)) {
            val view = CustomRichText(context, formula).getRenderView(0, null, null, colour) as TextView
            assertEquals(formula, view.text)
            assertEquals(context.getColor(colour), view.currentTextColor)
        }
    }
}
