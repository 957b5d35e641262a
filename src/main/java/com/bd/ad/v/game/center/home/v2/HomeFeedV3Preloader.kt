/*
 * Applies the same end-of-list check as HomeFeedPreloader, but drives HomeFeedV3ViewModel with a
 * default threshold of 8 items.
 */
package com.bd.ad.v.game.center.home.v2

import android.content.Context
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.game.center.common.statistic.FpsOptimizer
import com.bd.ad.v.game.center.home.v2.feed.HomeFeedAdapter
import com.bd.ad.v.game.center.home.v3.HomeFeedV3ViewModel

class HomeFeedV3Preloader(
    private val context: Context?,
    private val viewModel: HomeFeedV3ViewModel,
    private val preloadNum: Int = 8
) : FeedPreloader {

    override fun checkPreload(adapter: HomeFeedAdapter, position: Int) {
        if (FpsOptimizer.isEnabled()) {
            VLog.i("homeFeedPreload", "需要拦截掉预加载逻辑")
            return
        }
        // With 30 items and preloadNum 8, any position from 22 upward calls loadMore.
        if (position < adapter.itemCount - preloadNum) return
        VLog.i("homeFeedPreload", "执行preload2")
        viewModel.loadMore(context)
    }

}
