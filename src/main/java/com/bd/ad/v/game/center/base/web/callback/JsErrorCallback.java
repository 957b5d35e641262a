package com.bd.ad.v.game.center.base.web.callback;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Tells the page that loading failed, with the error's description.
 */
public class JsErrorCallback extends DefaultCallback {

    public JsErrorCallback(WebView webView, String callbackName) {
        super(webView, callbackName);
    }

    public void onError(String description) {
        sendToJs(JSONObject.quote(description));
    }
}
