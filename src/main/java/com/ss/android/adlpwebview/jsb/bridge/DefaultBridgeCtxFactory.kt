/*
 * Fallback bridge-context factory that wraps the webview and the message's callback id in an
 * OldJsBridgeContext and ignores the supported feature list.
 */
package com.ss.android.adlpwebview.jsb.bridge

import com.bytedance.sdk.bridge.js.webview.BridgeWebView
import com.ss.android.adlpwebview.jsb.info.FrontendFuncMessage
import com.ss.android.adwebview.base.api.AdLpBridgeCtxFactory
import com.ss.android.adwebview.base.jsb.bridge.IAdLpBridgeContext

open class DefaultBridgeCtxFactory : AdLpBridgeCtxFactory {

    override fun createBridgeCtx(
        webView: BridgeWebView,
        msg: FrontendFuncMessage,
        supportedFeature: List<String>
    ): IAdLpBridgeContext {
        // A null from webView.a() becomes an empty string.
        return OldJsBridgeContext(webView, msg.callbackId, webView.a() ?: "")
    }
}
