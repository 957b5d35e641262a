package com.bd.ad.v.game.center.base.web.callback;

import android.webkit.WebView;

/**
 * The page's nativeFetchDidCallBack: gets the device id.
 */
public class FetchDidCallback extends DefaultCallback {

    public FetchDidCallback(WebView webView, String callbackName) {
        super(webView, callbackName);
    }
}
