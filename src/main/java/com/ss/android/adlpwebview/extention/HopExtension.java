package com.ss.android.adlpwebview.extention;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ss.android.adlpwebview.AdLpExtension;
import com.ss.android.adlpwebview.IBackable;
import com.ss.android.adlpwebview.ctx.AdLpContext;
import com.ss.android.adlpwebview.hop.AdLpHopProcessor;
import com.ss.android.adlpwebview.hop.AdLpHopResult;

/**
 * Checks each page-to-page jump of an ad's landing page with the hop processor and stops the ones
 * it does not allow; a back press after a stopped jump returns to the page before it.
 */
public class HopExtension extends AdLpExtension implements IBackable, AdLpHopProcessor.OnRemoteHopCallback {
    private final AdLpHopProcessor mHopProcessor = new AdLpHopProcessor(this);

    @Override
    public String getKey() {
        return "adlp.ext.hop";
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Only the page's own navigations are checked; redirects are the server's.
        if (!request.isForMainFrame() || request.isRedirect() || !TextUtils.equals("GET", request.getMethod())) {
            return false;
        }
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AdLpContext ctx = getAdLpCtx();
        if (ctx == null || view == null) {
            return false;
        }
        AdLpHopResult result = mHopProcessor.proceed(view, ctx, url);
        if (result.getInterceptResult() == 0) {
            return false;
        }
        mHopProcessor.markIntercept(true, view.getUrl());
        if (!TextUtils.isEmpty(result.getInterceptUrl())) {
            view.loadUrl(result.getInterceptUrl());
        }
        return true;
    }

    @Override
    public void onIntercepted(boolean hit, String interceptUrl) {
        AdLpContext ctx = getAdLpCtx();
        WebView webView = ctx != null ? ctx.getWebView() : null;
        if (hit && webView != null && !TextUtils.isEmpty(interceptUrl)) {
            webView.post(() -> webView.loadUrl(interceptUrl));
        }
    }

    @Override
    public boolean onBackPressed() {
        AdLpContext ctx = getAdLpCtx();
        return ctx != null && ctx.getWebView() != null && mHopProcessor.tryDuplexGoBack(ctx.getWebView());
    }
}
