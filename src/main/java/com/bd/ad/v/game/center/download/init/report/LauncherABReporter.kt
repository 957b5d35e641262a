/*
 * Sends every event through EventTracker, tagged "LauncherABMonitor". When monitor is true, it
 * also sends an APM event whose name has `DownloadDbOptimizeConstant.getTableSuffix()` appended,
 * so APM records a separate event for each suffix value. Callers that omit monitor get the
 * interface default of true.
 */
package com.bd.ad.v.game.center.download.init.report

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.download.init.DownloadDbOptimizeConstant
import com.bytedance.apm.ApmAgent
import org.json.JSONObject

/**
 * 监控事件上报
 */
class LauncherABReporter : EventReporter {

    /**
     * 上报事件
     * @param eventName 事件名
     * @param params 事件参数
     * @param monitor 是否上报Apm事件
     */
    override fun report(
        eventName: String,
        params: JSONObject,
        monitor: Boolean
    ) {
        EventTracker.EventBuilder(eventName).addParams(params).setTag("LauncherABMonitor").send()
        if (monitor) {
            ApmAgent.monitorEvent(eventName + DownloadDbOptimizeConstant.getTableSuffix(), null, params, null)
        }
    }
}
