/*
 * Serves landing-page resources from offline preload data through an AdOfflineDataInterceptor and
 * reports how that interception went when the page closes. onLifecycleCreate builds the
 * interceptor for a positive cid, passing a flag taken from the "rit" value in the log extra. If
 * no interceptor can be built, the extension unregisters itself. Both shouldInterceptRequest
 * overloads hand URLs to the interceptor while it exists; the request-based overload does so only
 * for GET requests. On the final pause it adds MonitorExtension's load time and an SDK marker to
 * the shared context info, then tracks the preload intercept event.
 */
package com.ss.android.adlpwebview.extention;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ss.android.adlpwebview.AdLpExtension;
import com.ss.android.adlpwebview.AdLpViewModel;
import com.ss.android.adlpwebview.ctx.AdLpContext;
import com.ss.android.adlpwebview.preload.AdOfflineDataInterceptor;
import com.ss.android.adwebview.base.utils.JSONUtilsKt;

import org.json.JSONObject;

public class PreloadExtension extends AdLpExtension {

    private AdOfflineDataInterceptor mOfflineDataInterceptor = null;

    @Override
    public String getKey() {
        return "adlp.ext.preload";
    }

    @Override
    public void onLifecycleCreate() {
        AdLpViewModel viewModel = getAdLpCtx().getViewModel();
        if (viewModel == null || viewModel.mCid <= 0) {
            return;
        }

        // Becomes true only when the log extra's "rit" is 2 or 20002. optInt yields 0 for a
        // missing key, and a parse exception is caught, so both cases leave it false.
        boolean isPreloadRit = false;
        try {
            JSONObject logJson = JSONUtilsKt.toJSON(viewModel.mLogExtra);
            if (logJson != null) {
                int rit = logJson.optInt("rit");
                if (rit == 2 || rit == 20002) {
                    isPreloadRit = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mOfflineDataInterceptor = AdOfflineDataInterceptor
                .create(getAdLpCtx().getContext(), viewModel.mCid, isPreloadRit);
        if (mOfflineDataInterceptor == null) {
            // Without an interceptor the extension has nothing to serve, so it removes itself
            // rather than stay registered as a no-op.
            unregisterSelf();
        }
    }

    @Override
    public void onLifecyclePause() {
        AdLpContext adLpContext = getAdLpCtx();
        if (adLpContext == null) {
            return;
        }
        AdLpViewModel viewModel = adLpContext.getViewModel();
        // The event is tracked once, when the host is finishing, and only if an interceptor was
        // built in onLifecycleCreate.
        if (!adLpContext.isFinishing() || viewModel == null || mOfflineDataInterceptor == null) {
            return;
        }

        // Uses the context's shared "SHARE_DATA_CTX_INFO" object, or a new empty JSONObject when
        // none is supplied, and the fields below are added to it.
        JSONObject ctxInfo = getAdLpCtx().getSharedDataOrDefault
                ("SHARE_DATA_CTX_INFO", JSONObject::new);
        try {
            MonitorExtension adLpMonitorExtension = adLpContext.findExtensionByClass(MonitorExtension.class);
            if (adLpMonitorExtension != null) {
                // The value is -1 when MonitorExtension created no stat helper.
                ctxInfo.putOpt("load_time", adLpMonitorExtension.getLoadTime());
            }
            ctxInfo.putOpt("is_sdk", 1);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        mOfflineDataInterceptor.trackAdPreloadInterceptEvent(viewModel.mUrl, viewModel.mLogExtra, ctxInfo);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (mOfflineDataInterceptor != null) {
            // Returns null when there is no interceptor, so no substitute response is supplied for
            // this URL.
            return mOfflineDataInterceptor.shouldInterceptResource(getAdLpCtx().getWebView(), url);
        }
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Only GET requests are looked up in offline data; TextUtils.equals is case-sensitive, so
        // the method must be exactly "GET".
        if (!TextUtils.equals("GET", request.getMethod())) {
            return null;
        }

        if (mOfflineDataInterceptor != null) {
            return mOfflineDataInterceptor.shouldInterceptResource(
                    getAdLpCtx().getWebView(),
                    request.getUrl().toString());
        }
        return null;
    }
}
