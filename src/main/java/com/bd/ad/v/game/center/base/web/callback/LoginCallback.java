package com.bd.ad.v.game.center.base.web.callback;

import android.webkit.WebView;

/**
 * The page's nativeLoginCallback: the result of a login the page asked for.
 */
public class LoginCallback extends DefaultCallback {

    public LoginCallback(WebView webView, String callbackName) {
        super(webView, callbackName);
    }
}
