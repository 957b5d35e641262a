// Stands in for the network library's UrlUtils: splits a URL into base, path and query params.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.net.MalformedURLException;
import java.util.Map;

import okhttp3.HttpUrl;

public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * Returns ("scheme://host[:port]", "/path") and puts the decoded query params into params
     * (a later repeat of a name wins). A URL that is not http(s) throws MalformedURLException.
     */
    public static Pair<String, String> parseUrl(String url, Map<String, String> params) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw UrlUtils.<RuntimeException>sneaky(new MalformedURLException("Not an http(s) URL: " + url));
        }
        if (params != null) {
            for (int i = 0; i < httpUrl.querySize(); i++) {
                String value = httpUrl.queryParameterValue(i);
                params.put(httpUrl.queryParameterName(i), value == null ? "" : value);
            }
        }
        String base = httpUrl.scheme() + "://" + httpUrl.host();
        if (httpUrl.port() != HttpUrl.defaultPort(httpUrl.scheme())) {
            base += ":" + httpUrl.port();
        }
        return new Pair<>(base, httpUrl.encodedPath());
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneaky(Throwable t) throws E {
        throw (E) t;
    }
}
