/*
 * Schedules, on the shared scheduled pool, a repeating task that logs the pool size, active count,
 * queue length and completed count of the cpu, io and background executors. start may be called
 * many times, but only the first call schedules the task.
 */
package com.bd.ad.v.game.center.thread

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.thread.v3.monitor.SchedulePoolProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Logs the state of the app's shared thread pools once a minute: threads, active tasks and
 * queued tasks.
 */
object ThreadPoolMonitor {
    private const val TAG = "ThreadPoolMonitor"
    private const val INTERVAL_SECONDS = 60L
    private val started = AtomicBoolean(false)

    fun start() {
        // compareAndSet checks and sets in one step, so two threads calling start at once still
        // schedule just one task.
        if (!started.compareAndSet(false, true)) {
            return
        }
        // The first dump runs one interval after start, not at once.
        SchedulePoolProvider.get().scheduleAtFixedRate({ dump() }, INTERVAL_SECONDS, INTERVAL_SECONDS, TimeUnit.SECONDS)
    }

    private fun dump() {
        log("cpu", VThreadExecutor.obtainCPUExecutor())
        log("io", VThreadExecutor.obtainIOExecutor())
        log("background", VThreadExecutor.obtainBackgroundExecutor())
    }

    private fun log(name: String, pool: ExecutorService) {
        // Executors that are not a ThreadPoolExecutor offer none of these counts and are skipped
        // without a log line.
        if (pool is ThreadPoolExecutor) {
            VLog.d(TAG, "$name pool=${pool.poolSize} active=${pool.activeCount} queued=${pool.queue.size}" +
                " done=${pool.completedTaskCount}")
        }
    }
}
