/*
 * Adapts the library's IPoolMonitorAbility interface onto the app's TraceCallback by passing each
 * call on with its arguments unchanged. The delegate may be null, and in that case every event is
 * dropped with no error.
 */
package com.bd.ad.v.game.center.base.thread.v3.ability

import com.bd.ad.v.game.center.base.thread.v3.trace.TraceCallback
import com.ss.android.ugc.bytex.pthread.base.convergence.ability.IPoolMonitorAbility
import org.json.JSONObject

internal class PoolMonitorAbilityAdapter(private var delegate: TraceCallback?) :
    IPoolMonitorAbility {
    override fun onTrace(event: String, params: JSONObject, sladarReport: Boolean) {
        delegate?.onTrace(event, params, sladarReport)
    }

    override fun onTraceNotSample(
        event: String,
        params: JSONObject,
        sladarReport: Boolean
    ) {
        delegate?.onTraceNotSample(event, params, sladarReport)
    }

    /**
     * The library hands over a MutableMap, and it goes to TraceCallback's read-only Map parameter
     * without being copied.
     */
    override fun ensureNotReachHere(event: String, data: MutableMap<String, String>) {
        delegate?.ensureNotReachHere(event, data)
    }

    override fun ensureNotReachHereNotSample(event: String, data: MutableMap<String, String>) {
        delegate?.ensureNotReachHereNotSample(event, data)
    }
}
