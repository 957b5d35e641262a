/*
 * Writes debug and error lines to Android Log under tag MYLog as "label-message", dropping them
 * whenever debugEnabled is false.
 */
package com.v.raltavan.util

import android.util.Log

object MyLog {

    private var debugEnabled = false

    @JvmStatic
    fun logDebug(label: String, message: String?) {
        if (debugEnabled) {
            Log.d("MYLog", label + "-" + message)
        }
    }

    @JvmStatic
    fun logError(label: String, message: String?) {
        if (debugEnabled) {
            Log.e("MYLog", label + "-" + message)
        }
    }
}
