/*
 * Marks the current load-more as complete when the view model signals a refresh.
 */
package com.bd.ad.v.game.center.gamedetail2

import androidx.lifecycle.Observer

/**
 * @description: 推荐列表状态订阅者，收到 true 时通知加载更多模块
 */
class RecommendRefreshObserver(private val activity: GameDetailActivity2) : Observer<Boolean> {

    override fun onChanged(refresh: Boolean) {
        handleRecommendRefresh(refresh)
    }

    fun handleRecommendRefresh(refresh: Boolean) {
        // False leaves the load-more state as it is.
        if (refresh) {
            activity.adapter.getLoadMoreModule().loadMoreComplete()
        }
    }
}
