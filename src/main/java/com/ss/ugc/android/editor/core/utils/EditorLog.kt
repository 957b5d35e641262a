package com.ss.ugc.android.editor.core.utils

import android.util.Log

/**
 * The editor's log calls, written through [DavinciLogger] unless a tag is given.
 */
object EditorLog {
    private var logger: EditorLogger = DavinciLogger

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun logException(tag: String, e: Throwable) {
        Log.e(tag, e.message, e)
    }

    fun warn(msg: String) {
        logger.warn(msg)
    }

    fun error(msg: String?) {
        logger.error(msg, null)
    }
}
