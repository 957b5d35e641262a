/*
 * Reads data.url and hands it to Router.open with the best context at hand, returning
 * Router.open's result to the page as text.
 */
package com.bd.ad.v.game.center.base.web.api;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * ui.route: opens the app route in data.url.
 */
public class RouteApi extends ApiHandler {
    private final WebView webView;

    public RouteApi(WebView webView) {
        this.webView = webView;
    }

    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        String url = data(param).optString("url");
        // The calling activity comes first; when it is null the web view's context is used, and
        // when both are null Router.open gets a null context.
        android.content.Context context = activity != null ? activity : webView == null ? null : webView.getContext();
        return String.valueOf(Router.open(context, url));
    }
}
