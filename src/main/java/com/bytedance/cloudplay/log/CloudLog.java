package com.bytedance.cloudplay.log;

import android.util.Log;

/**
 * Logcat output of the cloud-play engine, every line tagged with a "CloudPlay-" prefix.
 */
public class CloudLog {

    private static final String PREFIX = "CloudPlay-";

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }
}
