package com.bd.ad.v.game.center.frontier.toast

import android.os.Handler
import android.os.Looper
import java.util.ArrayDeque

/**
 * Toasts from long-connection messages and uploads, shown one after another on the main thread so
 * that none covers the previous one.
 */
object WsToastQueue {
    private const val TOAST_INTERVAL_MS = 2000L

    private val handler = Handler(Looper.getMainLooper())
    private val queue = ArrayDeque<() -> Unit>()
    private var showing = false
    private val next = Runnable { showNext() }

    /** Queues a toast; it shows at once when none is showing. */
    @JvmStatic
    fun enqueue(toast: () -> Unit) {
        val start = synchronized(queue) {
            queue.add(toast)
            (!showing).also { showing = true }
        }
        if (start) {
            handler.post(next)
        }
    }

    /** Shows the next queued toast now. */
    @JvmStatic
    fun showToast() {
        handler.removeCallbacks(next)
        handler.post(next)
    }

    private fun showNext() {
        val toast = synchronized(queue) {
            val polled = queue.poll()
            showing = polled != null
            polled
        } ?: return
        toast()
        handler.postDelayed(next, TOAST_INTERVAL_MS)
    }
}
