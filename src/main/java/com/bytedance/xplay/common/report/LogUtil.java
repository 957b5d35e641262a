package com.bytedance.xplay.common.report;

import android.util.Log;

/**
 * Logcat output of the cloud-game SDK, every line tagged with an "Xplay-" prefix.
 */
public class LogUtil {

    private static final String PREFIX = "Xplay-";

    /** True in debug runs of the SDK; set by XplayManager.init. */
    public static boolean DEBUG;

    public static void debug(String tag, String msg) {
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg, Throwable tr) {
        Log.i(PREFIX + tag, String.valueOf(msg), tr);
    }

    public static void warn(String tag, String msg) {
        Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }
}
