/*
 * Builds an alert that can't be cancelled and has a single button, which opens the real-name form
 * and then notifies the listener.
 */
package com.bd.ad.v.game.center.addiction.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.bd.ad.v.game.center.addiction.act.verify.InputRealNameActivity

/** Tells the user the old record is cleared and opens the real-name form for the new one. */
class ModifyInfoDialog(
    activity: Activity,
    title: String,
    content: String,
    buttonText: String,
    source: String
) : AlertDialog(activity) {

    interface ModifyInfoListener {
        fun onModify(dialog: ModifyInfoDialog)
    }

    private var listener: ModifyInfoListener? = null

    init {
        setTitle(title)
        setMessage(content)
        // Back presses and outside taps can't close it, so the user has to press the button.
        setCancelable(false)
        setButton(BUTTON_POSITIVE, buttonText) { _, _ ->
            InputRealNameActivity.start(activity, false, "", source, 0)
            // Called after the form has started; with no listener set, only the form opens.
            listener?.onModify(this)
        }
    }

    fun setListener(listener: ModifyInfoListener?) {
        this.listener = listener
    }
}
