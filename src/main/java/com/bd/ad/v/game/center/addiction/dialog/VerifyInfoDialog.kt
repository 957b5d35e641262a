/*
 * Builds an alert with two stacked text fields and hands their trimmed entries to the listener,
 * which decides whether the check passes.
 */
package com.bd.ad.v.game.center.addiction.dialog

import android.app.Activity
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog

/** Asks for the name and ID number currently on record before the record may be changed. */
class VerifyInfoDialog(
    activity: Activity,
    title: String,
    content: String,
    buttonText: String
) : AlertDialog(activity) {

    interface VerifyInfoListener {
        fun onVerify(dialog: VerifyInfoDialog, name: String, idCode: String)
    }

    private var listener: VerifyInfoListener? = null
    private val nameInput = EditText(activity).apply { hint = "姓名" }
    private val idInput = EditText(activity).apply {
        hint = "身份证号"
        // Plain text input, so letters can be typed as well as digits.
        inputType = InputType.TYPE_CLASS_TEXT
    }

    init {
        setTitle(title)
        setMessage(content)
        val form = LinearLayout(activity)
        form.orientation = LinearLayout.VERTICAL
        form.addView(nameInput)
        form.addView(idInput)
        setView(form)
        // The dialog stays open on submit; the listener dismisses it once the check passes.
        setButton(BUTTON_POSITIVE, buttonText) { _, _ -> }
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        // The button view exists only once the dialog is shown, so its click listener is replaced
        // here, after show, rather than through setButton.
        setOnShowListener {
            getButton(BUTTON_POSITIVE).setOnClickListener {
                val name = nameInput.text.toString().trim()
                val idCode = idInput.text.toString().trim()
                // If either field is empty after trimming, for example a name of only spaces, the
                // click does nothing: there is no listener call and no message.
                if (name.isNotEmpty() && idCode.isNotEmpty()) {
                    listener?.onVerify(this, name, idCode)
                }
            }
        }
    }

    fun setListener(listener: VerifyInfoListener?) {
        this.listener = listener
    }
}
