/*
 * Sends CPU usage events on a schedule from ScheduledTask. onEnd sets two one-off delays and a
 * periodic run. Each tick in onDelay reads a sample from a_2.a().b() and sends its rate and speed
 * with the duration and foreground state.
 */
package com.bd.ad.v.game.center.common.performance.cpu

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.common.performance.ScheduledTask
import com.bd.ad.v.game.center.common.util.NumberUtils
import com.bytedance.apm6.cpu.a_2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class CpuReporter : ScheduledTask() {

    override fun onEnd() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                quickRedirect,
                false,
                10624
            ).isSupported
        ) {
            return
        }
        // One-off reports at 6 and 30, then a repeating report set by the periodic call, in
        // ScheduledTask's units.
        scheduleDelays(arrayOf(6L, 30L))
        schedulePeriodic(300L, 300L)
    }

    override fun onDelay(duration: Long) {
        if (PatchProxy.proxy(
                arrayOf(duration),
                this,
                quickRedirect,
                false,
                10625
            ).isSupported
        ) {
            return
        }
        try {
            // Both values are rounded to 4 decimal places before sending.
            val info = a_2.a().b()
            EventTracker.obtain()
                .event("v_apm_cpu")
                .put("cpu_rate", NumberUtils.round(info.cpuAppRate, 4))
                .put("cpu_speed", NumberUtils.round(info.cpuAppSpeed, 4))
                .put("duration", duration)
                .put("is_foreground", VActivityManager.isForeground())
                .send()
        } catch (t: Throwable) {
            // Any failure, in reading or sending, is only logged, and that tick sends no event.
            VLog.e("v_apm_", "report cpu error: ", t)
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
