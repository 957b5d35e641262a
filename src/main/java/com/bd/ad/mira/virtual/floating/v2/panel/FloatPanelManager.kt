package com.bd.ad.mira.virtual.floating.v2.panel

import com.bd.ad.mira.virtual.floating.FloatingViewControl

/** Folds the game ball's open menu panel, e.g. when another page opens over the game. */
object FloatPanelManager {

    fun hide() {
        FloatingViewControl.getInstance().menu?.onMenuClosed()
    }
}
