// Stand-in for the formula renderer, which is not rebuilt here: it shows the source text as it is.
package com.gallefen.jni.formula

import android.content.Context
import android.widget.TextView

class RichTextView(context: Context) : TextView(context) {
    fun setMathText(text: String) {
        this.text = text
    }
}
