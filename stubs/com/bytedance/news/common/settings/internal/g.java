// Stand-in for the settings SDK's local copy: the last settings received, per namespace, kept on the device.
package com.bytedance.news.common.settings.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.news.common.settings.api.e;

import org.json.JSONException;
import org.json.JSONObject;

public final class g {
    private static volatile g instance;
    private final SharedPreferences prefs;

    private g(Context context) {
        prefs = context.getSharedPreferences("settings_local", Context.MODE_PRIVATE);
    }

    public static g a(Context context) {
        if (instance == null) {
            synchronized (g.class) {
                if (instance == null) {
                    instance = new g(context);
                }
            }
        }
        return instance;
    }

    /** The saved settings of namespace, or null when none were saved. */
    public e a(String namespace) {
        String raw = prefs.getString("data_" + namespace, null);
        if (raw == null) {
            return null;
        }
        try {
            JSONObject saved = new JSONObject(raw);
            return new e(saved.optJSONObject("settings"), saved.optJSONObject("vid_info"), saved.optString("token", null), false);
        } catch (JSONException ex) {
            return null;
        }
    }

    /** The token of the saved settings of namespace. */
    public String b(String namespace) {
        e data = a(namespace);
        return data == null ? null : data.c();
    }

    /** Whether any settings were saved here. */
    public boolean a() {
        return !prefs.getAll().isEmpty();
    }

    public void a(String namespace, e data) {
        try {
            JSONObject saved = new JSONObject();
            saved.put("settings", data.a());
            saved.put("vid_info", data.b());
            saved.put("token", data.c());
            prefs.edit().putString("data_" + namespace, saved.toString()).apply();
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
