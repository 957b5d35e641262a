package com.bd.ad.v.game.center.usersystem.startup

import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.callback.LoginListener
import com.bd.ad.v.game.center.func.login.model.User

/**
 * Runs the points system's start once a user (guest or account) is signed in.
 */
object UserSystemInitializer {
    @JvmStatic
    fun init(onReady: () -> Unit) {
        if (LoginManager.getInstance().isLogin) {
            onReady()
            return
        }
        LoginManager.getInstance().addLoginListener(object : LoginListener {
            override fun onAccountLoginSuc(user: User, type: Int) {
                ready()
            }

            override fun onGuestLoginSuc(user: User, type: Int) {
                ready()
            }

            private fun ready() {
                LoginManager.getInstance().removeLoginListener(this)
                onReady()
            }
        })
    }
}
