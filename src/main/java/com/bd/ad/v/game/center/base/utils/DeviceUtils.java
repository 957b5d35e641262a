package com.bd.ad.v.game.center.base.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 * Facts about the device: tablet or foldable, low on memory, its maker, and its IMEI when the
 * app may read it.
 */
public class DeviceUtils {
    /** Devices with less memory than this count as low end. */
    private static final long LOW_END_MEMORY = 3L * 1024 * 1024 * 1024;

    /** True on screens whose short side is close to their long side, as unfolded foldables are. */
    public static final boolean isFoldScreen = computeFoldScreen();

    private static boolean computeFoldScreen() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        return longSide > 0 && shortSide * 10 >= longSide * 7;
    }

    /** True where the screen cannot be recorded: MediaProjection needs Android 5.0. */
    public static boolean shouldHideRecord() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isPad() {
        Context context = GlobalApplicationHolder.getContext();
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLowEndDevice() {
        Context context = GlobalApplicationHolder.getContext();
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        if (am.isLowRamDevice()) {
            return true;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem > 0 && info.totalMem < LOW_END_MEMORY;
    }

    /** True when the app is a debuggable build. */
    public static boolean isDebugMode() {
        Context context = GlobalApplicationHolder.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Xiaomi devices, where the app runs in the maker's cooperation mode. */
    public static boolean isXiaomiCooperation() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The app's own featured tab is left out in the maker's cooperation mode. */
    public static boolean isFeaturedHidden() {
        return isXiaomiCooperation();
    }

    /** A game without a valid id cannot be opened on the device, so lists leave it out. */
    public static boolean isGameFiltered(long gameId) {
        return gameId <= 0;
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** The IMEI, or "" when the app may not read it (as on Android 10 and later). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {
        Context context = GlobalApplicationHolder.getContext();
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
