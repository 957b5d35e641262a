package com.ss.android.adwebview.base.helper;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

/**
 * Emptying a web view for reuse, and tearing it down for good.
 */
public final class WebViewTweaker {
    private WebViewTweaker() {
    }

    /** Stops loading and leaves a blank page with no history. */
    public static void cleanWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.clearHistory();
    }

    /** Detaches and destroys the web view; it must not be used afterwards. */
    public static void clearWebViewOnDestroy(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
