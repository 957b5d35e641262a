/*
 * Acts as the process-wide entry point for the splash ad. It passes readiness, showing, releasing
 * and view creation to one SplashAdProvider set through setProvider, and yields false or null
 * while none is set. createAdView always asks for a fresh view. getOrCreateAdView keeps the first
 * view it gets and on later calls only rebinds the listener through updateAdView. A session id
 * string stays empty until resetSessionId fills it with a random UUID.
 */
package com.bd.ad.v.game.center.splashad

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.UUID

object SplashAdManager {

    private var provider: SplashAdProvider? = null
    /**
     * Only getOrCreateAdView writes this field, and nothing in this object clears it.
     */
    private var cachedView: View? = null
    private var sessionId: String = ""

    fun getSessionId(): String {
        return sessionId
    }

    fun resetSessionId() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 29376).isSupported) {
            return
        }
        sessionId = UUID.randomUUID().toString()
    }

    @JvmField
    var initialized = false

    fun setProvider(provider: SplashAdProvider) {
        if (PatchProxy.proxy(arrayOf(provider), this, changeQuickRedirect, false, 29374).isSupported) return
        this.provider = provider
    }

    @JvmStatic
    fun isAdReady(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 29377)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return provider?.isAdReady() ?: false
    }

    @JvmStatic
    fun showAd() {
        if (PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 29378).isSupported) return
        provider?.showAd()
    }

    @JvmStatic
    fun releaseAd() {
        if (PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 29380).isSupported) return
        provider?.releaseAd()
    }

    @JvmStatic
    fun createAdView(splashAdListener: SplashAdListener?): View? {
        val result = PatchProxy.proxy(
            arrayOf(splashAdListener),
            null,
            changeQuickRedirect,
            true,
            29379
        )
        if (result.isSupported) {
            return result.result as View?
        }
        return provider?.createAdView(splashAdListener)
    }

    @JvmStatic
    fun getOrCreateAdView(splashAdListener: SplashAdListener?): View? {
        val result = PatchProxy.proxy(
            arrayOf(splashAdListener),
            null,
            changeQuickRedirect,
            true,
            29375
        )
        if (result.isSupported) {
            return result.result as View?
        }
        // If the provider is missing or returns null, the field stays null and the next call tries
        // to create a view again.
        if (cachedView == null) {
            cachedView = provider?.createAdView(splashAdListener)
        } else {
            // The existing view is kept, and the provider is told to send its callbacks to the new
            // listener.
            provider?.updateAdView(splashAdListener)
        }
        return cachedView
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
