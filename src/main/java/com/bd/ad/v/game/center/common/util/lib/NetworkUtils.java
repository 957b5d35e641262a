package com.bd.ad.v.game.center.common.util.lib;

import android.content.Context;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.ss.android.http.legacy.message.BasicNameValuePair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Network state as request parameters, and the common parameters of API requests as pairs.
 */
public class NetworkUtils {

    public static com.bytedance.common.utility.NetworkUtils.NetworkType getNetworkType(Context context) {
        return com.bytedance.common.utility.NetworkUtils.getNetworkType(context);
    }

    /**
     * The "ac" value: wifi, 5g, 4g, 3g, 2g, mobile, or an empty string when offline.
     */
    public static String getNetworkAccessType(Context context) {
        switch (getNetworkType(context)) {
            case WIFI:
                return "wifi";
            case MOBILE_5G:
                return "5g";
            case MOBILE_4G:
                return "4g";
            case MOBILE_3G:
                return "3g";
            case MOBILE_2G:
                return "2g";
            case MOBILE:
                return "mobile";
            default:
                return "";
        }
    }

    public static String getNetworkTypeName(Context context) {
        return getNetworkAccessType(context);
    }

    /**
     * Adds the common device parameters; with withNetwork also the current "ac" value.
     */
    public static void putCommonParams(List<BasicNameValuePair> params, boolean isApi, boolean withNetwork) {
        Map<String, String> common = new LinkedHashMap<>();
        NetworkParams.putCommonParams(common, isApi);
        if (withNetwork) {
            common.put("ac", getNetworkAccessType(GlobalApplicationHolder.getContext()));
        }
        for (Map.Entry<String, String> entry : common.entrySet()) {
            params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
    }
}
