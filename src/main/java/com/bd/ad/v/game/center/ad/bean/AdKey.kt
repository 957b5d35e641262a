package com.bd.ad.v.game.center.ad.bean

/**
 * Picks an ad implementation: the game's package and the ad type it asks for.
 */
data class AdKey(val pkgName: String, val adType: Int)
