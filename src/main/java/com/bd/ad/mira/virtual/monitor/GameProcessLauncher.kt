package com.bd.ad.mira.virtual.monitor

import java.util.concurrent.ConcurrentHashMap

/**
 * Marks the game processes that the app itself started.
 */
object GameProcessLauncher {

    /**
     * A launch scheduled here counts as started from the app when its process comes up within
     * the timeout.
     */
    class LaunchTimeoutManager private constructor() {
        private val pending = ConcurrentHashMap<String, Long>()

        fun scheduleTimeout(packageName: String) {
            pending[packageName] = System.currentTimeMillis()
        }

        /** True once for a launch scheduled less than the timeout ago; the mark is removed. */
        fun consumePending(packageName: String): Boolean {
            val scheduledAt = pending.remove(packageName) ?: return false
            return System.currentTimeMillis() - scheduledAt <= LAUNCH_TIMEOUT_MS
        }

        companion object {
            private const val LAUNCH_TIMEOUT_MS = 60_000L

            @JvmField
            val instance = LaunchTimeoutManager()
        }
    }
}
