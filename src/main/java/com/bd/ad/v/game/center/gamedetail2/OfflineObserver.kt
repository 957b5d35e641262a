/*
 * Adds an offline placeholder bean at the top of the card list when the game is reported offline.
 */
package com.bd.ad.v.game.center.gamedetail2

import androidx.lifecycle.Observer
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean

/**
 * @description: 游戏下架数据观察者
 */
class OfflineObserver(private val activity: GameDetailActivity2) : Observer<Boolean>{

    override fun onChanged(isOffline: Boolean?) {
        handleOfflineState(isOffline)
    }

    /**
     * 处理游戏下架状态。由于且仅当存量数据为 0 的情况直接当做第一条数据，要添加当前游戏下架状态对应的 bean 数据，还必须要同存量数据数量一同处理。
     *
     * @param isOffline 当前下架状态
     */
    fun handleOfflineState(isOffline: Boolean?) {
        // A null value throws; false adds nothing and removes nothing.
        if (isOffline!!) {
            val bean = GameDetailBean().apply {
                setIsOffline(true)
            }
            // An empty list gets the bean as its first item; otherwise it is inserted at 0 without
            // marking a pending first load.
            if (activity.adapter.getData().isNullOrEmpty()) {
                activity.adapter.addItem(0, bean)
            } else {
                activity.adapter.insertItem(0, bean)
            }
        }
    }
}
