package com.ss.android.adlpwebview.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The landing page's web view. It starts with the landing-page clients, remembers the clients set
 * on it (on every API level), and how far down the page the user has seen.
 */
public class AdLpWebView extends WebView {
    private WebViewClient mWebViewClient;
    private WebChromeClient mWebChromeClient;
    private int mMaxViewedPercent;

    public AdLpWebView(Context context) {
        this(context, null);
    }

    public AdLpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new AdLpWebViewClient());
        setWebChromeClient(new AdLpWebChromeClient());
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        mWebViewClient = client;
        super.setWebViewClient(client);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        mWebChromeClient = client;
        super.setWebChromeClient(client);
    }

    public WebViewClient getWebViewClientCompat() {
        return mWebViewClient;
    }

    public WebChromeClient getWebChromeClientCompat() {
        return mWebChromeClient;
    }

    /** The largest share (0 to 100) of the page's height that has been on screen. */
    public int getWebMaxViewedPercent() {
        updateViewedPercent();
        return mMaxViewedPercent;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateViewedPercent();
    }

    private void updateViewedPercent() {
        float contentHeight = getContentHeight() * getResources().getDisplayMetrics().density;
        if (contentHeight <= 0) {
            return;
        }
        int percent = (int) Math.min(100, (getScrollY() + getHeight()) * 100 / contentHeight);
        mMaxViewedPercent = Math.max(mMaxViewedPercent, percent);
    }
}
