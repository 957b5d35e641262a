// Stand-in for the APM SDK's activity tracing hook: times each lifecycle method between its start and end call, locally.
package com.bytedance.apm.agent.v2.instrumentation;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActivityAgent {
    private static final Map<String, Long> STARTS = new ConcurrentHashMap<>();

    private ActivityAgent() {
    }

    public static void onTrace(String activityName, String method, boolean isStart) {
        String key = activityName + "#" + method;
        if (isStart) {
            STARTS.put(key, SystemClock.uptimeMillis());
        } else {
            Long start = STARTS.remove(key);
            if (start != null) {
                Log.v("ActivityAgent", key + " took " + (SystemClock.uptimeMillis() - start) + " ms");
            }
        }
    }
}
