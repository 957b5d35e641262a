package com.bd.ad.v.game.center.ugc.detail

/**
 * Told when the single item of a [MenuPopupWindow] is tapped.
 */
interface OnMenuClickListener {
    fun onMenuClick()
}
