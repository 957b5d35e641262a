package com.bytedance.catower.utils

import android.util.Log

/** Debug log of the device-strategy library, tagged "Catower-". */
object CatowerLogger {
    private const val PREFIX = "Catower-"

    fun log(tag: String, msg: String) {
        Log.d(PREFIX + tag, msg)
    }

    fun log(tag: String, msg: String, throwable: Throwable) {
        Log.w(PREFIX + tag, msg, throwable)
    }
}
