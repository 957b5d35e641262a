/*
 * Decides whether a landing-page navigation to a non-HTTP URL may leave the web view to open
 * another app. Create attaches a click monitor to the web view. Each later navigation is screened
 * in turn: request objects must be GET, HTTP URLs pass through, and block-listed schemes are
 * swallowed with a debug toast and log. Any other scheme goes to the helper together with the
 * monitor, and the helper's verdict is inverted into the override result.
 */
package com.ss.android.adlpwebview.extention;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ss.android.adlpwebview.AdLpExtension;
import com.ss.android.adlpwebview.ctx.AdLpContext;
import com.ss.android.adlpwebview.hop.app.AppHopClickMonitor;
import com.ss.android.adlpwebview.hop.app.AppHopHelper;
import com.ss.android.adlpwebview.utils.UiUtils;
import com.ss.android.adlpwebview.utils.UrlHelper;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

public class AppHopExtension extends AdLpExtension {
    private static final String TAG = "AppHopExtension";

    private AppHopClickMonitor mAppHopClickMonitor;

    @Override
    public void onLifecycleCreate() {
        AdLpContext ctx = getAdLpCtx();
        if (ctx == null) {
            return;
        }
        // The monitor is passed into isAllowOpenApp on every navigation check, so it has to be
        // hooked to the web view here first.
        mAppHopClickMonitor = new AppHopClickMonitor();
        mAppHopClickMonitor.hook(ctx.getWebView());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Non-GET requests, such as a form POST, are left to the web view untouched.
        if (!TextUtils.equals("GET", request.getMethod())) {
            return false;
        }
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AdLpContext ctx = getAdLpCtx();
        if (ctx == null) {
            return false;
        }
        if (UrlHelper.isHttpUrl(url)) {
            return false;
        }
        if (AppHopHelper.isIntercepted(url)) {
            String msg = String.format("app[%s] block list", UrlHelper.getScheme(url));
            UiUtils.debugToast(getAdLpCtx().getContext(), msg);
            AdWebViewBaseGlobalInfo.getLogger().d(TAG, msg);
            return true;
        }
        String scheme = UrlHelper.getScheme(url);
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        // Returns true to consume the load when opening the app is not allowed, and false to let
        // the web view carry on otherwise.
        return !AppHopHelper.isAllowOpenApp(ctx.getContext(), mAppHopClickMonitor, url, scheme);
    }

    @Override
    public String getKey() {
        return "adlp.ext.apphop";
    }
}
