package com.bd.ad.v.game.center.download.init.report

import org.json.JSONObject

/**
 * monitor defaults to true, so callers must pass false to skip the APM event.
 */
interface EventReporter {
    /**
     * 上报事件
     * @param eventName 事件名
     * @param params 事件参数
     * @param monitor 是否上报Apm事件
     */
    fun report(eventName: String, params: JSONObject, monitor: Boolean = true)
}
