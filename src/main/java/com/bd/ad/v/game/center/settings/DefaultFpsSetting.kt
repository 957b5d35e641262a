package com.bd.ad.v.game.center.settings

/** The frame-rate setting while the server has sent none: the monitor stays off. */
class DefaultFpsSetting {
    fun a(): FpsSetting = FpsSetting()
}
