// Stand-in for the APM SDK's event API: events and collection scenes are logged locally; nothing leaves the device.
package com.bytedance.apm;

import android.util.Log;

import org.json.JSONObject;

public final class ApmAgent {
    private static final String TAG = "ApmAgent";

    private ApmAgent() {
    }

    public static void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        Log.d(TAG, serviceName + " category=" + category + " metric=" + metric + " extra=" + extraLog);
    }

    public static void startCollectCurrent(String scene) {
        Log.d(TAG, "start collect " + scene);
    }

    public static void stopCollectCurrent(String scene) {
        Log.d(TAG, "stop collect " + scene);
    }
}
