package com.bd.ad.v.game.center.base.web.callback;

import android.webkit.WebView;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.web.JsCallback;

/**
 * Calls the page's callback function by name and logs what the page returns.
 */
public class DefaultCallback extends JsCallback {

    public DefaultCallback(WebView webView, String callbackName) {
        super(webView, callbackName);
    }

    @Override
    public void onResult(String result) {
        VLog.d("JsCallback", getCallbackName() + " -> " + result);
    }
}
