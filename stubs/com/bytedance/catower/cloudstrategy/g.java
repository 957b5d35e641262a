// Stands in for the cloud strategy store of the catower device-strategy SDK.
package com.bytedance.catower.cloudstrategy;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the last cloud config, keyed by strategy name. */
public class g {
    private static volatile JSONObject config = new JSONObject();

    /** The strategy data under key, or null when the config has none. */
    public static JSONObject strategy(String key) {
        return config.optJSONObject(key);
    }

    public static final class a {
        /** Takes a config as JSON text; text that is not a JSON object leaves the old config. */
        public static void a(String json) {
            if (json == null) {
                return;
            }
            try {
                config = new JSONObject(json);
            } catch (JSONException e) {
                com.bytedance.catower.c.c_2.logD("Catower", "bad cloud config: " + e.getMessage());
            }
        }
    }
}
