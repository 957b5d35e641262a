/*
 * Observes a disliked card wrapper, removes it from the adapter, leaves slide mode, and refreshes
 * card state on a later main-loop turn posted through the RecyclerView.
 */
package com.bd.ad.v.game.center.gamedetail2

import androidx.lifecycle.Observer
import com.bd.ad.v.game.center.gamedetail2.adapter.GameDetailBeanWrapper

/**
 * @description: 不喜欢游戏订阅者
 */
class DislikeObserver(private val activity: GameDetailActivity2) : Observer<GameDetailBeanWrapper> {

    override fun onChanged(wrapper: GameDetailBeanWrapper?) {
        handleDislike(wrapper)
    }

    fun handleDislike(wrapper: GameDetailBeanWrapper?) {
        // A null wrapper does nothing.
        if (null != wrapper) {
            activity.adapter.remove(wrapper)
            activity.removeSlideMode("onGameDislike")
            // Deferred so updateCardsState runs after the removal has been queued to the
            // RecyclerView.
            activity.binding.gameCardRv.post {
                activity.updateCardsState()
            }
        }
    }
}
