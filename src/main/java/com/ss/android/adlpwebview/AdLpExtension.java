package com.ss.android.adlpwebview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ss.android.adlpwebview.ctx.AdLpContext;

/**
 * One feature of a landing page. The context passes it the host lifecycle and the web view and
 * chrome callbacks; each hook by default leaves the event to the next extension.
 */
public abstract class AdLpExtension {
    private AdLpContext mAdLpCtx;

    /** The key an extension is registered under; one extension per key. */
    public abstract String getKey();

    public void onRegister(AdLpContext ctx) {
        mAdLpCtx = ctx;
    }

    public void onUnregister() {
        mAdLpCtx = null;
    }

    public AdLpContext getAdLpCtx() {
        return mAdLpCtx;
    }

    protected void unregisterSelf() {
        if (mAdLpCtx != null) {
            mAdLpCtx.removeExtension(this);
        }
    }

    public void onLifecycleCreate() {
    }

    public void onLifecycleResume() {
    }

    public void onLifecyclePause() {
    }

    public void onLifecycleDestroy() {
    }

    /** True takes the navigation away from the web view. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    /** A response here is served instead of loading from the network. */
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return null;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onLoadResource(WebView view, String url) {
    }

    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    /** True when the extension answered the handler. */
    public boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        return false;
    }

    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }

    public boolean onConsoleMessage(String message, int lineNumber, String sourceID) {
        return false;
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /** True when the extension will answer the callback. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }
}
