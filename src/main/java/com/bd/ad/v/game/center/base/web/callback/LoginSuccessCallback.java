package com.bd.ad.v.game.center.base.web.callback;

import android.webkit.WebView;

/**
 * The page's nativeLoginSuccessCallback: told when the user logged in.
 */
public class LoginSuccessCallback extends DefaultCallback {

    public LoginSuccessCallback(WebView webView, String callbackName) {
        super(webView, callbackName);
    }
}
