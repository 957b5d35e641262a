/*
 * Sends verification events through send to the shared config's event client and to the debug log.
 * onVerifyStart stores the start time that onVerifyShow subtracts, so it must be called first.
 */
package com.bytedance.bdturing;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends the module's verification events to the config's event client. */
public class BdTuringTracker {
    private static long startTime;

    public static void onVerifyStart() {
        startTime = System.currentTimeMillis();
        send("turing_verify_start", new JSONObject());
    }

    public static void onVerifyShow(int type) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
            // A start at 1000 ms and a show at 1350 ms give 350. With no earlier start, startTime
            // is 0 and the duration is the whole clock value.
            params.put("duration", System.currentTimeMillis() - startTime);
        } catch (JSONException e) {
            BdTuringLog.log(e);
        }
        send("turing_verify_show", params);
    }

    private static void send(String event, JSONObject params) {
        BdTuringConfig config = BdTuring.getInstance().getConfig();
        if (config != null && config.getEventClient() != null) {
            config.getEventClient().onEvent(event, params);
        }
        BdTuringLog.log("BdTuringTracker", event + " " + params);
    }
}
