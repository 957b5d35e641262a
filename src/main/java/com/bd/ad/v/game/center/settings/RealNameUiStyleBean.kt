package com.bd.ad.v.game.center.settings

/** The real-name screen style used while the server has sent none: the first style. */
class RealNameUiStyleBean {
    fun a(): Int = DEFAULT_STYLE

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
