package com.bd.ad.v.game.center.ad.countdown

/**
 * Told each second of a countdown: the seconds left and the total seconds.
 */
interface CountDownCallback {
    fun onTick(currentSecond: Long, totalSecond: Long)
}
