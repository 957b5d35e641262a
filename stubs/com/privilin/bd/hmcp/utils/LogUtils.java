// Stand-in for the cloud-gaming SDK's logger.
package com.privilin.bd.hmcp.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String msg) { Log.d(tag, msg); }
}
