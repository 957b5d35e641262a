package com.bd.ad.v.game.center.login.activity

import android.os.Bundle
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.common.util.log.AppLogger
import com.bd.ad.v.game.center.exchange.ExchangeHelper

class GameMobileActivity : MobileActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val user = AppContext.getInstance().getCurrentUser()
        if (user != null && user.isAccountLogin) {
            AppLogger.w(MobileActivity.TAG,"GameMobileActivity 账号已经登录过了!")
            ExchangeHelper.onAccountLoggedIn()
        }
        super.onCreate(savedInstanceState)
    }
}
