/*
 * Samples the current process's Java heap and passes the used fraction, used bytes and remaining
 * headroom to one optional listener. Sampling comes from two sources, both enabled by start(): a
 * PeriodicTimer tick every 10 seconds, which reports with force=false, and the system memory
 * callbacks, which post a report with force=true to the main thread executor. Replacing or
 * clearing the listener stops delivery but not sampling or logging.
 */
package com.bytedance.catower.runtime

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.bytedance.catower.thread.MainThreadExecutor
import com.bytedance.catower.utils.CatowerLogger
import com.bytedance.catower.utils.ContextHolder

/**
 * 内存监控
 */
internal class MemoryMonitor {
    private var listener: MemoryListener? = null

    companion object {
        /**
         * 10 * 1000 = 10000 ms between periodic samples.
         */
        private const val INTERVAL = 10 * 1000.toLong()
    }

    private val timer = PeriodicTimer(object : PeriodicTimer.TickListener {
        override fun onTick() {
            reportMemory(false)
        }
    }, INTERVAL)

    fun setListener(listener: MemoryListener?) {
        this.listener = listener
    }

    fun start() {
        timer.start()
        // If ContextHolder has no context yet, only the periodic timer runs.
        ContextHolder.getContext()?.registerComponentCallbacks(callbacks)
    }

    @SuppressWarnings("unused")
    fun update() {
        timer.update()
    }

    fun reportMemory(force: Boolean) {
        val maxMemory = Runtime.getRuntime().maxMemory()
        val totalMemory = Runtime.getRuntime().totalMemory()
        val freeMemory = Runtime.getRuntime().freeMemory()
        val usedMemory = totalMemory - freeMemory
        val availMemory = maxMemory - usedMemory
        // Used memory is total minus free, and headroom is max minus used. For example, max 256
        // MB, total 100 MB and free 20 MB give used 80 MB, headroom 176 MB and pct 0.3125. A
        // non-positive max yields 0 instead of dividing by it.
        val pct = if (maxMemory <= 0) 0.0f else usedMemory.toDouble().div(maxMemory.toDouble()).toFloat()

        listener?.onMemoryChanged(pct, usedMemory, availMemory, force)
        CatowerLogger.log("MemoryInfo", "maxMemory:$maxMemory   totalMemory:$totalMemory  freeMemory:$freeMemory  pct:$pct")
    }

    private val callbacks = object : ComponentCallbacks2 {
        override fun onConfigurationChanged(newConfig: Configuration) {
        }

        override fun onLowMemory() {
            MainThreadExecutor.post(Runnable {
                reportMemory(true)
            }, 0)
        }

        // Every trim level produces the same forced report, because level is not read.
        override fun onTrimMemory(level: Int) {
            MainThreadExecutor.post(Runnable {
                reportMemory(true)
            }, 0)
        }

    }
}
