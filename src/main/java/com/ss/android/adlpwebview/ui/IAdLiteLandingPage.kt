package com.ss.android.adlpwebview.ui

import com.ss.android.adlpwebview.jsb.func.IJsbFrontendFunc
import com.ss.android.adlpwebview.preload.StateWebViewClient
import com.ss.android.adlpwebview.web.AdLpWebView

/**
 * Contract for a landing page exposing its WebView and client, frontend func registration by
 * privilege level, and closing.
 */
interface IAdLiteLandingPage {
    /**
     * Callers must handle null here and from getStateWebViewClient.
     */
    fun getWebView(): AdLpWebView?

    fun getStateWebViewClient(): StateWebViewClient?

    /**
     * 添加JS方法
     *
     * @param privateFuncs   私有方法
     * @param protectedFuncs 共有方法
     * @param publicFuncs    公有方法
     */
    fun appendFrontendFuncs(
        privateFuncs: MutableMap<String, IJsbFrontendFunc>,
        protectedFuncs: MutableMap<String, IJsbFrontendFunc>,
        publicFuncs: MutableMap<String, IJsbFrontendFunc>
    )

    /**
     * 移除JS方法
     *
     * @param privateFuncs  私有方法
     * @param protectedFunc 共有方法
     * @param publicFuncs   公有方法
     */
    fun removeFrontFuncs(
        privateFuncs: Set<String>,
        protectedFunc: Set<String>,
        publicFuncs: Set<String>
    )

    /**
     * 手动关闭
     */
    fun dismiss()
}
