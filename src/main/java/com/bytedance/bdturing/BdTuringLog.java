package com.bytedance.bdturing;

import android.util.Log;

/** Log of the verification module; debug lines show when the "BdTuring" tag is loggable. */
public class BdTuringLog {
    private static final String TAG = "BdTuring";

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String tag, String msg) {
        if (isEnabled()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void log(Throwable throwable) {
        Log.w(TAG, "verification error", throwable);
    }
}
