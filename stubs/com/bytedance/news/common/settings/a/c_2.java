// Stand-in for the settings SDK's storage factory: each settings key gets its own SharedPreferences file.
package com.bytedance.news.common.settings.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.b_2;

public class c_2 {
    public i a(String name) {
        return new Storage(b_2.getContext().getSharedPreferences("settings_" + name, Context.MODE_PRIVATE));
    }

    private static final class Storage implements i {
        private final SharedPreferences prefs;
        private SharedPreferences.Editor editor;

        Storage(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        private synchronized SharedPreferences.Editor edit() {
            if (editor == null) {
                editor = prefs.edit();
            }
            return editor;
        }

        @Override
        public String a(String key) {
            return prefs.getString(key, null);
        }

        @Override
        public int b(String key) {
            return prefs.getInt(key, 0);
        }

        @Override
        public boolean c(String key) {
            return prefs.getBoolean(key, false);
        }

        @Override
        public boolean d(String key) {
            return prefs.contains(key);
        }

        @Override
        public void a(String key, String value) {
            edit().putString(key, value);
        }

        @Override
        public void a(String key, int value) {
            edit().putInt(key, value);
        }

        @Override
        public void a(String key, boolean value) {
            edit().putBoolean(key, value);
        }

        @Override
        public synchronized void a() {
            if (editor != null) {
                editor.apply();
                editor = null;
            }
        }
    }
}
