/*
 * Holds one shared monitor listener and one schedule-pool delegate, created when the object is
 * first used.
 */
package com.bd.ad.v.game.center.base.thread.v3.monitor

import com.bd.ad.v.game.center.base.thread.v3.monitor.listener.MonitorListener

object MonitorHolder {
    @JvmStatic
    var sladarMonitor: MonitorListener = SladarThreadPoolMonitor()
        private set

    val schedulePoolMonitor: SchedulePoolMonitor = SchedulePoolMonitor()
}
