package com.bd.ad.v.game.center.base.thread.v3.monitor

import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import java.util.concurrent.ScheduledExecutorService

/**
 * The scheduled pool the thread monitor's tasks run on.
 */
object SchedulePoolProvider {
    @JvmStatic
    fun get(): ScheduledExecutorService = VThreadExecutor.obtainScheduledExecutor()
}
