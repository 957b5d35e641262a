package com.ss.android.adwebview.base.helper;

import android.webkit.WebView;

/**
 * Null-safe web view history steps.
 */
public final class WebViewCompat {
    private WebViewCompat() {
    }

    /** Goes back one page; false when there is no web view or no page to go back to. */
    public static boolean goBack(WebView webView) {
        if (webView == null || !webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }
}
