/*
 * Passes the page's unsubscribe request, with its raw parameters, to the dispatcher's JS app
 * download manager. No status is set and doReturn is not called here.
 */
package com.ss.android.adlpwebview.jsb.func;

import android.webkit.WebView;

import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;

import org.json.JSONObject;

public class JsbFrontendFuncUnsubscribeAppAd extends JsbFrontendFunc {
    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView sourceWebView, JSONObject params, FrontendFuncExecuteResult results) {
         dispatcher.getAdLpJsAppDownloadManager().
                 unsubscribeJsAppAd(params);
    }
}
