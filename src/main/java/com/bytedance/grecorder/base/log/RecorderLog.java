package com.bytedance.grecorder.base.log;

import android.util.Log;

/**
 * Logcat output of the screen recorder. Debug lines are written only while debug logging is on.
 */
public class RecorderLog {

    private static volatile boolean sEnable = Log.isLoggable("GRecorder", Log.DEBUG);

    public static boolean enable() {
        return sEnable;
    }

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static void d(String tag, String msg) {
        if (sEnable) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Logs a throwable with its stack trace. */
    public static void logTr(String tag, Throwable tr) {
        Log.e(tag, String.valueOf(tr.getMessage()), tr);
    }
}
