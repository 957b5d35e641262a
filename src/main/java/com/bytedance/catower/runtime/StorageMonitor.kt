/*
 * Polls external and then internal storage every five minutes through a PeriodicTimer. For each
 * volume it reports the used fraction and the free bytes to one optional listener. Below API 18
 * (JELLY_BEAN_MR2) both reports return early and the listener gets nothing. reportStorage() can
 * also be called directly for an immediate reading outside the timer.
 */
package com.bytedance.catower.runtime

import android.os.Build
import com.bytedance.catower.utils.CatowerLogger
import com.bytedance.catower.utils.StorageSpace

/**
 * 存储监控
 */
internal class StorageMonitor {
    private var listener: StorageListener? = null

    companion object {
        /**
         * 5 * 60 * 1000 = 300000 ms between polls.
         */
        private const val INTERVAL = 5 * 60 * 1000.toLong()
    }

    private val timer = PeriodicTimer(object : PeriodicTimer.TickListener {
        override fun onTick() {
            reportStorage()
        }
    }, INTERVAL)

    fun setListener(listener: StorageListener?) {
        this.listener = listener
    }

    fun start() {
        timer.start()
    }

    @SuppressWarnings("unused")
    fun update() {
        timer.update()
    }

    fun reportStorage() {
        reportExternalStorage()
        reportInternalStorage()
    }

    private fun reportExternalStorage() {
        // Skips the report entirely on API levels below JELLY_BEAN_MR2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return
        }

        val curFreeSize = StorageSpace.externalFree()
        val totalSize = StorageSpace.externalTotal()

        var pct = 0.0f
        // pct stays 0 unless both total and free are positive, so a volume with zero free bytes
        // reports 0. With total 64 GB and free 16 GB, used is 48 GB and pct is 0.75.
        if (totalSize > 0 && curFreeSize > 0) {
            val curUsedSize = totalSize - curFreeSize
            pct = curUsedSize.toDouble().div(totalSize.toDouble()).toFloat()
        }
        this.listener?.onExternalStorage(pct, curFreeSize)
        CatowerLogger.log("StorageInfo External", "curUsedSize: curFreeSize:$curFreeSize  pct:$pct")
    }

    private fun reportInternalStorage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return
        }

        val curFreeSize = StorageSpace.internalFree()
        val totalSize = StorageSpace.internalTotal()

        var pct = 0.0f
        // Same rule as the external case: pct is computed only when both sizes are positive,
        // otherwise it stays 0.
        if (totalSize > 0 && curFreeSize > 0) {
            val curUsedSize = totalSize - curFreeSize
            pct = curUsedSize.toDouble().div(totalSize.toDouble()).toFloat()
        }
        this.listener?.onInternalStorage(pct, curFreeSize)
        CatowerLogger.log("StorageInfo Inner", "curFreeSize:$curFreeSize  pct:$pct")
    }
}
