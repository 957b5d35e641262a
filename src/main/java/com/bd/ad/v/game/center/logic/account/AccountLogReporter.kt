package com.bd.ad.v.game.center.logic.account

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.func.login.model.User

/** Reports who is signed in after each login; null reports a signed-out state. */
object AccountLogReporter {
    @JvmStatic
    fun reportUser(user: User?) {
        EventTracker.builder().event("account_user_state")
            .put("is_login", if (user != null) 1 else 0)
            .put("real_certificate", if (user?.identify == true) 1 else 0)
            .put("is_adult", if (user?.adult == true) 1 else 0)
            .send()
    }
}
