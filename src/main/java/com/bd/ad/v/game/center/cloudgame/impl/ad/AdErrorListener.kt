package com.bd.ad.v.game.center.cloudgame.impl.ad

/** Told when a cloud game's ad request fails, with the error code and message. */
interface AdErrorListener {
    fun onAdError(errorCode: Int, errorMsg: String)
}
