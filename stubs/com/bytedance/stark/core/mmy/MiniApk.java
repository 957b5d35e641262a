// Stand-in for the micro-app runtime: opening checks init and the id; no micro app really runs.
package com.bytedance.stark.core.mmy;

import android.content.Context;
import android.text.TextUtils;

public class MiniApk {
    private static String deviceId;
    private static boolean debug;

    public static synchronized void init(String id) { deviceId = id; }

    public static void setDebug(boolean d) { debug = d; }

    public static boolean isDebug() { return debug; }

    public static synchronized ErrorCode open(Context context, String microAppId, String scene) {
        if (deviceId == null || context == null) return ErrorCode.NOT_INITIALIZED;
        if (TextUtils.isEmpty(microAppId)) return ErrorCode.INVALID_ID;
        return ErrorCode.SUCCESS;
    }
}
