package com.bd.ad.v.game.center.download.silent.model

/**
 * One cloud-game network sample: the RTT level it fell in and the speed limit (KB/s) then set.
 */
data class SpeedSample(val level: Int, val limitSpeed: Int)
