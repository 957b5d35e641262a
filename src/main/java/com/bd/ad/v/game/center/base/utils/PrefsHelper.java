package com.bd.ad.v.game.center.base.utils;

/**
 * SpUtils under the name the account code uses, with its short forms of contains, get and put.
 */
public class PrefsHelper extends SpUtils {

    /** contains(key). */
    public static boolean a(String key) {
        return contains(key);
    }

    /** putString(key, value). */
    public static void a(String key, String value) {
        putString(key, value);
    }

    /** putLong(key, value). */
    public static void a(String key, long value) {
        putLong(key, value);
    }

    /** getString(key, defValue). */
    public static String b(String key, String defValue) {
        return getString(key, defValue);
    }

    /** getLong(key, defValue). */
    public static long b(String key, long defValue) {
        return getLong(key, defValue);
    }
}
