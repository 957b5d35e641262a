/*
 * Parses a page-side bridge call into an immutable message and sends messages back into the page.
 * create reads fields from the JSON with opt lookups, and isValid requires a type and a function
 * name before dispatch. sendEventToJs and sendCallbackToJs wrap a payload in an envelope tagged
 * event or callback. Both end in sendMsgToJs, which injects the envelope as a javascript: URL
 * calling the page's bridge handler.
 */
package com.ss.android.adlpwebview.jsb.info;

import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.ad.utils.LoadUrlUtils;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import org.json.JSONObject;

public class FrontendFuncMessage {

    private static final String TAG = "FrontendFuncMessage";

    public final String type;
    public final String callbackId;
    public final String funcName;
    /**
     * Null when the incoming message has no params object.
     */
    public final JSONObject funcPrams;
    public final int version;

    private FrontendFuncMessage(String type, String callbackId, String func, JSONObject params, int version) {
        this.type = type;
        this.callbackId = callbackId;
        this.funcName = func;
        this.funcPrams = params;
        this.version = version;
    }

    /**
     * callbackId is not checked, so a call with no callback id still counts as valid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(type) && !TextUtils.isEmpty(funcName);
    }

    @Override
    public String toString() {
        return "FrontendFuncMessage{" +
                "type='" + type + '\'' +
                ", callbackId='" + callbackId + '\'' +
                ", funcName='" + funcName + '\'' +
                ", funcPrams=" + funcPrams +
                ", version=" + version +
                '}';
    }

    /**
     * 由前端发来的消息 json 创建消息对象，例如：
     * <pre>
     * {
     *      '__callback_id':'tt_icon_xxx',
     *      'func':'get_theme',
     *      'JSSDK':2,
     *      '__msg_type':'call'
     * }
     * </pre>
     */
    public static FrontendFuncMessage create(JSONObject msg) {
        // opt lookups never throw: missing strings become empty, a missing params becomes null,
        // and a missing or non-numeric JSSDK becomes 0.
        return new FrontendFuncMessage(
                msg.optString("__msg_type"),
                msg.optString("__callback_id"),
                msg.optString("func"),
                msg.optJSONObject("params"),
                msg.optInt("JSSDK"));
    }

    public static void sendEventToJs(WebView webView, String eventName, JSONObject jsonObject) {
        try {

            // An empty event name is dropped silently without a log entry.
            if (TextUtils.isEmpty(eventName)) {
                return;
            }

            JSONObject paramsObj = new JSONObject();
            paramsObj.putOpt("__msg_type", "event");
            paramsObj.putOpt("__event_id", eventName);
            // putOpt skips null values, so a null payload leaves __params out of the envelope
            // entirely.
            paramsObj.putOpt("__params", jsonObject);

            FrontendFuncMessage.sendMsgToJs(webView, paramsObj);

        } catch (Exception e) {
            AdWebViewBaseGlobalInfo.getLogger().e(TAG, e.getMessage(), e);
        }
    }

    public static void sendCallbackToJs(WebView webView, String callbackId, JSONObject jsonObject) {
        try {

            JSONObject retObj = new JSONObject();
            retObj.putOpt("__msg_type", "callback");
            // A null callbackId likewise omits __callback_id from the reply.
            retObj.putOpt("__callback_id", callbackId);
            retObj.putOpt("__params", jsonObject);

            FrontendFuncMessage.sendMsgToJs(webView, retObj);

        } catch (Exception e) {
            AdWebViewBaseGlobalInfo.getLogger().e(TAG, e.getMessage(), e);
        }
    }

    public static void sendMsgToJs(WebView webView, JSONObject msg) {

        if (webView == null || msg == null) {
            AdWebViewBaseGlobalInfo.getLogger().e(TAG, "webView == null || msg == null");
            return;
        }

        // The leading guard makes the call do nothing in the page if the bridge handler is not
        // defined yet, instead of raising a script error; the JSON text is inlined as a JavaScript
        // object literal.
        String js_event = "javascript:window.ToutiaoJSBridge._handleMessageFromToutiao " +
                "&& ToutiaoJSBridge._handleMessageFromToutiao("
                + msg.toString() + ")";
        LoadUrlUtils.loadUrl(webView, js_event);
    }

}
