/*
 * Callbacks that a caller of openGame can pass to follow a mini game's life. Each one receives the
 * game's app id.
 */
package com.bd.ad.v.game.center.minigame.api.callback

/** 小游戏生命周期回调，参数为小游戏 appId */
interface MiniGameLifeCycleCallback {
    /**
     * The app id may be null here and in onExit, unlike in the two callbacks below.
     */
    fun onEnter(microApplicationId: String?)

    fun onExit(microApplicationId: String?)

    /** 小游戏进程退出 */
    fun onProcessExit(microApplicationId: String)

    /** 启动完成；[restart] 为 true 表示小游戏被重新拉起 */
    fun onLaunchFinish(microApplicationId: String, restart: Boolean)
}
