/*
 * Implements SplashAdProvider on the splash ad SDK's manager, which is fetched from the SDK
 * factory with the application context. App listeners are adapted through wrap: a click passes its
 * data, or an empty string when that is null, while an auto close maps to onAdAutoClose and a skip
 * to onAdQuit.
 */
package com.bd.ad.v.game.center.splashad.sdk

import android.view.View
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.splashad.SplashAdListener
import com.bd.ad.v.game.center.splashad.SplashAdProvider
import com.ss.android.ad.splash.SplashAdFactory
import com.ss.android.ad.splashapi.SplashAdListeners

/**
 * The app's splash ads from the splash ad SDK.
 */
class SplashAdProviderImpl : SplashAdProvider {
    /**
     * This is a getter, not a stored field, so each access asks the factory again.
     */
    private val manager: SplashAdFactory.AdManager
        get() = SplashAdFactory.getSplashAdManager(VApplication.getInstance())

    override fun isAdReady(): Boolean = manager.hasSplashAdNow()

    /** Asks the SDK for an ad to show at the next start. */
    override fun showAd() {
        manager.schedulePreload()
    }

    override fun releaseAd() {
        manager.release()
    }

    override fun createAdView(listener: SplashAdListener?): View? =
        manager.getSplashAdView(VApplication.getInstance(), wrap(listener))

    override fun updateAdView(listener: SplashAdListener?) {
        // Replaces the SDK's interaction listener, so the ends of the current view go to the new
        // listener.
        manager.setInteractionListener(wrap(listener))
    }

    /**
     * A null listener still yields a wrapper, whose callbacks then do nothing.
     */
    private fun wrap(listener: SplashAdListener?): SplashAdListeners.InteractionListener =
        object : SplashAdListeners.InteractionListener {
            override fun onClick(clickData: String?) {
                listener?.onAdClick(clickData ?: "")
            }

            override fun onAutoClose() {
                listener?.onAdAutoClose()
            }

            override fun onSkip() {
                listener?.onAdQuit()
            }
        }
}
