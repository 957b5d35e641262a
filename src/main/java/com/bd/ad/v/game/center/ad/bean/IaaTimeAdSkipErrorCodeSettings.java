package com.bd.ad.v.game.center.ad.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gives the skip-error-code settings used before the server sends any: the codes that
 * SdkAdErrorChecker skips (-1, -8, 20001, 20005).
 */
public class IaaTimeAdSkipErrorCodeSettings {
    private static final int[] DEFAULT_CODES = {-1, -8, 20001, 20005};

    public JSONObject a() {
        JSONArray codes = new JSONArray();
        for (int code : DEFAULT_CODES) {
            codes.put(code);
        }
        JSONObject settings = new JSONObject();
        try {
            settings.put("skipErrorCode", codes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return settings;
    }
}
