package com.bd.ad.v.game.center.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.common.util.VCommonParams;

/**
 * Web page urls of the app's server with the app's common parameters.
 */
public class UrlParamUtils {

    /** A path is put on the server's host; the app id, version, channel and device id are added. */
    public static String buildUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String full = url.startsWith("/") ? VHttpUtils.getUrl() + url : url;
        Uri.Builder builder = Uri.parse(full).buildUpon()
                .appendQueryParameter("aid", VCommonParams.getStringAppId())
                .appendQueryParameter("version_code", String.valueOf(VCommonParams.getVersionCode()))
                .appendQueryParameter("channel", VCommonParams.getChannel())
                .appendQueryParameter("device_id", VCommonParams.getDeviceId());
        return builder.build().toString();
    }
}
