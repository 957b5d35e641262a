package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that remembers the URL of the page it started loading, so getUrl answers with it while
 * the page has no committed URL yet, and that ignores a second destroy.
 */
public class SafeWebView extends WebView {

    private String pageStartUrl;
    private boolean destroyed;

    public SafeWebView(Context context) {
        super(context);
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageStartUrl(String url) {
        this.pageStartUrl = url;
    }

    @Override
    public String getUrl() {
        String url = super.getUrl();
        return url != null ? url : pageStartUrl;
    }

    @Override
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        super.destroy();
    }
}
