/*
 * Supplies a rich-text render view for a source string. It passes context and source to
 * TypeRichView, returns them from its getters and builds a RichTextView that shows the source as
 * math text.
 */
package com.gallefen.jni.table

import android.content.Context
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.gallefen.jni.formula.RichTextView

class CustomRichText(private val context: Context, private val source: String):TypeRichView(context, source) {
    override fun getContext(): Context {
        return context
    }

    override fun getSource(): String {
        return source
    }

    override fun getRenderView(flags: Int, imageGetter: Html.ImageGetter?, tagHandler: Html.TagHandler?, textColor: Int): View {
        val textView = RichTextView(context);
        // textColor is treated as a color resource id and resolved through ContextCompat. flags,
        // imageGetter and tagHandler go unused here.
        textView.setTextColor(ContextCompat.getColor(context,textColor))
        textView.setMathText(source)
        return textView
    }

}
