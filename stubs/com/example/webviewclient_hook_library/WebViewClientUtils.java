// Stands in for WebViewClientUtils of the WebViewClient hook library.
package com.example.webviewclient_hook_library;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Routes render-process-gone events of the app's web views to one app-wide callback. */
public final class WebViewClientUtils {
    private static volatile ICallback callback;

    private WebViewClientUtils() {
    }

    public static void setCallback(ICallback cb) {
        callback = cb;
    }

    /**
     * The client to install on a web view. The app's clients call insertActionInMethod from
     * their own onRenderProcessGone, so the client is used as it is.
     */
    public static WebViewClient getRealWebViewClient(WebViewClient client) {
        return client;
    }

    /** Runs the callback for a gone render process; true when it handled the event. */
    public static boolean insertActionInMethod(WebView webView, RenderProcessGoneDetail detail) {
        ICallback cb = callback;
        return cb != null && cb.callback(webView, detail);
    }
}
