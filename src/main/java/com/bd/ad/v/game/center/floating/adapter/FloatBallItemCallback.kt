package com.bd.ad.v.game.center.floating.adapter

import android.view.View

interface FloatBallItemCallback {
    /**
     * Nullable, so implementers may report no view.
     */
    val itemView: View?
    val itemPosition: Int
    val itemType: Int
    fun isItemEnabled(): Boolean
    fun onItemHidden()
    fun onItemShown()
}
