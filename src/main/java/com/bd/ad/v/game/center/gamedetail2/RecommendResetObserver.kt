/*
 * Tells the load-more module there are no more pages when the view model signals a reset.
 */
package com.bd.ad.v.game.center.gamedetail2

import androidx.lifecycle.Observer

/**
 * @description: 推荐列表状态订阅者，收到 true 时通知加载更多模块
 */
class RecommendResetObserver(private val activity: GameDetailActivity2) : Observer<Boolean>{

    override fun onChanged(reset: Boolean) {
        handleRecommendReset(reset)
    }

    fun handleRecommendReset(reset: Boolean) {
        if (reset) {
            // loadMoreEnd marks the list as finished rather than ready for more.
            activity.adapter.getLoadMoreModule().loadMoreEnd()
        }
    }
}
