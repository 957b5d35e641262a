package com.bd.ad.v.game.center.cloudgame.api

/** 云游戏启动回调 */
interface CloudGameCallback {
    /** 云游戏开始播放 */
    fun onStarted()
}
