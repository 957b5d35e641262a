// Stand-in for the settings SDK's meta store: per settings class, the code version and the update token it has applied.
package com.bytedance.news.common.settings.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public final class i {
    private static volatile i instance;
    private final SharedPreferences prefs;

    private i(Context context) {
        prefs = context.getSharedPreferences("settings_meta", Context.MODE_PRIVATE);
    }

    public static i a(Context context) {
        if (instance == null) {
            synchronized (i.class) {
                if (instance == null) {
                    instance = new i(context);
                }
            }
        }
        return instance;
    }

    /** The version saved for key, 0 when none. */
    public int c(String key) {
        return prefs.getInt(key, 0);
    }

    public void a(String key, int version) {
        prefs.edit().putInt(key, version).apply();
    }

    /** Saves the token of the update that key has applied. */
    public void b(String key, String token) {
        prefs.edit().putString(key + "_token", token).apply();
    }

    /** True when the locally saved settings of namespace are newer than what key has applied. */
    public boolean c(String key, String namespace) {
        String local = g.a(b_2.getContext()).b(namespace);
        return local != null && !Objects.equals(local, prefs.getString(key + "_token", null));
    }

    /** Whether key has already been moved to the single settings store. */
    public boolean e(String key) {
        return prefs.getBoolean(key + "_one_sp", false);
    }

    public void d(String key) {
        prefs.edit().putBoolean(key + "_one_sp", true).apply();
    }
}
