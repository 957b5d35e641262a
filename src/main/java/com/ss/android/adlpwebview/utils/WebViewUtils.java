/*
 * Sets a web view's download listener, and does nothing when the web view is null.
 */
package com.ss.android.adlpwebview.utils;

import android.webkit.DownloadListener;
import android.webkit.WebView;

/**
 * Null-safe web view setters.
 */
public final class WebViewUtils {
    private WebViewUtils() {
    }

    public static void setDownloadListener(WebView webView, DownloadListener listener) {
        if (webView != null) {
            webView.setDownloadListener(listener);
        }
    }
}
