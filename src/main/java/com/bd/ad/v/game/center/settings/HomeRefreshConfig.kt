package com.bd.ad.v.game.center.settings

/** Minutes after which the home feed refreshes on return, for old and for new devices. */
data class HomeRefreshConfig(
    val refreshInterval: Long = 30L,
    val newDeviceRefreshInterval: Long = 30L
)
