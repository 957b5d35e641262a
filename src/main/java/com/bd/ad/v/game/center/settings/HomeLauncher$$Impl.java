/*
 * Backs HomeLauncher with one storage key: updateSettings copies that key's value from the
 * incoming settings JSON into storage as text, and getHomeLaunchRdBean parses it with Gson on
 * every call, so an absent, empty or malformed value reads as null.
 */
package com.bd.ad.v.game.center.settings;

import android.text.TextUtils;

import com.bytedance.news.common.settings.api.e;
import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.b_2;
import com.bytedance.news.common.settings.internal.g;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * HomeLauncher on the settings storage: update keeps the key's value as text, the getter parses it.
 */
public class HomeLauncher$$Impl implements HomeLauncher {
    private static final String KEY = "home_launch_rd";

    private final i storage;
    private final Gson gson = new Gson();

    public HomeLauncher$$Impl(i storage) {
        this.storage = storage;
    }

    @Override
    public HomeLaunchRdBean getHomeLaunchRdBean() {
        String value = storage != null && storage.d(KEY) ? storage.a(KEY) : null;
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // Gson's parse errors are RuntimeExceptions, so bad text returns null; for example the
        // text {"rd":1} gives a bean whose recommendSwitch is 1.
        try {
            return gson.fromJson(value, HomeLaunchRdBean.class);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** null data: the settings saved on the device. */
    @Override
    public void updateSettings(e settingsData) {
        e data = settingsData != null ? settingsData : g.a(b_2.getContext()).a("");
        if (data == null || storage == null || data.a() == null) {
            return;
        }
        JSONObject settings = data.a();
        // Skipped when the key is absent, so an update without it keeps the old stored value.
        if (settings.has(KEY)) {
            // optString turns a nested object into its JSON text, which the getter later parses
            // back.
            storage.a(KEY, settings.optString(KEY));
        }
        storage.a();
    }
}
