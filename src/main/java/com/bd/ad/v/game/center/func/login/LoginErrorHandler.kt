package com.bd.ad.v.game.center.func.login

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.func.login.sdk.UserSessionManager

/**
 * Handles a server error that may mean the session is no longer valid.
 */
object LoginErrorHandler {
    /** The server's code for a user whose session is no longer valid. */
    const val CODE_USER_INVALID = 4

    /** An invalid session logs the user out (a guest login follows); every error is reported. */
    @JvmStatic
    fun handleError(code: Int, msg: String?) {
        if (code == CODE_USER_INVALID) {
            UserSessionManager.getInstance().clearUserDataFromSd(GlobalApplicationHolder.get())
            LoginManager.getInstance().loginOut()
        }
        ErrorReporter.report(code, msg)
    }

    /** Reports failed account requests. */
    object ErrorReporter {
        @JvmStatic
        fun report(code: Int, msg: String?) {
            VLog.w("LoginManager", "account request failed: code=$code, msg=$msg")
            EventTracker.getInstance().event("account_request_fail").param("error_code", code)
                .param("error_msg", msg).send()
        }

        @JvmStatic
        fun handleError(code: Int, msg: String?) {
            LoginErrorHandler.handleError(code, msg)
        }
    }
}
