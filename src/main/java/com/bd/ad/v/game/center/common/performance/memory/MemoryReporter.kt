/*
 * Reports process memory on a schedule from ScheduledTask. onEnd sets fixed early delays and a
 * periodic interval chosen by an experiment flag. Each onDelay tick reads this process's memory
 * info and skips the report when total PSS has not changed since the last sample. Otherwise it
 * sends USS, PSS parts, Java heap use and its rate, and thread counts. lastTotalPss is the only
 * state shared between ticks.
 */
package com.bd.ad.v.game.center.common.performance.memory

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.os.Process
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.DateUtils
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.common.performance.ScheduledTask
import com.bd.ad.v.game.center.common.performance.thread.ThreadCountReporter
import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.math.BigDecimal

/**
 * @功能描述 定时上报内存数据
 */
class MemoryReporter : ScheduledTask() {

    /**
     * 上一次采样的总PSS
     */
    private var lastTotalPss = 0

    override fun onEnd() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                quickRedirect,
                false,
                10656
            ).isSupported
        ) {
            return
        }
        // Early reports at 10, 30 and 60 come first, then the periodic run below.
        scheduleDelays(arrayOf(10L, 30L, 60L))
        // 实验组，缩短上报周期
        if (MemoryOpt.isShotExperiment) {
            // The experiment group reports with a shorter period than the 120/120 default.
            schedulePeriodic(90L, 30L)
        } else {
            schedulePeriodic(120L, 120L)
        }
    }

    override fun onDelay(duration: Long) {
        if (PatchProxy.proxy(
                arrayOf(duration),
                this,
                quickRedirect,
                false,
                10657
            ).isSupported
        ) {
            return
        }
        try {
            val activityManager = GlobalApplicationHolder.get()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only one pid is passed, so the result has exactly one entry at index 0.
            val memoryInfo = activityManager.getProcessMemoryInfo(intArrayOf(Process.myPid()))[0]
            // lastTotalPss starts at 0, so the first sample is reported unless its PSS is 0.
            if (memoryInfo.totalPss == lastTotalPss) return // PSS没有变化则不上报
            // Updated before the reflective call, so if that call throws, the next tick still
            // compares against this value.
            lastTotalPss = memoryInfo.totalPss
            // USS
            val method = Debug.MemoryInfo::class.java.getMethod("getTotalUss")
            method.isAccessible = true
            val uss = method.invoke(memoryInfo) as Int
            // java heap
            val javaUsed = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()
            // Index 0 is sent as the total count and index 1 as the Java count.
            val threadData = ThreadCountReporter.getThreadCounts()
            EventTracker.obtain()
                .event("v_apm_memory")
                .put("uss_total", uss)
                .put("pss_total", lastTotalPss)// int
                .put("pss_dalvik", memoryInfo.dalvikPss)// int
                .put("pss_native", memoryInfo.nativePss)// int
                .put("java_used", DateUtils.bytesToMb(javaUsed))
                .put("java_used_rate", javaUsageRate(javaUsed))// 取值为百分比，例如：12.34%记为0.1234
                .put("thread_count_total", threadData[0])
                .put("thread_count_java", threadData[1])
                .put("is_foreground", VActivityManager.isForeground())
                .put("duration", duration)
                .send()
        } catch (t: Throwable) {
            // Errors are only logged, so a failed tick leaves no report.
            VLog.e("v_apm_", "report memory error: ", t)
        }
    }

    /**
     * Divides used heap by the runtime's max heap, rounded half-up to 4 places. Example:
     * 50,000,000 bytes used of 268,435,456 gives 0.1863. A javaUsed of 0 or less returns -1.0.
     */
    private fun javaUsageRate(javaUsed: Long): Double {
        val patchRet = PatchProxy.proxy(
            arrayOf(javaUsed),
            this,
            quickRedirect,
            false,
            10658
        )
        if (patchRet.isSupported) {
            return patchRet.result as Double
        }
        if (javaUsed > 0) {
            return BigDecimal(javaUsed).divide(
                BigDecimal(Runtime.getRuntime().maxMemory()),
                4,
                BigDecimal.ROUND_HALF_UP
            ).toDouble()
        }
        return -1.0
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
