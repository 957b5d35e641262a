package com.bd.ad.v.game.center.common.danmu

/** Told by a DanmuAdapter when its items change. */
interface DanmuDataObserver {
    fun onChanged()

    fun onItemRangeInserted(positionStart: Int, itemCount: Int)

    fun onItemRangeRemoved(positionStart: Int, itemCount: Int)
}
