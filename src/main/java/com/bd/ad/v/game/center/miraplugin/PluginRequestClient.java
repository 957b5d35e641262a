/*
 * Requests plugin data over HTTP through one lazily created client shared by all callers, with
 * 10-second connect, read and write timeouts. buildUrl turns a base URL into one carrying device,
 * app, network, OS and timestamp query parameters. executePost posts a body with the given media
 * type to a URL and returns the reply text. Failures during the call are logged and reported to
 * the caller as an empty string rather than thrown.
 */
package com.bd.ad.v.game.center.miraplugin;

import android.os.Build;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.common.util.VChannel;
import com.bd.ad.v.game.center.common.util.VCommonParams;
import com.bd.ad.v.game.center.common.util.lib.NetworkUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.mira.Mira;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PluginRequestClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OkHttpClient client;
    /**
     * Null until getInstance first runs; volatile so the double-checked read in getInstance sees a
     * fully built client.
     */
    private volatile static PluginRequestClient instance = null;

    private PluginRequestClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Writes key=value& with the value as given, without URL encoding; a null value is written as
     * the text null.
     */
    static void appendParam(StringBuilder urlBuilder, String key, String value) {
        if (PatchProxy.proxy(new Object[]{urlBuilder, key, value}, null, changeQuickRedirect, true, 27261).isSupported) {
            return;
        }
        urlBuilder.append(key).append("=").append(value).append("&");
    }

    public static String buildUrl(String base) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{base}, null, changeQuickRedirect, true, 27263);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A ? is always added, so base must not already contain a query string.
        StringBuilder urlBuilder = new StringBuilder(base);
        urlBuilder.append("?");
        appendParam(urlBuilder, "device_id", VDeviceHelper.getInstance().getDeviceId());
        appendParam(urlBuilder, "ac", NetworkUtils.getNetworkAccessType(VApplication.getContext()));
        appendParam(urlBuilder, "channel", VChannel.getChannel());
        appendParam(urlBuilder, "aid", VCommonParams.getStringAppId());
        appendParam(urlBuilder, "app_name", VCommonParams.getAppName());
        appendParam(urlBuilder, "version_code", String.valueOf(VCommonParams.getVersionCode()));
        appendParam(urlBuilder, "version_name", VCommonParams.getVersion());
        appendParam(urlBuilder, "device_platform", "android");
        appendParam(urlBuilder, "device_type", android.os.Build.MODEL);
        appendParam(urlBuilder, "device_brand", android.os.Build.BRAND);
        appendParam(urlBuilder, "language", Locale.getDefault().getLanguage());
        appendParam(urlBuilder, "os_api", String.valueOf(Build.VERSION.SDK_INT));

        // 系统版本号只保留前10个字符
        try {
            // Release strings longer than 10 characters keep only their first 10, e.g. a
            // 14-character value keeps characters 0 to 9; if anything here throws, os_version is
            // simply left out.
            String osVersion = Build.VERSION.RELEASE;
            if (osVersion != null && osVersion.length() > 10) {
                osVersion = osVersion.substring(0, 10);
            }
            appendParam(urlBuilder, "os_version", osVersion);
        } catch (Exception e) {
            //ignore
        }
        appendParam(urlBuilder, "update_version_code", String.valueOf(com.bytedance.morpheus.d.a().b()));
        appendParam(urlBuilder, "host_abi", Mira.getHostAbi());

        appendParam(urlBuilder, "ts", String.valueOf(System.currentTimeMillis()));
        // Removes the trailing & left by the last appendParam, so the URL ends with the ts value.
        urlBuilder.deleteCharAt(urlBuilder.length() - 1);
        return urlBuilder.toString();
    }

    public static PluginRequestClient getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27260);
        if (proxyResult.isSupported) {
            return (PluginRequestClient) proxyResult.result;
        }
        if (instance == null) {
            synchronized (PluginRequestClient.class) {
                if (instance == null) {
                    instance = new PluginRequestClient();
                }
            }
        }
        return instance;
    }

    public String executePost(String url, final String body, String mediaType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, body, mediaType}, this, changeQuickRedirect, false, 27262);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        com.bytedance.mira.c.b_2.c("mira/morpheus", "executePost, body: " + body);

        RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), body);
        Request.Builder builder = new Request.Builder().url(url);
        builder.addHeader("Content-Type", mediaType);
        Request request = builder.post(requestBody).build();

        try {
            // Runs synchronously on the calling thread, which on Android must not be the main
            // thread.
            Response response = client.newCall(request).execute();
            // A successful status with a body returns its text; other responses log the code,
            // message and body, then fall through to the empty string.
            if (response.isSuccessful() && response.body() != null) {
                return response.body().string();
            }
            String responseBody = response.body() != null ? response.body().string() : "null";
            com.bytedance.mira.c.b_2.e("mira/morpheus", String.format("Request plugin failed! code = %s, message = %s, body = %s",
                    response.code(), response.message(), responseBody));

        } catch (Throwable e) {
            // Timeouts, network errors and body read failures are logged and also end in an empty
            // string, so callers see the same result for a failure and for an empty reply.
            com.bytedance.mira.c.b_2.e("mira/morpheus", "Request plugin failed! " + e.getMessage());
            e.printStackTrace();
        }
        return "";
    }

}
