package com.bd.ad.v.game.center.splashad.sdk

import android.content.Context
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.splashad.SplashAdManager
import com.ss.android.ad.splashapi.SplashAdListeners
import org.json.JSONObject

/**
 * Sends the splash ad SDK's events to the app's event log, with the splash session id.
 */
class SplashEventListener(private val context: Context) : SplashAdListeners.EventListener {
    override fun onEvent(tag: String?, label: String?, adId: Long, extra: JSONObject?) {
        EventTracker.builder().setEventName("splash_ad_event")
            .put("tag", tag)
            .put("label", label)
            .put("ad_id", adId)
            .put("session_id", SplashAdManager.getSessionId())
            .params(extra ?: JSONObject())
            .send()
    }
}
