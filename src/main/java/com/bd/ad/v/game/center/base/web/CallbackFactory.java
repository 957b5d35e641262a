/*
 * Turns a bridge request into a JsCallback bound to a WebView, choosing the concrete callback
 * class from the callback function name so that reply handling can differ per name. Both factory
 * methods pass the name through unchanged, so that name is the script function later invoked.
 */
package com.bd.ad.v.game.center.base.web;

import android.webkit.WebView;

import com.bd.ad.v.game.center.base.web.callback.ClosePageCallback;
import com.bd.ad.v.game.center.base.web.callback.DefaultCallback;
import com.bd.ad.v.game.center.base.web.callback.FetchDidCallback;
import com.bd.ad.v.game.center.base.web.callback.LoginCallback;
import com.bd.ad.v.game.center.base.web.callback.LoginSuccessCallback;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONObject;

/**
 * JsCallback Factory
 */
public class CallbackFactory {
    public static ChangeQuickRedirect changeRedirect;

    public static JsCallback createCallback(WebView webView, JSONObject json) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, json}, null, changeRedirect, true, 8006);
        if (proxy.isSupported) {
            return (JsCallback) proxy.result;
        }
        // A payload without a "callback" key yields the empty name, which falls to
        // DefaultCallback; for example {"callback":"nativeLoginCallback"} gives a LoginCallback.
        String callbackName = json.optString("callback", "");
        switch (callbackName) {
            case "nativeLoginCallback":
                return new LoginCallback(webView, callbackName);
            case "nativeLoginSuccessCallback":
                return new LoginSuccessCallback(webView, callbackName);
            case "nativeClosePageCallBack":
                return new ClosePageCallback(webView, callbackName);
            case "nativeFetchDidCallBack":
                return new FetchDidCallback(webView, callbackName);
            default:
                return new DefaultCallback(webView, callbackName);

        }
    }

    public static JsCallback createCallbackByName(WebView webView, String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, name}, null, changeRedirect, true, 8007);
        if (proxy.isSupported) {
            return (JsCallback) proxy.result;
        }
        // Only the close-page name gets its own class here; every other name, including the login
        // names that createCallback maps to their own classes, gets a DefaultCallback.
        switch (name) {
            case "nativeClosePageCallBack":
                return new ClosePageCallback(webView, name);
            default:
                return new DefaultCallback(webView, name);

        }
    }
}
