/*
 * Checks that CustomRichText renders a TextView showing the source unchanged, coloured from the
 * resource id passed as textColor.
 */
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
        // textColor here is a colour resource id, not a colour value, so the check below compares
        // against the resolved colour.
        val view = CustomRichText(context, "E=mc^2").getRenderView(0, null, null, android.R.color.holo_red_dark) as TextView
        assertEquals("E=mc^2", view.text)
        assertEquals(context.getColor(android.R.color.holo_red_dark), view.currentTextColor)
    }
}
