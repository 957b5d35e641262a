/*
 * Contract a feed uses to register holders, pick one to play, pause or resume it, and release all
 * of them.
 */
package com.bd.ad.v.game.center.home.v2.feed.playstrategy

import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder

interface PlayStrategy {
    fun pauseCurrent()
    fun selectAndPlay()
    fun resumeCurrent()
    fun addHolder(holder: HomeFeedItemHolder<*>)
    fun removeHolder(holder: HomeFeedItemHolder<*>)
    fun getActiveCount(): Int
    fun getCurrentHolder(): HomeFeedItemHolder<*>?
    fun releaseAll()
}
