// Stand-in for the ad SDK's loadUrl helper: runs "javascript:" URLs through evaluateJavascript, loads others.
package com.ss.android.ad.utils;

import android.webkit.WebView;

public final class LoadUrlUtils {
    private LoadUrlUtils() {
    }

    public static void loadUrl(WebView webView, String url) {
        if (webView == null || url == null) {
            return;
        }
        if (url.startsWith("javascript:")) {
            webView.evaluateJavascript(url.substring("javascript:".length()), null);
        } else {
            webView.loadUrl(url);
        }
    }
}
