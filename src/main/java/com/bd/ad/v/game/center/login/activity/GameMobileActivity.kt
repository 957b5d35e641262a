/*
 * A MobileActivity that, when an account-logged-in user already exists, logs a warning and
 * notifies ExchangeHelper.
 */
package com.bd.ad.v.game.center.login.activity

import android.os.Bundle
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.exchange.ExchangeHelper

class GameMobileActivity : MobileActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val user = AppContext.getInstance().getCurrentUser()
        if (user != null && user.isAccountLogin) {
            VLog.w(MobileActivity.TAG,"GameMobileActivity 账号已经登录过了!")
            ExchangeHelper.onAccountLoggedIn()
        }
        // Called after the check, so ExchangeHelper hears of the login before MobileActivity's own
        // onCreate runs.
        super.onCreate(savedInstanceState)
    }
}
