package com.ss.android.adlpwebview.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * URL pieces as the landing pages need them.
 */
public final class UrlHelper {
    private UrlHelper() {
    }

    /** The scheme in lower case; null when the URL has none. */
    public static String getScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String scheme = Uri.parse(url).getScheme();
        return scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
    }

    public static boolean isHttpUrl(String url) {
        String scheme = getScheme(url);
        return "http".equals(scheme) || "https".equals(scheme);
    }

    /** The query parameters, decoded, in URL order; a repeated name keeps its first value. */
    public static Map<String, String> parseUrlParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
