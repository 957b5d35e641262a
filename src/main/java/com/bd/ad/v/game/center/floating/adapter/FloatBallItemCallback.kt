/*
 * Contract letting a caller read a floating-ball item's view and state, and tell the item when it
 * is hidden or shown.
 */
package com.bd.ad.v.game.center.floating.adapter

import android.view.View

interface FloatBallItemCallback {
    fun getItemView(): View?
    fun getItemPosition(): Int
    fun getItemType(): Int
    fun isItemEnabled(): Boolean
    fun onItemHidden()
    fun onItemShown()
}
