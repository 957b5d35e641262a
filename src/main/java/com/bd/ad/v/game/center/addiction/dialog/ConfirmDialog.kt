package com.bd.ad.v.game.center.addiction.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Asks the user to confirm a step of changing the real-name record; [type] 1 is edit, 2 is delete. */
class ConfirmDialog(
    activity: Activity,
    val type: Int,
    title: String,
    content: String,
    buttonText: String
) : AlertDialog(activity) {

    interface ConfirmListener {
        fun onConfirm(dialog: ConfirmDialog)
    }

    private var listener: ConfirmListener? = null

    init {
        setTitle(title)
        setMessage(content)
        setButton(BUTTON_POSITIVE, buttonText) { _, _ -> listener?.onConfirm(this) }
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel)) { dialog, _ -> dialog.dismiss() }
    }

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }
}
