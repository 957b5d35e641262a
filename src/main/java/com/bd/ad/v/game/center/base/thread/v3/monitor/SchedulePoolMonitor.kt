/*
 * Implements ScheduleDelegate by forwarding every call to the executor returned by
 * SchedulePoolProvider.get(). That executor is looked up again on each call and never cached, so
 * each task goes to whatever the provider returns at that moment. Return values are passed back
 * unchanged.
 */
package com.bd.ad.v.game.center.base.thread.v3.monitor

import com.bd.ad.v.game.center.base.thread.v3.trace.ScheduleDelegate
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class SchedulePoolMonitor : ScheduleDelegate {
    override fun execute2(runnable: Runnable) {
        SchedulePoolProvider.get().execute(runnable)
    }

    override fun scheduleWithFixedDelay2(
        command: Runnable,
        initialDelay: Long,
        delay: Long,
        unit: TimeUnit
    ): ScheduledFuture<Any> {
        // The cast only exists to fit the declared ScheduledFuture<Any> return type. Generic
        // erasure means nothing checks it at runtime.
        return SchedulePoolProvider.get().scheduleWithFixedDelay(
            command,
            initialDelay,
            delay,
            unit
        ) as ScheduledFuture<Any>
    }

    override fun scheduleAtFixedRate2(
        command: Runnable,
        initialDelay: Long,
        delay: Long,
        unit: TimeUnit
    ): ScheduledFuture<*> {
        return SchedulePoolProvider.get().scheduleAtFixedRate(command, initialDelay, delay, unit)
    }

    override fun schedule2(
        command: Runnable?,
        delay: Long,
        unit: TimeUnit?
    ): ScheduledFuture<*> {
        return SchedulePoolProvider.get().schedule(command, delay, unit)
    }
}
