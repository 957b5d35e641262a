package com.bytedance.ad.videotool.upgrade;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Reads the active network's type, and posts upgrade tasks on the params' task poster.
 */
public class NetworkTypeChecker {

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Wi-Fi, Ethernet, or a mobile network of 3G or faster. */
    public static boolean isFastNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return false;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            default:
                return true;
        }
    }

    /** Runs the task on the params' poster, or on a new thread when none is set. */
    public static void postTask(UpgradeParams params, Runnable runnable) {
        if (params != null && params.taskPoster != null) {
            params.taskPoster.onTaskPost(runnable);
        } else {
            new Thread(runnable, "upgrade-task").start();
        }
    }
}
