// Stands in for the router library's Util: URL helpers.
package com.bytedance.router.util;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Util {
    private Util() {
    }

    /** The decoded query params of url in order, the first value of a repeated name; empty for none. */
    public static Map<String, String> sliceUrlParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (url == null || url.isEmpty()) {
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
