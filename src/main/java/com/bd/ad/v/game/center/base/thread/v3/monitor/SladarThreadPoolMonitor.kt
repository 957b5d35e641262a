package com.bd.ad.v.game.center.base.thread.v3.monitor

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.v3.monitor.listener.MonitorListener
import com.bytedance.crash.b_2
import org.json.JSONObject
import java.util.HashMap

/**
 * Turns listener callbacks into a debug log line plus a call to b_2.a under a fixed event name.
 * onSuccess maps to the wait-timeout event, onComplete to the execute-timeout event, and onError
 * to the blocked event.
 */
class SladarThreadPoolMonitor : MonitorListener {

    companion object {
        private const val logTag = "SuperThreadPoolMonitorSladar"
    }

    override fun onSuccess(json: JSONObject?) {
        VLog.d(logTag, "monitorTaskWaitTimeOut → $json")
        b_2.a("super_task_wait_timeout", json.toMap())
    }

    override fun onComplete(json: JSONObject?) {
        VLog.d(logTag, "monitorTaskExecuteTimeOut → $json")
        b_2.a("super_task_execute_timeout", json.toMap())
    }

    override fun onError(json: JSONObject?, e: Throwable?) {
        VLog.d(logTag, "monitorTaskBlocked → $json")
        // When no throwable is given, a placeholder Exception takes its place so the call always
        // has one.
        b_2.a(e ?: Exception("throwable=null"), "super_task_blocked", json.toMap())
    }

    /**
     * A null JSON gives an empty map. Each top-level key is copied through optString, so nested
     * objects or arrays are stored as their JSON text.
     */
    private fun JSONObject?.toMap(): Map<String, String> {
        val map = HashMap<String, String>()
        if (this == null) {
            return map
        }
        for (key in this.keys()) {
            map[key] = this.optString(key)
        }
        return map
    }
}
