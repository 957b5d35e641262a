// Stand-in for the bridge SDK's wrapper of an Android WebView.
package com.bytedance.sdk.bridge.js.webview;

import android.webkit.WebView;

public class c_2 implements BridgeWebView {
    private final WebView webView;

    public c_2(WebView webView) {
        this.webView = webView;
    }

    @Override
    public String a() {
        return webView.getUrl();
    }

    @Override
    public WebView b() {
        return webView;
    }
}
