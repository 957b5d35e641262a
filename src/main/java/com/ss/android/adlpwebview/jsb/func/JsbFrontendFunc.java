/*
 * Base adapter for frontend bridge functions. The message-form onExecute takes the message's
 * funcPrams and passes them to the JSON-form onExecute, which is empty here, so subclasses
 * override only the JSON form.
 */
package com.ss.android.adlpwebview.jsb.func;

import android.webkit.WebView;

import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncMessage;

import org.json.JSONObject;

@Deprecated
public abstract class JsbFrontendFunc implements IJsbFrontendFunc {

    /**
     * This returns true for every message, whatever the subclass does with it.
     */
    @Override
    public boolean onExecute(JsbMsgDispatcher dispatcher, WebView sourceWebView, FrontendFuncMessage message, FrontendFuncExecuteResult results) {
        onExecute(dispatcher, sourceWebView, message.funcPrams, results);
        return true;
    }

    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView sourceWebView, JSONObject params, FrontendFuncExecuteResult results) {

    }
}
