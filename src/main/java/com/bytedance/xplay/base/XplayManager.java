package com.bytedance.xplay.base;

import android.os.Build;

import com.bytedance.xplay.common.model.JsonInfo;
import com.bytedance.xplay.common.report.LogUtil;

/**
 * Process-wide state of the cloud play SDK: the host's config and the last session's start params.
 */
public final class XplayManager {
    private static volatile XplayConfig config;
    private static volatile GameSession startParams;
    private static boolean boe;
    private static boolean debug;

    private XplayManager() {
    }

    /** Sets the host's config; views created later take a clone of it. */
    public static void init(XplayConfig xplayConfig, boolean isDebug) {
        config = xplayConfig;
        debug = isDebug;
        LogUtil.DEBUG = isDebug;
    }

    public static XplayConfig getConfig() {
        return config;
    }

    public static void setStartParams(GameSession session) {
        startParams = session;
    }

    public static GameSession getStartParams() {
        return startParams;
    }

    /** True while the session runs against the sandbox environment. */
    public static boolean isBoe() {
        return boe || (startParams != null && startParams.isSandbox());
    }

    public static boolean isDebug() {
        return debug;
    }

    /** Model, brand and OS of this device as JSON. */
    public static String getDeviceInfo() {
        return JsonInfo.create()
                .put("model", Build.MODEL)
                .put("brand", Build.BRAND)
                .put("os_version", Build.VERSION.RELEASE)
                .put("os_api", Build.VERSION.SDK_INT)
                .toJson();
    }
}
