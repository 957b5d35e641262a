package com.bd.ad.v.game.center.base.thread.v3.trace

import org.json.JSONObject

/**
 * Receives trace events that carry JSON params and ensure-not-reach-here events that carry string
 * maps. Each call has a NotSample variant.
 */
interface TraceCallback {

    fun onTrace(event: String, params: JSONObject, sladarReport: Boolean)

    fun onTraceNotSample(
        event: String,
        params: JSONObject,
        sladarReport: Boolean = false
    )

    fun ensureNotReachHere(event: String, data: Map<String, String>)

    fun ensureNotReachHereNotSample(event: String, data: Map<String, String>)
}
