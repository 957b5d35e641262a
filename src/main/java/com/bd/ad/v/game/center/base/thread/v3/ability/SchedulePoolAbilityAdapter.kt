/*
 * Adapts ISchedulePoolAbility onto a ScheduleDelegate. Each method forwards to the matching method
 * with the "2" suffix and returns that result directly. No scheduling, wrapping or argument checks
 * happen here.
 */
package com.bd.ad.v.game.center.base.thread.v3.ability

import com.bd.ad.v.game.center.base.thread.v3.trace.ScheduleDelegate
import com.ss.android.ugc.bytex.pthread.base.convergence.ability.ISchedulePoolAbility
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class SchedulePoolAbilityAdapter(private var adapter: ScheduleDelegate) :
    ISchedulePoolAbility {
    override fun scheduleWithFixedDelay(
        command: Runnable,
        initialDelay: Long,
        delay: Long,
        unit: TimeUnit
    ): ScheduledFuture<*> {
        return adapter.scheduleWithFixedDelay2(command, initialDelay, delay, unit)
    }

    /**
     * Here `delay` is the fixed period between task starts, and it is forwarded as that period.
     */
    override fun scheduleAtFixedRate(
        command: Runnable,
        initialDelay: Long,
        delay: Long,
        unit: TimeUnit
    ): ScheduledFuture<*> {
        return adapter.scheduleAtFixedRate2(command, initialDelay, delay, unit)
    }

    /**
     * The nullable command and unit are passed on without any null check in this class.
     */
    override fun schedule(command: Runnable?, delay: Long, unit: TimeUnit?): ScheduledFuture<*> {
        return adapter.schedule2(command, delay, unit)
    }

    override fun execute(runnable: Runnable) {
        return adapter.execute2(runnable)
    }
}
