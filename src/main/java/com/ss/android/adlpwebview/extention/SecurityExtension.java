/*
 * Passes every certificate error of the page to SslErrorHelper, together with the ad's cid and
 * landing URL from the view model, and always claims the error for itself.
 */
package com.ss.android.adlpwebview.extention;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.ss.android.adlpwebview.AdLpExtension;
import com.ss.android.adlpwebview.AdLpViewModel;
import com.ss.android.adlpwebview.security.SslErrorHelper;

/**
 * Answers certificate errors of a landing page through SslErrorHelper.
 */
public class SecurityExtension extends AdLpExtension {

    @Override
    public String getKey() {
        return "adlp.ext.security";
    }

    @Override
    public boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        AdLpViewModel viewModel = getAdLpCtx() != null ? getAdLpCtx().getViewModel() : null;
        // Without a view model, the helper still runs, with cid 0 and a null URL.
        long cid = viewModel != null ? viewModel.mCid : 0L;
        String url = viewModel != null ? viewModel.mUrl : null;
        SslErrorHelper.onReceivedSslError(view, handler, error, cid, url);
        // true ends the client's walk, so no later extension and no default handling see this
        // error; answering the handler is left to SslErrorHelper.
        return true;
    }
}
