/*
 * Writes logcat lines under a fixed tag or a caller's tag: info without a throwable, warning with
 * one, and error through error().
 */
package com.bytedance.ttgame.replay

import android.util.Log

/**
 * Logcat output of the screen-record service.
 */
object TraceLog {
    private const val TAG = "ScreenRecord"

    fun log(msg: String, tr: Throwable? = null) {
        if (tr == null) Log.i(TAG, msg) else Log.w(TAG, msg, tr)
    }

    fun log(msg: String, tag: String) {
        Log.i(tag, msg)
    }

    fun error(msg: String, tr: Throwable?, tag: String = TAG) {
        Log.e(tag, msg, tr)
    }
}
