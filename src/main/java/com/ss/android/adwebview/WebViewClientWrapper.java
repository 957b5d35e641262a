package com.ss.android.adwebview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Base of the landing-page web view clients. Certificate errors are left to the page context,
 * which answers the handler itself (possibly later, after asking the user); the plain client
 * would cancel at once.
 */
public class WebViewClientWrapper extends WebViewClient {
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Answered by the page context's security handling.
    }
}
