package com.bd.ad.v.game.center.func.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an agreement or help page (the "extra_url" argument) inside the login screens; back
 * returns to the page given by "index".
 */
public class BrowserFragment extends AbsMobileFragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient());
        Bundle args = getArguments();
        String url = args == null ? null : args.getString("extra_url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
