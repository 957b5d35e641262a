/*
 * Loads data.url in the web view given at construction, answering "false" when there is no view or
 * no URL.
 */
package com.bd.ad.v.game.center.base.web.api;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * api.loadUrl: loads data.url in the same web view.
 */
public class LoadUrlApi extends ApiHandler {
    private final WebView webView;

    public LoadUrlApi(WebView webView) {
        this.webView = webView;
    }

    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        final String url = data(param).optString("url");
        if (webView == null || TextUtils.isEmpty(url)) {
            return "false";
        }
        // post queues loadUrl on the view's UI thread, which WebView calls require, and "true"
        // only means it was queued.
        webView.post(() -> webView.loadUrl(url));
        return "true";
    }
}
