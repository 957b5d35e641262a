package com.bd.ad.v.game.center.minigame.event

import com.bd.ad.v.game.center.base.event.EventTracker

/**
 * Mini-game events reported from the main process.
 */
object MiniGameReportHelper {

    /** Reports a guest login made before a mini game starts: the user id before and after. */
    fun passportGuestLoginResult(preUserId: Long, newUserId: Long) {
        EventTracker.newBuilder()
            .eventName("minigame_guest_login_result")
            .put("pre_user_id", preUserId)
            .put("user_id", newUserId)
            .put("is_changed", if (preUserId != newUserId) 1 else 0)
            .send()
    }
}
