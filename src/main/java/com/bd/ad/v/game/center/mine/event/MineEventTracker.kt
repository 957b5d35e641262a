package com.bd.ad.v.game.center.mine.event

import com.bd.ad.v.game.center.base.event.EventTracker

/** Log events of the privacy settings under the "mine" tab. */
object MineEventTracker {

    /** The basic-mode switch was turned to [state] ("open" or "close"). */
    @JvmStatic
    fun trackBasicModeSwitch(state: String) {
        EventTracker.newEvent("privacy_basic_switch").put("state", state).send()
    }

    /** A click on the personal-information query link. */
    @JvmStatic
    fun trackQueryClick() {
        EventTracker.newEvent("personal_info_query_click").send()
    }

    /** A click on a system permission row: [operation] "set" or "cancel". */
    @JvmStatic
    fun trackPermission(operation: String, isAuthorized: String, permission: String?) {
        EventTracker.newEvent("privacy_permission_click")
            .put("operation", operation)
            .put("is_authorized", isAuthorized)
            .put("permission", permission)
            .send()
    }
}
