/*
 * Hands the page's config request to HostJsbConfigHelper, which fills the result. The reply goes
 * back only when the helper reports that it handled the request; otherwise nothing is returned
 * from here.
 */
package com.ss.android.adlpwebview.jsb.func;

import android.webkit.WebView;

import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;
import com.ss.android.adlpwebview.utils.HostJsbConfigHelper;

import org.json.JSONObject;

public class JsbFrontendFuncConfig extends JsbFrontendFunc {
    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView sourceWebView, JSONObject params, FrontendFuncExecuteResult results) {
        boolean handled = HostJsbConfigHelper.handleConfigJSBRequest(params, sourceWebView, results);
        if (handled)
            results.doReturn(sourceWebView);
    }
}
