// Stand-in for the editing engine's local log client: writes to the Android log.
package com.ss.android.ttve.log;

import android.util.Log;

public class TELog2Client {
    private static final String TAG = "TELog2";

    /** Levels follow android.util.Log (3 debug ... 6 error). */
    public static void logToLocal(int level, String message) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), TAG, String.valueOf(message));
    }
}
