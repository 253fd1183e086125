/*
 * Base for items that hold a context and a source string; subclasses build their display view in
 * getRenderView from Html options and a text colour.
 */
package com.gallefen.jni.table

import android.content.Context
import android.text.Html
import android.view.View

abstract class TypeRichView(private val context: Context, private val source: String) {
    open fun getContext(): Context {
        return context
    }

    open fun getSource(): String {
        return source
    }

    abstract fun getRenderView(flags: Int, imageGetter: Html.ImageGetter?, tagHandler: Html.TagHandler?, textColor: Int): View
}
