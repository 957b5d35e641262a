package com.bd.ad.v.game.center.cloudgame.impl.ad

/** Told a cloud game's ad state (20000–20003) or error, with its code and message. */
interface AdErrorListener {
    fun onAdError(errorCode: Int, errorMsg: String)
}
