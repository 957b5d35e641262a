/*
 * Builds a plain-text ACTION_SEND intent and starts it through the system chooser, returning
 * "true" when it started and "false" otherwise. Share data set earlier is kept per WebView in a
 * static weak map, and handle reads it only when the call brings empty data. Any field still
 * absent falls back to the web view's title and URL.
 */
package com.bd.ad.v.game.center.base.web.api;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * biz.share: shares the page's title, text and link through the system share sheet. Without
 * data it shares what biz.enableShare set for the page, else the page's own title and address.
 */
public class ShareApi extends ApiHandler {
    /**
     * Weak keys let an entry go once its WebView is no longer referenced elsewhere; every access
     * goes through the two synchronized static methods.
     */
    private static final Map<WebView, JSONObject> SHARE_CONTENT = new WeakHashMap<>();

    private final WebView webView;

    public ShareApi(WebView webView) {
        this.webView = webView;
    }

    static synchronized void setShareContent(WebView webView, JSONObject content) {
        SHARE_CONTENT.put(webView, content);
    }

    private static synchronized JSONObject shareContent(WebView webView) {
        return SHARE_CONTENT.get(webView);
    }

    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        if (activity == null) {
            return "false";
        }
        JSONObject data = data(param);
        // Stored content is used only when the call's data is empty; a call with even one field
        // replaces the whole stored object.
        if (data.length() == 0 && webView != null && shareContent(webView) != null) {
            data = shareContent(webView);
        }
        String title = data.optString("title", webView == null ? "" : String.valueOf(webView.getTitle()));
        String url = data.optString("url", webView == null ? "" : String.valueOf(webView.getUrl()));
        String desc = data.optString("desc");
        // With title "A", empty desc and url "u", the text is "A\nu".
        StringBuilder text = new StringBuilder(title);
        if (!TextUtils.isEmpty(desc)) {
            text.append('\n').append(desc);
        }
        text.append('\n').append(url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(Intent.createChooser(intent, title));
            return "true";
        } catch (ActivityNotFoundException e) {
            return "false";
        }
    }
}
