package com.bd.ad.v.game.center.settings

/** How games are installed natively: "session" uses the package installer session. */
data class NativeInstallConfig(val type: String? = null)
