/*
 * Serializable, so it can travel in an Intent. Only the package name, icon and name are set at
 * construction; cloudGameId starts as the package name, gameType starts as "cloud", and the rest
 * keep their zero or null defaults until assigned.
 */
package com.bd.ad.v.game.center.cloudgame.api

import java.io.Serializable

/** 一次云游戏启动所需的游戏信息 */
class CloudGameItem(
    val gamePkgName: String,
    val iconUrl: String?,
    val gameName: String?
) : Serializable {
    var gameId: Long = 0L
    var ageRequire: Int = 0
    /** 云端游戏标识，默认取包名 */
    var cloudGameId: String = gamePkgName
    var gameType: String? = "cloud"
    var installType: String? = null
    var bootMode: String? = null
}
