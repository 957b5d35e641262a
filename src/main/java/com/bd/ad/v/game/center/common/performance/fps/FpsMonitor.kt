package com.bd.ad.v.game.center.common.performance.fps

import android.os.SystemClock
import kotlin.math.ceil

class FpsMonitor {
    companion object {
        /**
         * Captured when the companion is first initialized, not at process start; startMonitoring
         * sets it again.
         */
        private var startTime: Long = SystemClock.elapsedRealtime()

        /** Restarts the elapsed time from now. */
        @JvmStatic
        fun startMonitoring() {
            startTime = SystemClock.elapsedRealtime()
        }

        @JvmStatic
        fun reset() {
            // no-op
        }

        @JvmStatic
        fun getElapsedSeconds(): Long {
            // Rounds up, e.g. 1001 ms gives 2 seconds and 0 ms gives 0.
            val seconds = ceil((SystemClock.elapsedRealtime() - startTime) * 1f / 1000).toLong()
            return seconds
        }
    }
}
