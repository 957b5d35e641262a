package com.ss.ugc.android.editor.base.thread

import android.util.Log

/**
 * Debug log of the editor.
 */
object AppLogger {
    private const val TAG = "VideoEditor"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
