package com.bd.ad.v.game.center.base.thread.v3.trace

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs and schedules tasks for the thread pool monitor on a scheduled pool.
 */
interface ScheduleDelegate {
    fun execute2(runnable: Runnable)

    fun scheduleWithFixedDelay2(command: Runnable, initialDelay: Long, delay: Long, unit: TimeUnit): ScheduledFuture<Any>

    fun scheduleAtFixedRate2(command: Runnable, initialDelay: Long, delay: Long, unit: TimeUnit): ScheduledFuture<*>

    fun schedule2(command: Runnable?, delay: Long, unit: TimeUnit?): ScheduledFuture<*>
}
