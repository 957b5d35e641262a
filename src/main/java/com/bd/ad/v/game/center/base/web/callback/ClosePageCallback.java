package com.bd.ad.v.game.center.base.web.callback;

import android.webkit.WebView;

/**
 * The page's nativeClosePageCallBack: told before the page closes.
 */
public class ClosePageCallback extends DefaultCallback {

    public ClosePageCallback(WebView webView, String callbackName) {
        super(webView, callbackName);
    }
}
