// Stand-in for the plugin framework's short logger.
package com.bytedance.mira.c;

import android.util.Log;

public class b_2 {
    public static void c(String tag, String msg) { Log.i(tag, msg); }

    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
