package com.ss.android.saveu;

import org.json.JSONObject;

/**
 * Where the patch and plugin module reports its monitoring events.
 */
public interface MonitorListener {
    void monitorStatusRate(String serviceName, int status, JSONObject logExtr);

    void monitorPatch(String serviceName, int status, JSONObject logExtr);
}
