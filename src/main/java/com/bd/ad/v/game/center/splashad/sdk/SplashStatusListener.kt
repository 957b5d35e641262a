/*
 * Logs the SDK's splash show and end. Each show first resets SplashAdManager's session id, so
 * events logged during that ad that read the session id carry the new one.
 */
package com.bd.ad.v.game.center.splashad.sdk

import android.content.Context
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.splashad.SplashAdManager

/**
 * Follows the splash ad's life: a new splash session starts with each shown ad.
 */
class SplashStatusListener(private val context: Context) :
    com.ss.android.ad.splashapi.SplashAdListeners.StatusListener {
    override fun onSplashShow(adId: Long) {
        SplashAdManager.resetSessionId()
        VLog.d(TAG, "splash show $adId, session ${SplashAdManager.getSessionId()}")
    }

    override fun onSplashEnd(adId: Long) {
        VLog.d(TAG, "splash end $adId, session ${SplashAdManager.getSessionId()}")
    }

    companion object {
        private const val TAG = "SplashStatusListener"
    }
}
