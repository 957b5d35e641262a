/*
 * Handles the open call by showing a debug toast. On a debuggable build it then throws
 * IllegalStateException out of onExecute; otherwise it logs the same exception as an error.
 */
package com.ss.android.adlpwebview.jsb.func;

import android.webkit.WebView;

import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;
import com.ss.android.adlpwebview.utils.UiUtils;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import org.json.JSONObject;

public class JsbFrontendFuncOpen extends JsbFrontendFunc {

    private static final String TAG = "JSBV1Open";
    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView sourceWebView, JSONObject params, FrontendFuncExecuteResult results) {
        //TODO 未实装的jsb方法
        UiUtils.debugToast(sourceWebView.getContext(), "JSB[open] not implemented");
        // No status is set and doReturn is never called, so the page gets no reply from this
        // function.
        if (AdWebViewBaseGlobalInfo.isDebuggable())
            throw new IllegalStateException("JSB[open] not implemented");
        else
            AdWebViewBaseGlobalInfo.getLogger().e(TAG, "JSB[open] not implemented", new IllegalStateException("JSB[open] not implemented"));
    }
}
