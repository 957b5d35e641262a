// Stand-in for the monitor library's SDKMonitorUtils: one monitor per app id; the server addresses are kept, not used.
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SDKMonitorUtils {
    private static final Map<String, SDKMonitor> MONITORS = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> CONFIG_URLS = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> REPORT_URLS = new ConcurrentHashMap<>();

    private SDKMonitorUtils() {
    }

    public static void setConfigUrl(String appId, List<String> urls) {
        CONFIG_URLS.put(appId, urls);
    }

    public static void setDefaultReportUrl(String appId, List<String> urls) {
        REPORT_URLS.put(appId, urls);
    }

    public static void initMonitor(Context context, String appId, JSONObject header, SDKMonitor.IGetExtendParams params) {
        MONITORS.put(appId, new SDKMonitor(appId, header, params));
    }

    /** The monitor of appId, null before initMonitor. */
    public static SDKMonitor getInstance(String appId) {
        return MONITORS.get(appId);
    }
}
