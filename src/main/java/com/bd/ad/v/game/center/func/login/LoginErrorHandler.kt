package com.bd.ad.v.game.center.func.login

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.func.login.sdk.UserSessionManager

/**
 * Handles a server error that may mean the session is no longer valid.
 */
object LoginErrorHandler {
    /** The server's code for a user whose session is no longer valid. */
    const val CODE_USER_INVALID = 4

    @JvmStatic
    fun handleError(code: Int, msg: String?) {
        if (code != CODE_USER_INVALID) {
            return
        }
        UserSessionManager.getInstance().clearUserDataFromSd(GlobalApplicationHolder.get())
        LoginManager.getInstance().loginOut()
        ErrorReporter.report(code, msg)
    }
}
