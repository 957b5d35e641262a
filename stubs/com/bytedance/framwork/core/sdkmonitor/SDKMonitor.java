// Stand-in for the monitor library's per-SDK monitor: events go to the device log; nothing is sent.
package com.bytedance.framwork.core.sdkmonitor;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class SDKMonitor {
    final String appId;
    final JSONObject header;
    final IGetExtendParams params;

    SDKMonitor(String appId, JSONObject header, IGetExtendParams params) {
        this.appId = appId;
        this.header = header;
        this.params = params;
    }

    public void monitorCommonLog(String logType, JSONObject log) {
        Log.d("SDKMonitor", appId + " log " + logType + " " + log);
    }

    public void monitorEvent(String event, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.d("SDKMonitor", appId + " event " + event + " " + category + " " + metric + " " + extra
                + " session=" + (params != null ? params.getSessionId() : null));
    }

    public interface IGetExtendParams {
        Map<String, String> getCommonParams();

        String getSessionId();
    }
}
