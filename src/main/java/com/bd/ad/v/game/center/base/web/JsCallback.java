/*
 * Sends a result back to page script by calling a global function named after the callback with
 * the data as its argument, e.g. name nativeLoginCallback and data {"ok":1} run
 * nativeLoginCallback({"ok":1}). Subclasses may override onResult to receive the value the
 * evaluation returns.
 */
package com.bd.ad.v.game.center.base.web;

import android.os.Looper;
import android.webkit.WebView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class JsCallback {

    public static ChangeQuickRedirect changeRedirect;
    private WebView webView;
    private String callbackName;

    public JsCallback(WebView webView, String callbackName) {
        this.webView = webView;
        this.callbackName = callbackName;
    }

    public void onResult(String result) {
    }

    public void sendToJs(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect, false, 8014).isSupported) {
            return;
        }
        if (webView != null) {
            // evaluateJavascript must run on the main thread, so calls from other threads, such as
            // the bridge thread, are posted to the WebView's queue first.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                webView.post(() -> evaluateScript(data));
            } else {
                // The data is spliced into the script unquoted, so callers pass a JavaScript
                // expression, typically JSON text.
                webView.evaluateJavascript("javascript:" + getCallbackName() + "(" + data + ")", JsCallback.this::onResult);
            }
        }
    }

    // Runs the callback script after being posted to the WebView's thread
    private void evaluateScript(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect, false, 8013).isSupported) {
            return;
        }
        webView.evaluateJavascript("javascript:" + getCallbackName() + "(" + data + ")", JsCallback.this::onResult);

    }

    public String getCallbackName() {
        return callbackName;
    }
}
