package com.bd.ad.v.game.center.base.thread.v3.monitor.listener

import org.json.JSONObject

/**
 * 监控监听接口抽象
 */
interface MonitorListener {
    /**
     * 某一项监控成功
     */
    fun onSuccess(data: JSONObject?)
    /**
     * 某一项监控异常
     */
    fun onError(data: JSONObject?, t: Throwable?)
    /**
     * 监控结束回调
     */
    fun onComplete(data: JSONObject?)
}
