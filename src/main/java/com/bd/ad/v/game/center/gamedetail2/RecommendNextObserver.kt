/*
 * Marks the current load-more as complete when the view model signals a next page.
 */
package com.bd.ad.v.game.center.gamedetail2

import androidx.lifecycle.Observer

/**
 * @description: 推荐列表状态订阅者，收到 true 时通知加载更多模块
 */
class RecommendNextObserver(private val activity: GameDetailActivity2) : Observer<Boolean>{

    override fun onChanged(next: Boolean) {
        handleRecommendNext(next)
    }

    fun handleRecommendNext(next: Boolean) {
        // False does nothing.
        if (next) {
            activity.adapter.getLoadMoreModule().loadMoreComplete()
        }
    }
}
