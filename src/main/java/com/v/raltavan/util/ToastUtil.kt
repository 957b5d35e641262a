/*
 * Shows a long, screen-centered toast, or, when isRelease is set, only logs the message through
 * MyLog.logDebug.
 */
package com.v.raltavan.util

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object ToastUtil {

    fun showToast(context: Context, msg: String, isRelease: Boolean = false) {
        if (isRelease) {
            MyLog.logDebug("MYToastUtil", "release not toast: $msg")
        } else {
            makeToast(context, msg)
        }
    }

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    private fun makeToast(context: Context, text: String) {
        val toast = Toast.makeText(context, text, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
