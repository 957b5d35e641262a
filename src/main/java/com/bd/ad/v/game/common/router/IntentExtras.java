/*
 * Reads intent extras whether they were put as typed values or as strings, as a route URL supplies
 * them. Every getter goes through raw, which yields null for a null intent, missing extras or a
 * missing key, and then falls back to the caller's default. Strings come from String.valueOf on
 * any stored type, and numbers are parsed from trimmed strings.
 */
package com.bd.ad.v.game.common.router;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Reads intent extras that may come as typed values or, from a route URL, as strings.
 */
public final class IntentExtras {

    private IntentExtras() {
    }

    private static Object raw(Intent intent, String key) {
        if (intent == null) {
            return null;
        }
        Bundle extras = intent.getExtras();
        return extras == null ? null : extras.get(key);
    }

    public static String getString(Intent intent, String key, String defaultValue) {
        Object value = raw(intent, key);
        // Any stored type becomes text, so an int 5 reads as "5". Only a missing value gives the
        // default.
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static String getString(Intent intent, String key) {
        return getString(intent, key, null);
    }

    public static String getStringExtra(Intent intent, String key) {
        return getString(intent, key, null);
    }

    /** Empty string when missing. */
    public static String optString(Intent intent, String key) {
        return getString(intent, key, "");
    }

    /** The default also when the value is present but empty. */
    public static String getStringOrDefault(Intent intent, String key, String defaultValue) {
        String value = getString(intent, key, null);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static int getInt(Intent intent, String key, int defaultValue) {
        Object value = raw(intent, key);
        if (value instanceof Number) {
            // A stored Long or Double is narrowed by intValue, so 3.9 reads as 3.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // " 42 " parses to 42. "4.2", non-numeric text or a value outside int range give
                // the default, as does any other type such as a Boolean.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static int getIntExtra(Intent intent, String key, int defaultValue) {
        return getInt(intent, key, defaultValue);
    }

    public static int getIntExtra(Intent intent, String key) {
        return getInt(intent, key, 0);
    }

    public static long getLongExtra(Intent intent, String key, long defaultValue) {
        Object value = raw(intent, key);
        if (value instanceof Number) {
            // The same rules as getInt but in long range, so "3000000000" parses here, while
            // getInt would return its default for it.
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
