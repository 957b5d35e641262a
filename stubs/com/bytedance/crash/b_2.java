// Stand-in for the crash SDK's custom-exception reporter: reports are written to the device log only.
package com.bytedance.crash;

import android.util.Log;

import java.util.Map;

public final class b_2 {
    private static final String TAG = "CrashReport";

    private b_2() {
    }

    public static void a(String message, Map<String, String> data) {
        Log.w(TAG, message + " " + data);
    }

    public static void a(Throwable t, String message) {
        Log.w(TAG, message, t);
    }

    public static void a(Throwable t, String message, Map<String, String> data) {
        Log.w(TAG, message + " " + data, t);
    }
}
