/*
 * Builds a Bundle of the signed-in user's fields for the debug info page, reached through one
 * shared instance.
 */
package com.bd.ad.v.game.center.debug.manager

import android.os.Bundle
import com.bd.ad.v.game.center.func.login.UserInfoUtil

/** The current account as a Bundle, for the debug info page. */
class CoreAccountView private constructor() {

    /** Empty when nobody is signed in. */
    val account: Bundle
        get() {
            val bundle = Bundle()
            // Each read builds a new Bundle; when getCurUser returns null it stays empty, which
            // DebugMainActivity shows as not signed in.
            val user = UserInfoUtil.getCurUser() ?: return bundle
            bundle.putLong("user_id", user.userId)
            bundle.putString("open_id", user.openId)
            bundle.putString("nick_name", user.nickName)
            bundle.putString("login_type", user.loginType)
            bundle.putString("mobile", user.mobile)
            bundle.putBoolean("account_login", user.isAccountLogin)
            return bundle
        }

    companion object {
        /**
         * Created eagerly with the companion; the private constructor leaves getInstance as the
         * way to reach it.
         */
        private val instance = CoreAccountView()

        @JvmStatic
        fun getInstance(): CoreAccountView = instance
    }
}
