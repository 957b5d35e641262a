package com.bd.ad.v.game.center.common.floating

import android.view.View
import com.bd.ad.gamewindow.core.GameWindowManager

/**
 * Tells screens whether a floating window is up over them, so they hold their own taps meanwhile.
 */
class FloatingManager private constructor() {

    companion object {
        @JvmStatic
        val instance: FloatingManager by lazy { FloatingManager() }
    }

    /** True while any game window is on screen and visible. */
    fun isShowing(): Boolean {
        return GameWindowManager.windowMap.values.any { it.frameLayout?.visibility == View.VISIBLE }
    }
}
