// Stand-in for the APM SDK's application tracing hook: times each traced application method, locally.
package com.bytedance.apm.agent.v2.instrumentation;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts are keyed by method name alone, so overlapping traces of one method overwrite each other.
 */
public final class AppAgent {
    private static final Map<String, Long> STARTS = new ConcurrentHashMap<>();

    private AppAgent() {
    }

    public static void onTrace(String method, boolean isStart) {
        if (isStart) {
            STARTS.put(method, SystemClock.uptimeMillis());
        } else {
            Long start = STARTS.remove(method);
            if (start != null) {
                Log.v("AppAgent", method + " took " + (SystemClock.uptimeMillis() - start) + " ms");
            }
        }
    }
}
