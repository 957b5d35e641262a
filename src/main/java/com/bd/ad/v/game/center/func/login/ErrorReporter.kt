package com.bd.ad.v.game.center.func.login

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog

/**
 * Reports a failed account info request.
 */
object ErrorReporter {
    fun report(code: Int, msg: String?) {
        VLog.w("LoginManager", "account info failed: code=$code, msg=$msg")
        EventTracker.getInstance().event("account_info_fail").param("error_code", code)
            .param("error_msg", msg).send()
    }
}
