/*
 * A TextView that shows HTML as styled text, parsed by Html.fromHtml with the caller's flags,
 * image getter and tag handler.
 */
package com.gallefen.jni.table

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.TextView

class HtmlTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun setHtml(html: String, flags: Int, imageGetter: Html.ImageGetter?, tagHandler: Html.TagHandler?) {
        text = Html.fromHtml(html, flags, imageGetter, tagHandler)
    }
}
