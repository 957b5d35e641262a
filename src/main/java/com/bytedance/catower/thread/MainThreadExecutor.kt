package com.bytedance.catower.thread

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread after a delay in milliseconds. */
object MainThreadExecutor {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }

    fun remove(task: Runnable) {
        handler.removeCallbacks(task)
    }
}
