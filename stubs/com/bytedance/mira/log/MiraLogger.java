// Stand-in for the plugin framework's logger.
package com.bytedance.mira.log;

import android.util.Log;

public class MiraLogger {
    public static void info(String tag, String msg) { Log.i(tag, msg); }
}
