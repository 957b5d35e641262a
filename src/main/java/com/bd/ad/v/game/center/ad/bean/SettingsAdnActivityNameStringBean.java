package com.bd.ad.v.game.center.ad.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Converts the stored settings string into a SettingsAdnActivityNameBean.
 */
public class SettingsAdnActivityNameStringBean {

    /** Null for empty or malformed input. */
    public SettingsAdnActivityNameBean a(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, SettingsAdnActivityNameBean.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
