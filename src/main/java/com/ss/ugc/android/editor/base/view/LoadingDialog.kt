package com.ss.ugc.android.editor.base.view

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A spinner shown while an editor panel loads; a tap outside does not close it. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCanceledOnTouchOutside(false)
    }
}
