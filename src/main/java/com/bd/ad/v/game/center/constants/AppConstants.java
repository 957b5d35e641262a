package com.bd.ad.v.game.center.constants;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

/**
 * App-wide constants. The debug flags follow the app's debuggable flag; the keys come from the
 * manifest's meta-data of the same name, empty when the build sets none.
 */
public final class AppConstants {

    public static final boolean isDebug = isDebuggable();
    public static final boolean debugEnabled = isDebug;
    public static final boolean devEnabled = isDebug;

    /** Default top position, in pixels, of the floating view before the user moves it. */
    public static final int FLOAT_VIEW_DEFAULT_Y = 400;
    public static final int DEFAULT_RAW_Y = FLOAT_VIEW_DEFAULT_Y;

    public static final String CLIENT_SECRET = metaData("CLIENT_SECRET");
    public static final String PHONE_ENCRYPT_KEY = metaData("PHONE_ENCRYPT_KEY");

    /** Prefixes of the web pages that CommonWebActivity reports under their own names. */
    public static final String URL_DOUYIN = UrlConstants.WEB_HOST + "/douyin/";
    public static final String URL_RECOMMEND = UrlConstants.WEB_HOST + "/recommend/";
    public static final String URL_AC_VIDEO = UrlConstants.WEB_HOST + "/ac_video/";

    private AppConstants() {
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
            String value = meta != null ? meta.getString(name) : null;
            return value != null ? value : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
