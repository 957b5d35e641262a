package com.bd.ad.v.game.center.base.router;

import android.content.Intent;
import android.os.Bundle;

/**
 * Reads page parameters from an Intent, whether they came as typed extras or as the String
 * params of a route URL.
 */
public class IntentParams {

    public static String getString(Intent intent, String key) {
        return getString(intent, key, null);
    }

    public static String getString(Intent intent, String key, String defValue) {
        Object value = value(intent, key);
        return value != null ? String.valueOf(value) : defValue;
    }

    /** A boolean extra, or a String one that reads "true" or "1". */
    public static boolean getBoolean(Intent intent, String key, boolean defValue) {
        Object value = value(intent, key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            return "true".equalsIgnoreCase(text) || "1".equals(text);
        }
        return defValue;
    }

    private static Object value(Intent intent, String key) {
        Bundle extras = intent == null ? null : intent.getExtras();
        return extras == null ? null : extras.get(key);
    }
}
