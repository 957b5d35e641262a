package com.bd.ad.v.game.center.ad.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Converts the stored settings string into an IaaDouyinAdBean.
 */
public class IaaDouyinAdSettingBean {

    /** Null for empty or malformed input. */
    public IaaDouyinAdBean a(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, IaaDouyinAdBean.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
