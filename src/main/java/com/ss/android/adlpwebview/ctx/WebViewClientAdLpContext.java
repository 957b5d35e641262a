/*
 * Forwards each WebViewClient callback of a landing page to the extensions of its AdLpContext, in
 * the order getExtensions yields them. Before an extension is asked, AdLpExtChain.enter records it
 * for the current thread, and an extension already recorded is skipped. The URL-override,
 * request-intercept and SSL callbacks stop at the first extension that answers. The page,
 * resource, history and error callbacks go to every extension not yet recorded. An SSL error that
 * no extension takes falls back to the base class.
 */
package com.ss.android.adlpwebview.ctx;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ss.android.adlpwebview.AdLpExtension;

/**
 * The web view client side of a page context: each callback goes to the extensions in the order
 * they were added. The first that takes a navigation or serves a request ends the walk; other
 * callbacks reach them all. Callbacks no extension handles keep WebViewClient's behaviour.
 */
public class WebViewClientAdLpContext extends WebViewClient {
    /**
     * Source of the extension list, which is read again on every callback rather than kept here.
     */
    private final AdLpContext mAdLpCtx;

    public WebViewClientAdLpContext(AdLpContext adLpCtx) {
        mAdLpCtx = adLpCtx;
    }

    private Iterable<AdLpExtension> extensions() {
        return mAdLpCtx.getExtensions();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // enter runs before the extension is asked, so an extension that declines is still
        // recorded; the && skips one already recorded. Example: with A and B, where A returns
        // false and B returns true, the result is true and no extension after B is asked.
        for (AdLpExtension ext : extensions()) {
            if (AdLpExtChain.enter(ext) && ext.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
        }
        // No extension took the URL, so the web view loads it itself.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        for (AdLpExtension ext : extensions()) {
            if (AdLpExtChain.enter(ext) && ext.shouldOverrideUrlLoading(view, request)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        for (AdLpExtension ext : extensions()) {
            // A skipped extension counts as serving nothing, so the walk moves on to the next one.
            WebResourceResponse response = AdLpExtChain.enter(ext) ? ext.shouldInterceptRequest(view, url) : null;
            if (response != null) {
                return response;
            }
        }
        // null lets the web view fetch the resource itself.
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        for (AdLpExtension ext : extensions()) {
            WebResourceResponse response = AdLpExtChain.enter(ext) ? ext.shouldInterceptRequest(view, request) : null;
            if (response != null) {
                return response;
            }
        }
        return null;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each extension not yet recorded is told in turn; none can stop the later ones from being
        // told.
        for (AdLpExtension ext : extensions()) {
            if (AdLpExtChain.enter(ext)) {
                ext.onPageStarted(view, url, favicon);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        for (AdLpExtension ext : extensions()) {
            if (AdLpExtChain.enter(ext)) {
                ext.onPageFinished(view, url);
            }
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        for (AdLpExtension ext : extensions()) {
            if (AdLpExtChain.enter(ext)) {
                ext.onLoadResource(view, url);
            }
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        for (AdLpExtension ext : extensions()) {
            if (AdLpExtChain.enter(ext)) {
                ext.doUpdateVisitedHistory(view, url, isReload);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        for (AdLpExtension ext : extensions()) {
            if (AdLpExtChain.enter(ext)) {
                ext.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        for (AdLpExtension ext : extensions()) {
            if (AdLpExtChain.enter(ext)) {
                ext.onReceivedError(view, request, error);
            }
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        for (AdLpExtension ext : extensions()) {
            if (AdLpExtChain.enter(ext)) {
                ext.onReceivedHttpError(view, request, errorResponse);
            }
        }
    }

    /** The first extension that answers the handler ends the walk. */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        for (AdLpExtension ext : extensions()) {
            // true means the extension dealt with the handler, so the walk ends and no later
            // extension or the default answers it again.
            if (AdLpExtChain.enter(ext) && ext.onReceivedSslError(view, handler, error)) {
                return;
            }
        }
        // No extension took the error, so WebViewClient's default answer applies, which cancels
        // the load.
        super.onReceivedSslError(view, handler, error);
    }
}
