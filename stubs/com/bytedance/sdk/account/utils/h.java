// Stand-in for the account SDK's cookie helper: reads one cookie of a host from the WebView cookie store.
package com.bytedance.sdk.account.utils;

import android.text.TextUtils;
import android.webkit.CookieManager;

public final class h {
    private h() {
    }

    /** The value of cookie name for host, or null when it is not set. */
    public static String a(String host, String name) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(name)) {
            return null;
        }
        String url = host.startsWith("http") ? host : "https://" + host;
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies == null) {
            return null;
        }
        for (String part : cookies.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                return part.substring(eq + 1).trim();
            }
        }
        return null;
    }
}
