/*
 * Gives ApmCallback implementations two ways to have onDelay called on VThreadExecutor's scheduled
 * executor, with delays in seconds. One schedules a one-shot run at each listed delay; the other
 * schedules a repeating run whose argument grows by the period on each run.
 */
package com.bd.ad.v.game.center.common.performance

import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.concurrent.TimeUnit

abstract class ScheduledTask : ApmCallback {
    private var runCount = 0
    fun scheduleDelays(list: Array<Long>) {
        if(PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 10608).isSupported) {
            return
        }
        // Each element gets its own one-shot task, and onDelay receives that element, so [5, 60]
        // calls onDelay(5) at 5 s and onDelay(60) at 60 s.
        for (l in list) {
            val delay = l
            VThreadExecutor.obtainScheduledExecutor().schedule(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10605).isSupported) {
                        return
                    }
                    onDelay(delay)
                }
            }, delay, TimeUnit.SECONDS)
        }
    }

    fun schedulePeriodic(initialDelay: Long, period: Long) {
        if(PatchProxy.proxy(arrayOf(initialDelay, period), this, changeQuickRedirect, false, 10607).isSupported) {
            return
        }
        VThreadExecutor.obtainScheduledExecutor().scheduleWithFixedDelay({
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10606).isSupported) {
                return@scheduleWithFixedDelay
            }
            runCount++
            // seconds elapsed since scheduling at this run
            val delay = initialDelay + (runCount - 1) * period
            onDelay(delay)
        }, initialDelay, period, TimeUnit.SECONDS)
    }

    companion object{
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
