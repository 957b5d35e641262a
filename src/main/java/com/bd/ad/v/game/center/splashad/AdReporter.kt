package com.bd.ad.v.game.center.splashad

import com.bd.ad.v.game.center.base.event.EventTracker

/**
 * Reports the splash ad's show and exit, with the splash session id; isColdStart tells a cold
 * start from a return to the app.
 */
object AdReporter {
    fun reportShow(isColdStart: Boolean) {
        EventTracker.builder().setEventName("splash_ad_show")
            .put("is_cold_start", if (isColdStart) 1 else 0)
            .put("session_id", SplashAdManager.getSessionId())
            .send()
    }

    /** exitType says how it ended (click, close, skip, app); duration is the shown time in ms. */
    fun reportExit(isColdStart: Boolean, exitType: String?, clickData: String?, duration: Int) {
        EventTracker.builder().setEventName("splash_ad_exit")
            .put("is_cold_start", if (isColdStart) 1 else 0)
            .put("exit_type", exitType ?: "")
            .put("click_data", clickData ?: "")
            .put("duration", duration)
            .put("session_id", SplashAdManager.getSessionId())
            .send()
    }
}
