/*
 * Passes game-open events on to registered GameOpenListener objects. addListener and
 * removeListener keep a shared list. onGameOpenEvent unpacks a non-null event into gameId,
 * packageName and microApplicationId and calls every listener in the order they were added.
 */
package com.bd.ad.v.game.center.home.launcher2.helper

import com.bd.ad.v.game.center.event.game.GameOpenEvent

/**
 * 游戏打开通知
 */
object GameOpenNotifier {

    interface GameOpenListener {

        /**
         * 游戏被打开通知
         *
         * @param gameId 游戏ID
         * @param packageName 游戏包名
         * @param microApplicationId 微应用ID
         */
        fun onGameOpen(gameId: Long, packageName: String?, microApplicationId: String?)
    }

    private val listeners = mutableListOf<GameOpenListener>()

    /**
     * 添加监听器
     */
    @JvmStatic
    fun addListener(listener: GameOpenListener): Boolean {
        // A listener already in the list, by equals, is not added again and false is returned, so
        // it receives each event once.
        return if (listeners.contains(listener)) false else listeners.add(listener)
    }

    /**
     * 移除监听器
     */
    @JvmStatic
    fun removeListener(listener: GameOpenListener): Boolean {
        return listeners.remove(listener)
    }

    /**
     * 游戏被打开通知
     */
    fun onGameOpenEvent(event: GameOpenEvent?) {
        event?.also {
            notifyListeners(it.gameId, it.packageName, it.microApplicationId)
        }
    }

    /**
     * 通知所有监听器
     */
    private fun notifyListeners(gameId: Long, packageName: String?, microApplicationId: String?) {
        listeners.forEach {
            it.onGameOpen(gameId, packageName, microApplicationId)
        }
    }

}
