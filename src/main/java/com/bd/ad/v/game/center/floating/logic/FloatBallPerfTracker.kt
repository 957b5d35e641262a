/*
 * Measures floating-ball startup timing. onLaunch records the start time and how long the launch
 * took to reach that call. The create and resume callbacks store the durations they are given, and
 * onGroupResumeEnd sends one event with every stored value plus the total time since launchStart.
 * pendingReport limits this to at most one report per onLaunch, and later resume callbacks are
 * ignored until onLaunch runs again. onFloatBallResumeEnd only stores its value, so that value
 * reaches the event only if it arrives before the group resume end. Times are subtracted from
 * SystemClock.elapsedRealtime, so a timestamp given to onLaunch must come from that same clock.
 */
package com.bd.ad.v.game.center.floating.logic

import android.os.SystemClock
import com.bd.ad.game.center.common.statistic.AppConstant
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.JvmStatic

object FloatBallPerfTracker {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    private var launchStart = 0L
    private var launchDuration = 0L
    private var groupCreateEnd = 0L
    private var groupResumeEnd = 0L
    private var floatBallCreateEnd = 0L
    private var floatBallResumeEnd = 0L

    // 本次启动的耗时是否还未上报
    private var pendingReport = true

    @JvmStatic
    fun onLaunch(timestamp: Long?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(timestamp),
                null,
                quickRedirect,
                true,
                19604
            ).isSupported
        ) return
        pendingReport = true
        // A null timestamp means the launch starts now, which gives a launchDuration of about 0. A
        // timestamp of 5000 read at 5300 gives 300.
        launchStart = timestamp ?: SystemClock.elapsedRealtime()
        val time = SystemClock.elapsedRealtime()
        // A zero or negative timestamp leaves launchDuration as it was from the previous launch.
        if (launchStart > 0) {
            launchDuration = time - launchStart
        }
        if (AppConstant.IS_DEV) {
            VLog.i("FloatBall", "唤起耗时：$launchDuration")
        }
    }

    @JvmStatic
    fun onGroupCreateEnd(duration: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(duration), null, quickRedirect, true, 19603).isSupported) return
        groupCreateEnd = duration
        if (AppConstant.IS_DEV) {
            VLog.i("FloatBall", "AdGroup Create End耗时：$groupCreateEnd")
        }
    }

    @JvmStatic
    fun onGroupResumeEnd(duration: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(duration), null, quickRedirect, true, 19602).isSupported) return
        if (!pendingReport) return
        groupResumeEnd = duration
        if (AppConstant.IS_DEV) {
            VLog.i("FloatBall", "AdGroup Resume End耗时：$groupResumeEnd")
        }
        reportDuration()
    }

    @JvmStatic
    fun onFloatBallCreateEnd(duration: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(duration), null, quickRedirect, true, 19605).isSupported) return
        floatBallCreateEnd = duration
        if (AppConstant.IS_DEV) {
            VLog.i("FloatBall", "FloatBall Create End耗时：$floatBallCreateEnd")
        }
    }

    @JvmStatic
    fun onFloatBallResumeEnd(duration: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(duration), null, quickRedirect, true, 19601).isSupported) return
        if (!pendingReport) return
        floatBallResumeEnd = duration
        if (AppConstant.IS_DEV) {
            VLog.i("FloatBall", "FloatBall Resume End耗时：$floatBallResumeEnd")
        }
    }

    private fun reportDuration() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                19600
            ).isSupported
        ) return
        // Without a positive launchStart nothing is sent and pendingReport stays true, so a later
        // group resume can still report.
        if (launchStart <= 0) return
        if (!pendingReport) return
        pendingReport = false
        // allDuration runs from launchStart up to this report, while launchDuration ends at the
        // onLaunch call.
        val allDuration = SystemClock.elapsedRealtime() - launchStart
        EventTracker.getInstance().event("float_ball_perf_duration")
            .param("launch_dur", launchDuration)
            .param("group_create_end_dur", groupCreateEnd)
            .param("group_resume_end_dur", groupResumeEnd)
            .param("fb_create_end_dur", floatBallCreateEnd)
            .param("fb_resume_end_dur", floatBallResumeEnd)
            .param("all_duration", allDuration)
            .end()
            .report()
        if (AppConstant.IS_DEV) {
            VLog.i("FloatBall", "FloatBall all_duration耗时：$allDuration")
        }
    }
}
