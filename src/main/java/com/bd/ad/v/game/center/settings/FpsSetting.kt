package com.bd.ad.v.game.center.settings

/** Whether the frame-rate monitor runs. */
data class FpsSetting(val isEnabled: Boolean = false)
