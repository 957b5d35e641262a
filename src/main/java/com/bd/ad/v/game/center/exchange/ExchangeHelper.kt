package com.bd.ad.v.game.center.exchange

/** Called by login screens opened from a game when an account is already logged in. */
object ExchangeHelper {

    /** The exchange data follows the logged-in account, as after any account change. */
    @JvmStatic
    fun onAccountLoggedIn() {
        ExchangeManager.refresh()
    }
}
