/*
 * Scroll listener that, whenever the list settles to idle, refreshes card state, checks feed ads
 * and lets the adapter insert an ad if needed.
 */
package com.bd.ad.v.game.center.gamedetail2

import androidx.recyclerview.widget.RecyclerView

/**
 * @description: 页面滑动状态监听器
 */
class ScrollStateListener(private val activity: GameDetailActivity2) : RecyclerView.OnScrollListener(){

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Card state is updated first, then ad checks run on the settled positions.
            activity.updateCardsState()
            activity.checkFeedAd()
            activity.adapter.insertAdIfNeeded()
        }
    }
}
