/*
 * Calls HomeFeedViewModel.loadMore when the checked position falls within preloadNum items of the
 * adapter's end. Preloading is skipped entirely while FpsOptimizer is enabled.
 */
package com.bd.ad.v.game.center.home.v2

import android.content.Context
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.game.center.common.statistic.FpsOptimizer
import com.bd.ad.v.game.center.home.v2.feed.HomeFeedAdapter

/**
 * 默认的Feed预加载逻辑：当滑动到发现离底部还剩四条数据的时候，拉取下一页内容
 */
class HomeFeedPreloader(
    private val context: Context?,
    private val homeFeedViewModel: HomeFeedViewModel,
    private val preloadNum: Int = 4
) : FeedPreloader {

    override fun checkPreload(adapter: HomeFeedAdapter, position: Int) {
        if (FpsOptimizer.isEnabled()) {
            VLog.i("homeFeedPreload", "需要拦截掉预加载逻辑")
            return
        }
        // With 20 items and preloadNum 4, positions 16 to 19 trigger loadMore, and each qualifying
        // call triggers it again.
        if (position < adapter.itemCount - preloadNum) return
        VLog.i("homeFeedPreload", "执行preload")
        homeFeedViewModel.loadMore(context)
    }

}
