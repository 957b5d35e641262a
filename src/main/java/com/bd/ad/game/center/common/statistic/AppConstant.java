package com.bd.ad.game.center.common.statistic;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

/**
 * Build flags and the app's platform ids. The flags follow the app's debuggable flag; the ids and
 * keys come from the manifest's meta-data of the same name, empty (or 0) when the build sets none.
 */
public final class AppConstant {

    public static final boolean DEBUG_BUILD = isDebuggable();
    public static final boolean IS_DEV = DEBUG_BUILD;
    public static final boolean IS_RELEASE = !DEBUG_BUILD;
    /** Debug tools shown in a release build too, when the manifest asks for it. */
    public static final boolean FORCE_SHOW_DEBUG = "true".equals(metaData("FORCE_SHOW_DEBUG"));

    public static final String CM_APP_KEY = metaData("CM_APP_KEY");
    public static final String CM_APP_SECRET = metaData("CM_APP_SECRET");
    public static final String ALIPAY_APP_ID = metaData("ALIPAY_APP_ID");

    private AppConstant() {
    }

    public static int getAppId() {
        try {
            return Integer.parseInt(metaData("APP_ID"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getClientSecret() {
        return metaData("CLIENT_SECRET");
    }

    public static String getDyClientKey() {
        return metaData("DY_CLIENT_KEY");
    }

    public static String getDyPlatformAppId() {
        return metaData("DY_PLATFORM_APP_ID");
    }

    private static boolean isDebuggable() {
        Context context = GlobalApplicationHolder.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static String metaData(String name) {
        Context context = GlobalApplicationHolder.getContext();
        if (context == null) {
            return "";
        }
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta != null ? meta.get(name) : null;
            return value != null ? String.valueOf(value) : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
