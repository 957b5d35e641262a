package com.bd.ad.v.game.center.settings

/** The switch of the launcher's recommended games that fill empty places: 1 is on. */
data class HomeLaunchRdBean(val rd: Int = 0) {
    val recommendSwitch: Int
        get() = rd

    companion object {
        const val RD_ENABLED = 1
        const val RECOMMEND_ON = RD_ENABLED
    }
}
