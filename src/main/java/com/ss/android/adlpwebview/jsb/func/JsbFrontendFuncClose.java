/*
 * Closes the landing page through the dispatcher's context, then replies JSB_SUCCESS to the
 * calling WebView.
 */
package com.ss.android.adlpwebview.jsb.func;

import android.webkit.WebView;

import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;

import org.json.JSONObject;

public class JsbFrontendFuncClose extends JsbFrontendFunc {

    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView sourceWebView, JSONObject jsonObject,
                          FrontendFuncExecuteResult result) {
        // Close is requested before the reply is sent, so the success status says only that the
        // close call returned.
        dispatcher.getAdLpCtx().close();
        result.setRetStatus("JSB_SUCCESS");
        result.doReturn(sourceWebView);
    }
}
