// Stand-in for the monitor library's MonitorUtils: status-rate events go to the device log; nothing is sent.
package com.bytedance.framwork.core.monitor;

import android.util.Log;

import org.json.JSONObject;

public final class MonitorUtils {
    private MonitorUtils() {
    }

    public static void monitorStatusRate(String serviceName, int status, JSONObject extra) {
        Log.d("Monitor", serviceName + " status=" + status + " " + extra);
    }
}
