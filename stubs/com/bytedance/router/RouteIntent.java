// Stands in for the router library's RouteIntent: one route request (its URLs and the intent carrying its extras and flags).
package com.bytedance.router;

import android.content.Intent;

public final class RouteIntent {
    private final String originUrl;
    private final String url;
    private final Intent extra;

    RouteIntent(String originUrl, String url, Intent extra) {
        this.originUrl = originUrl;
        this.url = url;
        this.extra = extra;
    }

    /** The URL as the caller gave it. */
    public String getOriginUrl() {
        return originUrl;
    }

    /** The URL after the rewrite rules. */
    public String getUrl() {
        return url;
    }

    /** Holds the extras and flags the caller added. */
    public Intent getExtra() {
        return extra;
    }
}
