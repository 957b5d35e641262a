package com.bd.ad.v.game.center.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

/**
 * Small string store in the "key_value_store" preferences, such as the invitation a user came in
 * with (open_id, game_id, shared_at, scene).
 */
public class KeyValueStore {

    private static final String NAME = "key_value_store";

    private static SharedPreferences prefs() {
        return GlobalApplicationHolder.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static String get(String key) {
        return getString(key);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
