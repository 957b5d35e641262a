// Stand-in for the thread-pool convergence library's monitor hook: receives pool trace events.
package com.ss.android.ugc.bytex.pthread.base.convergence.ability;

import org.json.JSONObject;

import java.util.Map;

public interface IPoolMonitorAbility {
    void onTrace(String event, JSONObject params, boolean sladarReport);

    void onTraceNotSample(String event, JSONObject params, boolean sladarReport);

    void ensureNotReachHere(String event, Map<String, String> data);

    void ensureNotReachHereNotSample(String event, Map<String, String> data);
}
