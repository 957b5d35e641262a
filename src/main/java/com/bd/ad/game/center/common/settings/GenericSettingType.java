package com.bd.ad.game.center.common.settings;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts a stored settings string into a JSONObject.
 */
public class GenericSettingType {

    /**
     * Null for empty or malformed input.
     */
    public JSONObject a(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
