package com.bd.ad.v.game.center.base.web.api;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * biz.enableShare: the page says it can be shared, with the title, text, link and picture in
 * data; biz.share without data uses them.
 */
public class EnableShareApi extends ApiHandler {
    private final WebView webView;

    public EnableShareApi(WebView webView) {
        this.webView = webView;
    }

    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        if (webView == null) {
            return "false";
        }
        ShareApi.setShareContent(webView, data(param));
        return "true";
    }
}
