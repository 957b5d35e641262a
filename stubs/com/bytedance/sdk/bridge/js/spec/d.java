// Stand-in for the bridge SDK's JS call context: the page, the call's id, and the answer sent back.
package com.bytedance.sdk.bridge.js.spec;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.webview.BridgeWebView;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

public class d implements IBridgeContext {
    private final BridgeWebView webView;
    private final String callbackId;
    private final String url;

    public d(BridgeWebView webView, String callbackId, String url) {
        this.webView = webView;
        this.callbackId = callbackId;
        this.url = url;
    }

    public WebView getWebView() {
        return webView == null ? null : webView.b();
    }

    public String getCallBackId() {
        return callbackId;
    }


    /** Sends {"__msg_type":"callback","__callback_id","__params"} to window.ToutiaoJSBridge. */
    @Override
    public void callback(BridgeResult result) {
        WebView view = getWebView();
        if (view == null || callbackId == null || callbackId.isEmpty()) {
            return;
        }
        try {
            JSONObject params = result.getData() != null ? new JSONObject(result.getData().toString()) : new JSONObject();
            params.put("code", result.getCode());
            params.putOpt("ret", result.getMessage());
            JSONObject msg = new JSONObject();
            msg.put("__msg_type", "callback").put("__callback_id", callbackId).put("__params", params);
            String js = "window.ToutiaoJSBridge._handleMessageFromToutiao "
                    + "&& ToutiaoJSBridge._handleMessageFromToutiao(" + msg + ")";
            view.post(() -> view.evaluateJavascript(js, null));
        } catch (JSONException ignored) {
            // values are plain JSON
        }
    }
}
