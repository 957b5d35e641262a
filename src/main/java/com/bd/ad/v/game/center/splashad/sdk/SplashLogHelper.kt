package com.bd.ad.v.game.center.splashad.sdk

import com.bd.ad.v.game.center.base.log.VLog
import com.ss.android.ad.splashapi.SplashAdListeners

/**
 * Writes the splash ad SDK's log lines to the app log.
 */
object SplashLogHelper {
    val logListener = object : SplashAdListeners.LogListener {
        override fun log(tag: String?, message: String?) {
            VLog.d(tag ?: "SplashAd", message ?: "")
        }
    }
}
