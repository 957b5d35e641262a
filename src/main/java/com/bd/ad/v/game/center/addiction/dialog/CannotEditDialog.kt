package com.bd.ad.v.game.center.addiction.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Tells the user the real-name record can't be changed yet; "{0}" in the content becomes the days left. */
class CannotEditDialog(
    activity: Activity,
    title: String,
    contentTemplate: String,
    buttonText: String,
    remainDays: Int
) : AlertDialog(activity) {

    init {
        setTitle(title)
        setMessage(contentTemplate.replace("{0}", remainDays.toString()))
        setButton(BUTTON_POSITIVE, buttonText) { dialog, _ -> dialog.dismiss() }
    }
}
