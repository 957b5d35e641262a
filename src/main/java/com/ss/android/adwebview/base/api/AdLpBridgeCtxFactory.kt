/*
 * Declares a single factory hook that builds an IAdLpBridgeContext from a bridge web view, the
 * frontend function message and a list of method names.
 */
package com.ss.android.adwebview.base.api

import com.bytedance.sdk.bridge.js.webview.BridgeWebView
import com.ss.android.adlpwebview.jsb.info.FrontendFuncMessage
import com.ss.android.adwebview.base.jsb.bridge.IAdLpBridgeContext

interface AdLpBridgeCtxFactory {
    /**
     * 创建bridge上下文
     */
    fun createBridgeCtx(
        webview: BridgeWebView,
        funcMessage: FrontendFuncMessage,
        methods: List<String>,
    ): IAdLpBridgeContext
}
