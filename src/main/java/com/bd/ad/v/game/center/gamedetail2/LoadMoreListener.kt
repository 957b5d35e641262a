/*
 * Load-more handler that asks the view model for the next recommendation page using the activity's
 * recommendParam.
 */
package com.bd.ad.v.game.center.gamedetail2

import com.chad.library.adapter.base.listener.OnLoadMoreListener

/**
 * @description: 加载推荐列表 feed 的监听器
 */
class LoadMoreListener(private val activity: GameDetailActivity2) : OnLoadMoreListener {

    override fun onLoadMore() {
        activity.viewModel.loadRecommend(activity.recommendParam)
    }
}
