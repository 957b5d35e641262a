/*
 * Forwards a V3 analytics event from a bridge URL whose event and params query values give the
 * event name and its JSON payload.
 */
package com.ss.android.adlpwebview.jsb.method;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import java.net.URLDecoder;

import org.json.JSONObject;

public class JsbLogEventV3 implements JsbHostMethod {
    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView webView, Uri uri) {
        try {

            String eventName = uri.getQueryParameter("event");
            String params = uri.getQueryParameter("params");

            // Both must be non-empty; getQueryParameter already decodes once, so URLDecoder
            // decodes a second time, e.g. %257B arrives as %7B and becomes {.
            if (!TextUtils.isEmpty(eventName) && !(TextUtils.isEmpty(params))) {
                eventName = URLDecoder.decode(eventName, "UTF-8");
                String paramsJsonStr = URLDecoder.decode(params, "UTF-8");
                JSONObject paramsJson = new JSONObject(paramsJsonStr);

                AdWebViewBaseGlobalInfo.getEventListener().onEventV3(eventName, paramsJson);
            }
        } catch (Throwable throwable) {
            // Malformed JSON or bad encoding drops the event, noted only as a stack trace.
            throwable.printStackTrace();
        }
    }
}
