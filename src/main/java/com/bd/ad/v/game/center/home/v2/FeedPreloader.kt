/*
 * Defines the hook that decides whether to fetch the next feed page for a position.
 */
package com.bd.ad.v.game.center.home.v2

import com.bd.ad.v.game.center.home.v2.feed.HomeFeedAdapter

/**
 * 通用的feed预加载逻辑接口
 */
interface FeedPreloader {

    fun checkPreload(adapter: HomeFeedAdapter, position: Int)

}
