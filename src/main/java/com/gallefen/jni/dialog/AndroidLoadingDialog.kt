/*
 * Loading-dialog fragment: callers chain the setters, then show it, and the fragment builds a
 * ProgressDialog from the stored hint and flag.
 */
package com.gallefen.jni.dialog

import android.app.Dialog
import android.app.DialogFragment
import android.app.ProgressDialog
import android.os.Bundle

/** A spinner and a hint; a touch outside cancels it when setOnTouchOutside(true). */
class AndroidLoadingDialog : DialogFragment() {
    /**
     * False by default, so a touch outside leaves the spinner up unless set.
     */
    private var touchOutside = false
    private var hintMsg: String? = null

    fun setOnTouchOutside(cancel: Boolean): AndroidLoadingDialog {
        touchOutside = cancel
        return this
    }

    fun setHintMsg(msg: String): AndroidLoadingDialog {
        hintMsg = msg
        return this
    }

    /**
     * Reads the fields only here, so setters called after the dialog is built change nothing on
     * screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ProgressDialog(activity).apply {
            setMessage(hintMsg)
            setCanceledOnTouchOutside(touchOutside)
        }
    }
}
