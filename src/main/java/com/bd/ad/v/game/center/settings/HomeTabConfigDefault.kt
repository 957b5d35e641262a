package com.bd.ad.v.game.center.settings

/** The HomeTabConfig used while the server has sent none. */
class HomeTabConfigDefault {
    fun a(): HomeTabConfig = HomeTabConfig()
}
