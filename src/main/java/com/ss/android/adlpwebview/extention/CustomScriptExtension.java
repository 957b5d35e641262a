/*
 * On every page finish, reads the script held by the context's view model and runs it in the web
 * view. It does nothing when any of the context, the view model, the script or the view is
 * missing.
 */
package com.ss.android.adlpwebview.extention;

import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.adlpwebview.AdLpExtension;
import com.ss.android.adlpwebview.AdLpViewModel;

/**
 * Runs the script the ad asked for (bundle_inject_jscript) each time a page finishes loading.
 */
public class CustomScriptExtension extends AdLpExtension {

    @Override
    public String getKey() {
        return "adlp.ext.customscript";
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AdLpViewModel viewModel = getAdLpCtx() != null ? getAdLpCtx().getViewModel() : null;
        if (view == null || viewModel == null || TextUtils.isEmpty(viewModel.mOnFinishScript)) {
            return;
        }
        // The result callback is null, so any value the script returns is dropped.
        view.evaluateJavascript(viewModel.mOnFinishScript, null);
    }
}
