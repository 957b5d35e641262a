/*
 * Static getters for the values sent with requests. App name and version are read through
 * ClipboardUtil with the application context, and the channel comes from VChannel. The device id
 * comes from VDeviceHelper, and OS, model, language and process width come from Build, Locale and
 * Process. Every call reads afresh; this class caches nothing.
 */
package com.bd.ad.v.game.center.common.util;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;

import java.util.Locale;

/**
 * The common parameters every request and SDK gets: app, build, channel and device.
 */
public class VCommonParams {

    private static Context context() {
        return GlobalApplicationHolder.get();
    }

    public static long getAppId() {
        // Goes through String so whatever type AppConstant.getAppId() returns becomes a long; text
        // that is not a number throws NumberFormatException.
        return Long.parseLong(String.valueOf(AppConstant.getAppId()));
    }

    public static String getStringAppId() {
        // Built from getAppId, so it fails the same way on a non-numeric id.
        return String.valueOf(getAppId());
    }

    public static String getAppName() {
        return ClipboardUtil.getAppName(context()).toString();
    }

    public static String getVersion() {
        return ClipboardUtil.getVersionName(context());
    }

    public static int getVersionCode() {
        return ClipboardUtil.getVersionCode(context());
    }

    /** The build's update version code is its package version code. */
    public static int getUpdateVersionCode() {
        return getVersionCode();
    }

    public static String getChannel() {
        return VChannel.getChannel();
    }

    public static String getDeviceId() {
        return VDeviceHelper.getInstance().getDeviceId();
    }

    public static int getOsApi() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceType() {
        return Build.MODEL;
    }

    public static String getLanguage() {
        // Only the language code, such as "en", without region.
        return Locale.getDefault().getLanguage();
    }

    /** 64 when the app runs as a 64-bit process, else 32. */
    public static int getMmyAppBit() {
        // Process.is64Bit needs API 23 or later.
        return Process.is64Bit() ? 64 : 32;
    }
}
