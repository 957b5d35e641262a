package com.bd.ad.v.game.center.login

import com.bd.ad.v.game.center.func.login.model.User

/**
 * Told when the signed-in account changes to another user.
 */
interface AccountStatusObserver {
    fun onAccountSwitch(user: User)
}
