package com.bytedance.catower.runtime

import com.bytedance.catower.thread.MainThreadExecutor

/**
 * Calls its listener every interval milliseconds on the main thread between start and stop;
 * update calls it at once and, while running, starts the next interval from then.
 */
internal class PeriodicTimer(private val listener: TickListener, private val interval: Long) {

    interface TickListener {
        fun onTick()
    }

    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            listener.onTick()
            if (running) {
                MainThreadExecutor.post(this, interval)
            }
        }
    }

    fun start() {
        if (running) {
            return
        }
        running = true
        MainThreadExecutor.post(tick, 0)
    }

    fun stop() {
        running = false
        MainThreadExecutor.remove(tick)
    }

    fun update() {
        MainThreadExecutor.remove(tick)
        MainThreadExecutor.post(tick, 0)
    }
}
