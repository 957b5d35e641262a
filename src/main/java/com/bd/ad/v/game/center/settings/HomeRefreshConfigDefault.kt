package com.bd.ad.v.game.center.settings

/** The HomeRefreshConfig used while the server has sent none. */
class HomeRefreshConfigDefault {
    fun a(): HomeRefreshConfig = HomeRefreshConfig()
}
