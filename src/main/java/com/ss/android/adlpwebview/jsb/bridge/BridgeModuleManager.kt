/*
 * Keeps track of the JS bridge objects registered with one WebView and unregisters them all when
 * the owning lifecycle reaches ON_DESTROY. Each registration goes through JsBridgeManager and is
 * recorded in a set. After onDestroy sets the destroyed flag, later registration calls only log a
 * warning and return.
 */
package com.ss.android.adlpwebview.jsb.bridge

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo

class BridgeModuleManager(private val webView: WebView, lifecycle: Lifecycle) :
    LifecycleObserver {

    companion object {
        private const val TAG = "BridgeModuleManager"
    }

    /**
     * 是否销毁完毕
     */
    private var hasDestroyed: Boolean = false
    /**
     * Holds each bridge that passed registration; because this is a set, a duplicate bridge is
     * stored once and is unregistered once.
     */
    private val bridges: MutableSet<Any> = mutableSetOf()

    init {
        lifecycle.addObserver(this)
    }

    fun registerJsBridgeWithWebView(bridge: Any?) {
        if (bridge == null || hasDestroyed) {
            AdWebViewBaseGlobalInfo.getLogger().w(TAG, "invalid arguments or invalid state:" + hasDestroyed)
            return
        }
        JsBridgeManager.registerJsBridgeWithWebView(bridge, webView)
        bridges.add(bridge)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Set before unregistering, so registrations that arrive after teardown has begun are
        // rejected.
        hasDestroyed = true
        if (AdWebViewBaseGlobalInfo.isDebuggable()) {
            bridges.forEach { bridge ->
                AdWebViewBaseGlobalInfo.getLogger().d(TAG, "unregistering $bridge")
                JsBridgeManager.unregisterJsBridgeWithWebView(bridge, webView)
            }
        } else {
            bridges.forEach { bridge ->
                JsBridgeManager.unregisterJsBridgeWithWebView(bridge, webView)
            }
        }
    }
}
