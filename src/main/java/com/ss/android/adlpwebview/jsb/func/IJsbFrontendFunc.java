/*
 * Contract for a function the page calls through the bridge. Each call gets the dispatcher, the
 * calling WebView and a result holder. The parameters come either as raw JSON or inside a message,
 * and the message form returns a boolean.
 */
package com.ss.android.adlpwebview.jsb.func;

import android.webkit.WebView;

import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncMessage;

import org.json.JSONObject;

@Deprecated
public interface IJsbFrontendFunc {
    void onExecute(JsbMsgDispatcher jsbMsgDispatcher, WebView webView,JSONObject jsonObject,
                   FrontendFuncExecuteResult result);
    boolean onExecute(JsbMsgDispatcher jsbMsgDispatcher, WebView webView,
                  FrontendFuncMessage message, FrontendFuncExecuteResult result);
}
