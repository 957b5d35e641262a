/*
 * Measures how many bytes this app's uid has received and sent since a baseline and reports the
 * totals as an event. onEnd records the uid and baseline counts and, when both can be read,
 * schedules onDelay for 5, 30 and 120. Each onDelay call reads the counters again and sends the
 * differences along with the delay value. onDelay depends on the uid and baselines that onEnd
 * sets, which hold -1 until onEnd runs.
 */
package com.bd.ad.v.game.center.common.performance.traffic

import android.net.TrafficStats
import android.os.Process
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.DateUtils
import com.bd.ad.v.game.center.common.performance.ScheduledTask
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.Serializable

/**
 * Reports the traffic used by this app's uid since the baseline was taken, after several delays.
 */
class TrafficReporter : ScheduledTask() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * -1 marks a value as unset; onEnd fills all three.
     */
    private var uid = -1
    private var startRxBytes = -1L
    private var startTxBytes = -1L

    override fun onEnd() {
        val patchRes = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10696)
        if (patchRes.isSupported) {
            return
        }

        uid = Process.myUid()
        startRxBytes = TrafficStats.getUidRxBytes(uid)
        startTxBytes = TrafficStats.getUidTxBytes(uid)
        // TrafficStats returns UNSUPPORTED (-1) when per-uid counting is not available, and then
        // no reports are scheduled.
        if (startTxBytes > -1 && startRxBytes > -1) {
            scheduleDelays(arrayOf(5L, 30L, 120L))
        }
    }

    override fun onDelay(duration: Long) {
        val patchRes = PatchProxy.proxy(arrayOf(duration), this, quickRedirect, false, 10697)
        if (patchRes.isSupported) {
            return
        }

        try {
            val totalRxBytes = TrafficStats.getUidRxBytes(uid)
            val totalTxBytes = TrafficStats.getUidTxBytes(uid)
            if (totalTxBytes > -1L && totalRxBytes > -1L) {
                // The counters are cumulative for the uid, so the difference is the traffic since
                // onEnd. For example, a baseline of 1,000,000 and a current 3,000,000 received
                // bytes give 2,000,000 bytes, which bytesToMb converts.
                EventTracker
                    .obtain()
                    .event("v_apm_traffic")
                    .put("total_rx_bytes", DateUtils.bytesToMb(totalRxBytes - startRxBytes) as Serializable)
                    .put("total_tx_bytes", DateUtils.bytesToMb(totalTxBytes - startTxBytes) as Serializable)
                    .put("duration", duration as Serializable)
                    .send()
            }
        } catch (t: Throwable) {
            // Any failure in reading or sending is logged and not rethrown to the caller.
            VLog.e("v_apm_", "report traffic error:", t)
        }

    }
}
