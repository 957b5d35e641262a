package com.bytedance.alliance.base;

import android.util.Log;

/**
 * Logcat output of the alliance wake-up module.
 */
public class AllianceLogger {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
