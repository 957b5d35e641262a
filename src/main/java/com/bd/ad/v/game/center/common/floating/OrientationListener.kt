package com.bd.ad.v.game.center.common.floating

/** Told when the screen of the floating view turns between portrait and landscape. */
fun interface OrientationListener {
    fun onOrientationChanged(isLandscape: Boolean)
}
