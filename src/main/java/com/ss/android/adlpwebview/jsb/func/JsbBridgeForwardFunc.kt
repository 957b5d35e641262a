/*
 * Forwards a frontend JSB message to JsBridgeManager. onExecute wraps the WebView once per
 * instance. It asks the globally configured bridge-context factory for a context, or
 * DefaultBridgeCtxFactory when none is set, and saves the dispatcher's shared data into that
 * context. When the context is a d, it builds a request from the message fields and delegates it.
 * The returned boolean tells the dispatcher whether the message was handled.
 */
package com.ss.android.adlpwebview.jsb.func

import android.webkit.WebView
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.spec.d
import com.bytedance.sdk.bridge.js.webview.BridgeWebView
import com.bytedance.sdk.bridge.js.webview.c_2
import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher
import com.ss.android.adlpwebview.jsb.bridge.DefaultBridgeCtxFactory
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult
import com.ss.android.adlpwebview.jsb.info.FrontendFuncMessage
import com.ss.android.adlpwebview.utils.UiUtils
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo
import com.ss.android.adwebview.base.api.AdLpBridgeCtxFactory
import com.ss.android.adwebview.base.jsb.bridge.IAdLpBridgeContext
import org.json.JSONObject

/**
 * <p>
 * 需要转发到BridgeSDK的方法，包装了一层
 */
class JsbBridgeForwardFunc : JsbFrontendFunc() {

    /**
     * Built from the first WebView given to onExecute and reused on every later call of this
     * instance.
     */
    private var iWebView: BridgeWebView? = null

    override fun onExecute(
        handler: JsbMsgDispatcher,
        webView: WebView,
        msg: FrontendFuncMessage,
        result: FrontendFuncExecuteResult
    ): Boolean {
        if (iWebView == null) {
            iWebView = c_2(webView)
        }
        (AdWebViewBaseGlobalInfo.getBridgeCtxFactory()
            ?: DefaultBridgeCtxFactory()).run {
            val context: IAdLpBridgeContext = createBridgeCtx(
                iWebView!!,
                msg,
                handler.supportFuncList
            )
            context.saveSharedData(handler)
            // Only a context of type d is passed to delegateRequest; any other context is reported
            // and the message counts as unhandled.
            if (context is d) {
                // The request starts from an empty JSONObject and the function name, then takes
                // the callback id, params, name, type and version from the message.
                val request = com.bytedance.sdk.bridge.js.a.c_2(JSONObject(), msg.funcName)
                request.b(msg.callbackId)
                request.a(msg.funcPrams)
                request.c(msg.funcName)
                request.a(msg.type)
                request.a(msg.version)
                val ret = JsBridgeManager.delegateRequest(request, context as d)
                if (!ret) {
                    AdWebViewBaseGlobalInfo.getLogger().v(
                        TAG,
                        "JSB[" + msg.funcName + "] not handled by BridgeSDK"
                    )
                }
                return ret
            } else {
                UiUtils.debugToast(
                    webView.context,
                    "JSB[" + msg.funcName + "] not handled by BridgeSDK, AdLpBridgeCtxFactory returns null"
                )
                AdWebViewBaseGlobalInfo.getLogger().e(
                    TAG,
                    "JSB[" + msg.funcName + "] not handled by BridgeSDK, AdLpBridgeCtxFactory returns non-JsBridgeContext"
                )
                return false
            }
        }
    }

    companion object {
        private const val TAG = "JsbBridgeForwardFunc"
    }
}
