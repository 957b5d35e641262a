package com.ss.ugc.android.editor.base.thread

import android.os.SystemClock

/** Tells a repeated tap from a new one. */
object ClickUtils {
    private const val MIN_INTERVAL_MS = 500L

    private var lastClickTime = 0L

    /** True when the last accepted click was less than the interval ago; otherwise records this one. */
    @JvmStatic
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL_MS) {
            return true
        }
        lastClickTime = now
        return false
    }
}
