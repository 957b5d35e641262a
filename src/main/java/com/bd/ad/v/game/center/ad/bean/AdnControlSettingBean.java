package com.bd.ad.v.game.center.ad.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts the stored "adn_control" settings string into an AdnControlBean.
 */
public class AdnControlSettingBean {

    /** Null for empty or malformed input. */
    public AdnControlBean a(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new AdnControlBean(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
