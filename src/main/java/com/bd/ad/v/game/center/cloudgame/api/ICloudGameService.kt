package com.bd.ad.v.game.center.cloudgame.api

import android.app.Activity

/** 云游戏模块对外服务，由 ServiceManager 注册 */
interface ICloudGameService {
    /** 登录后打开云游戏页面，开始播放时回调 [callback] */
    fun startCloudGame(activity: Activity, item: CloudGameItem, callback: CloudGameCallback?)

    /** 该类名是否为云游戏页面 */
    fun isCloudGameActivity(className: String?): Boolean

    /** 关闭正在运行该游戏的云游戏页面 */
    fun finishCloudGameActivity(gameId: Long)
}
