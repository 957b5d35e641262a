/*
 * Writes recorder messages to logcat at debug, warning or error level, with "Record-" put in front
 * of each tag. String.valueOf turns a null message into the text "null" before it is logged.
 */
package com.bytedance.ttgame.record.video.util;

import android.util.Log;

/** Logcat output of the screen recorder, tagged "Record-". */
public class RecordLogger {
    private static final String PREFIX = "Record-";

    public static void debug(String tag, String msg) {
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg, Throwable tr) {
        Log.d(PREFIX + tag, String.valueOf(msg), tr);
    }

    public static void warn(String tag, String msg) {
        Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }
}
