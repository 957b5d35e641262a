package com.bd.ad.v.game.center.splashad

import android.view.View

/**
 * The source of the app's splash ads, as SplashAdManager drives it.
 */
interface SplashAdProvider {
    fun isAdReady(): Boolean

    fun showAd()

    fun releaseAd()

    /** A new view showing the ready ad, reporting its end to listener. */
    fun createAdView(listener: SplashAdListener?): View?

    /** Points the view made last at a new listener. */
    fun updateAdView(listener: SplashAdListener?)
}
