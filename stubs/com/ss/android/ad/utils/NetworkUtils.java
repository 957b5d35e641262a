// Stand-in for the ad SDK's network helper: the access type as the web pages read it.
package com.ss.android.ad.utils;

import android.content.Context;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** "wifi", "2g", "3g", "4g", "5g", "mobile" or "none". */
    public static String getNetworkAccessType(Context context) {
        switch (com.bytedance.common.utility.NetworkUtils.getNetworkType(context)) {
            case WIFI:
                return "wifi";
            case MOBILE_2G:
                return "2g";
            case MOBILE_3G:
                return "3g";
            case MOBILE_4G:
                return "4g";
            case MOBILE_5G:
                return "5g";
            case MOBILE:
                return "mobile";
            default:
                return "none";
        }
    }
}
