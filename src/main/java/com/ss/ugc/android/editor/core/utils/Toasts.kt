package com.ss.ugc.android.editor.core.utils

import android.view.Gravity
import android.widget.Toast

/** Shows a short toast in the middle of the screen. */
fun showInCenter(message: String) {
    val toast = Toast.makeText(AppContext2.context, message, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
