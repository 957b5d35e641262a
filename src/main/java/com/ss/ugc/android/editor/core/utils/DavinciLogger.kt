/*
 * Sends EditorLogger messages to Logcat under the DavinciEditor tag.
 */
package com.ss.ugc.android.editor.core.utils

import android.util.Log

object DavinciLogger : EditorLogger {
    private var enabled = true
    override fun info(msg: String) {
        if (enabled) {
            Log.i("DavinciEditor", msg)
        }
    }

    override fun debug(msg: String) {
        if (enabled) {
            Log.d("DavinciEditor", msg)
        }
    }

    override fun warn(msg: String) {
        if (enabled) {
            Log.w("DavinciEditor", msg)
        }
    }

    /**
     * Unlike the other levels, error ignores enabled and always logs.
     */
    override fun error(msg: String?, throwable: Throwable?) {
        Log.e("DavinciEditor", msg, throwable)
    }
}
