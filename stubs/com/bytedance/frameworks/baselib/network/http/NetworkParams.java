// Stands in for the network library's NetworkParams: the common device params added to API requests.
package com.bytedance.frameworks.baselib.network.http;

import android.os.Build;

import java.util.Locale;
import java.util.Map;

public final class NetworkParams {
    private NetworkParams() {
    }

    /** Adds the platform, OS and device fields without replacing values already in params. */
    public static void putCommonParams(Map<String, String> params, boolean isApi) {
        if (params == null) {
            return;
        }
        putIfAbsent(params, "device_platform", "android");
        putIfAbsent(params, "os", "android");
        putIfAbsent(params, "os_api", String.valueOf(Build.VERSION.SDK_INT));
        putIfAbsent(params, "os_version", Build.VERSION.RELEASE);
        putIfAbsent(params, "device_type", Build.MODEL);
        putIfAbsent(params, "device_brand", Build.BRAND);
        putIfAbsent(params, "language", Locale.getDefault().getLanguage());
        if (isApi) {
            // A per-request ticket keeps API answers from being served out of caches.
            putIfAbsent(params, "_rticket", String.valueOf(System.currentTimeMillis()));
        }
    }

    private static void putIfAbsent(Map<String, String> params, String key, String value) {
        if (!params.containsKey(key) && value != null) {
            params.put(key, value);
        }
    }
}
