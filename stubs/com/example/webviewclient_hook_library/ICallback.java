// Stands in for ICallback of the WebViewClient hook library.
package com.example.webviewclient_hook_library;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

/** Told when a web view's render process is gone; returns whether the app handled it. */
public interface ICallback {
    boolean callback(WebView webView, RenderProcessGoneDetail detail);
}
