// Stand-in for the mini-app host's logger.
package com.bytedance.bdp.appbase.base.log;

import android.util.Log;

public class BdpLogger {
    private static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) sb.append(p);
        return sb.toString();
    }

    public static void d(String tag, Object... msg) { Log.d(tag, join(msg)); }

    public static void e(String tag, Object... msg) { Log.e(tag, join(msg)); }
}
