// Stand-in for the bridge SDK's view of a page: its URL and its WebView.
package com.bytedance.sdk.bridge.js.webview;

import android.webkit.WebView;

public interface BridgeWebView {
    /** The page URL. */
    String a();

    WebView b();
}
