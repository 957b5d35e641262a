/*
 * Reports landing-page statistics to an AdLpStatHelper as the page goes through host lifecycle and
 * WebView load callbacks. The helper is created in onLifecycleCreate only when the view model has
 * a positive cid, and every later callback checks it for null, so with no helper all reporting is
 * skipped. A page start records a load start. A finished page records success. Main-frame resource
 * errors and HTTP errors record a failure only for URLs the helper judges fatal. On pause it
 * reports how far the page was viewed, and runs blank detection when the host is finishing.
 * getLoadTime exposes the helper's load time, and PreloadExtension reads it.
 */
package com.ss.android.adlpwebview.extention;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ss.android.adlpwebview.AdLpExtension;
import com.ss.android.adlpwebview.AdLpViewModel;
import com.ss.android.adlpwebview.monitor.AdLpStatHelper;
import com.ss.android.adlpwebview.web.AdLpWebView;

public class MonitorExtension extends AdLpExtension {

    private static final String TAG = "MonitorExtension";

    /**
     * Stays null unless onLifecycleCreate finds a view model with a positive cid, which turns
     * every reporting callback into a no-op.
     */
    private AdLpStatHelper mAdLpStatHelper;

    @Override
    public String getKey() {
        return "adlp.ext.monitor";
    }

    @Override
    public void onLifecycleCreate() {
        AdLpViewModel viewModel = getAdLpCtx().getViewModel();
        // A missing view model or a cid of 0 or less means the page is not tracked, so no helper
        // is created.
        if (viewModel == null || viewModel.mCid <= 0) {
            return;
        }
        mAdLpStatHelper = new AdLpStatHelper(viewModel.mMonitorExtraInfo);
        mAdLpStatHelper.enterPage(viewModel.mCid, viewModel.mLogExtra, viewModel.mSendDetailShow);
    }

    @Override
    public void onLifecycleResume() {
        if (mAdLpStatHelper != null) {
            mAdLpStatHelper.onResume();
        }
    }

    @Override
    public void onLifecyclePause() {
        AdLpViewModel viewModel = getAdLpCtx().getViewModel();
        WebView webView = getAdLpCtx().getWebView();
        if (viewModel != null && mAdLpStatHelper != null) {
            // Stays 0 when the WebView is not an AdLpWebView, so a plain WebView reports no viewed
            // percentage.
            int progress = 0;
            if (webView instanceof AdLpWebView) {
                progress = ((AdLpWebView) webView).getWebMaxViewedPercent();
            }
            mAdLpStatHelper.onPause(viewModel.mCid, viewModel.mLogExtra, progress);
            // Blank-page detection runs only when the host is finishing, so a pause that merely
            // sends the page to the background does not trigger it.
            if (getAdLpCtx().isFinishing()) {
                mAdLpStatHelper.blankDetect(webView, viewModel.mCid, viewModel.mLogExtra, viewModel.mUrl);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AdLpViewModel viewModel = getAdLpCtx().getViewModel();
        if (viewModel == null) {
            return;
        }
        if (mAdLpStatHelper != null) {
            mAdLpStatHelper.loadStart(viewModel.mCid, viewModel.mLogExtra, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AdLpViewModel viewModel = getAdLpCtx().getViewModel();
        if (viewModel == null) {
            return;
        }
        if (mAdLpStatHelper != null) {
            // A successful load is reported with error code 0.
            mAdLpStatHelper.loadFinish(viewModel.mCid, viewModel.mLogExtra,
                    "load_success", 0);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        AdLpViewModel viewModel = getAdLpCtx().getViewModel();
        if (viewModel == null) {
            return;
        }
        // Errors on URLs that checkFatalUrl rejects are ignored, so only fatal failures end the
        // load as "load_failed" with the WebView error code.
        if (mAdLpStatHelper != null && mAdLpStatHelper.checkFatalUrl(view, failingUrl)) {
            mAdLpStatHelper.loadFinish(viewModel.mCid, viewModel.mLogExtra,
                    "load_failed", errorCode);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        // Only main-frame failures are forwarded to the four-argument overload, with the
        // description and URL converted to strings; sub-resource errors are dropped.
        if (request.isForMainFrame()) {
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
                    request.getUrl().toString());
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        AdLpViewModel viewModel = getAdLpCtx().getViewModel();
        if (viewModel == null) {
            return;
        }
        if (mAdLpStatHelper != null && mAdLpStatHelper.checkFatalUrl(view, request.getUrl().toString())) {
            // The HTTP status code stands in as the error code, so a 404 response on a fatal URL
            // is reported as "load_failed" with 404.
            mAdLpStatHelper.loadFinish(viewModel.mCid, viewModel.mLogExtra,
                    "load_failed", errorResponse.getStatusCode());
        }
    }

    /**
     * Returns -1 when no helper was created, for example when cid was 0 or less; PreloadExtension
     * passes this value through as "load_time".
     */
    public long getLoadTime() {
        if (mAdLpStatHelper == null) {
            return -1;
        }
        return mAdLpStatHelper.getLoadTimeCompat();
    }
}
