/*
 * Polls device-wide memory from ActivityManager every 20 seconds and forwards available bytes,
 * total bytes, the low-memory threshold and the low-memory flag to one optional listener. Unlike
 * the heap and storage monitors, it exposes stop() to halt the timer. A tick does nothing below
 * API 16 or when ContextHolder has no context.
 */
package com.bytedance.catower.runtime

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.bytedance.catower.utils.CatowerLogger
import com.bytedance.catower.utils.ContextHolder

/**
 * 系统内存监控
 */
internal class SystemMemoryMonitor {
    private var listener: SystemMemoryListener? = null

    /**
     * 20 * 1000 = 20000 ms, converted to Long when handed to the timer.
     */
    private val interval = 20 * 1000

    private val timer = PeriodicTimer(object : PeriodicTimer.TickListener {
        override fun onTick() {
            reportSystemMemory()
        }
    }, interval.toLong())

    fun setListener(listener: SystemMemoryListener?) {
        this.listener = listener
    }

    fun start() {
        timer.start()
    }

    fun stop() {
        timer.stop()
    }

    @SuppressWarnings("unused")
    fun update() {
        timer.update()
    }

    fun reportSystemMemory() {
        // MemoryInfo.totalMem, read below, exists only from API 16.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return
        }

        ContextHolder.getContext()?.let {
            try {
                val activityManager = it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memInfo)
                val availMem = memInfo.availMem
                val totalMem = memInfo.totalMem
                val threshold = memInfo.threshold
                val lowMemory = memInfo.lowMemory
                // The listener fires only when all three sizes are positive, but the values are
                // logged either way.
                if (availMem > 0 && threshold > 0 && totalMem > 0) {
                    this.listener?.onSystemMemory(availMem, totalMem, threshold, lowMemory)
                }
                CatowerLogger.log("MemoryInfo", "availMem:$availMem, totalMem:$totalMem, threshold:$threshold, low:$lowMemory")
            } catch (e: Exception) {
                CatowerLogger.log("MemoryInfo", "updateSystemMemoryInfo error", e)
            }
        }
    }
}
