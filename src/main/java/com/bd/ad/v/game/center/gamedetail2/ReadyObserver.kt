/*
 * Marks the current load-more as complete when the detail reports ready.
 */
package com.bd.ad.v.game.center.gamedetail2

import androidx.lifecycle.Observer

/**
 * @description: 详情加载状态订阅者
 */
class ReadyObserver(private val activity: GameDetailActivity2) : Observer<Boolean>{

    override fun onChanged(ready: Boolean?) {
        handleReady(ready)
    }

    fun handleReady(ready: Boolean?) {
        // A null value throws; false does nothing.
        if (ready!!) {
            activity.adapter.getLoadMoreModule().loadMoreComplete()
        }
    }
}
