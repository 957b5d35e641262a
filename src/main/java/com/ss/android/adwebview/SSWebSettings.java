/*
 * Collects web view settings with their defaults and writes them into a web view's WebSettings in
 * apply(), which does nothing for a null web view.
 */
package com.ss.android.adwebview;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The web view settings of a landing page, collected first and then applied in one go.
 */
public class SSWebSettings {
    private boolean mJavaScriptEnabled = true;
    private boolean mDomStorageEnabled = true;
    private boolean mAllowFileAccess = false;
    private int mMixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;

    public static SSWebSettings create() {
        return new SSWebSettings();
    }

    public void apply(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(mJavaScriptEnabled);
        settings.setDomStorageEnabled(mDomStorageEnabled);
        settings.setAllowFileAccess(mAllowFileAccess);
        settings.setMixedContentMode(mMixedContentMode);
        // Wide viewport together with overview mode lays the page out at its own width, then zooms
        // out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }
}
