/*
 * Defines the launcher's game list contract: reading the whole list or one type of it, counting
 * entries, reporting whether the first load is done, forcing a refresh, adding, removing and
 * updating single entries, and registering listeners. updateGameLists takes the recent game list
 * and the desktop game list together with a showRecently flag, a module name and an id, and
 * countGamesInRange counts entries between a start and an end value.
 */
package com.bd.ad.v.game.center.home.launcher2.logic

import com.bd.ad.v.game.center.home.launcher2.LauncherListener
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.model.GameSummaryBean

/**
 * 桌面推荐逻辑
 */
interface HomeLauncher2Logic {
    /**
     * 最大数量
     */
    fun getMaxCount(): Int

    /**
     * 推荐游戏列表
     */
    fun getLauncherGames(): MutableList<HomeLauncher2Bean>

    /**
     * 根据类型获得推荐游戏列表
     */
    fun getLauncherGamesByType(type: Int): MutableList<HomeLauncher2Bean>

    /**
     * 获取某一个类型下的游戏个数
     */
    fun getGameCountByType(type: Int): Int

    /**
     * 第一次刷新，是否推荐游戏已加载
     */
    fun isLoaded(): Boolean

    /**
     * 强制刷新
     */
    fun refresh()


    /**
     * 新增数据
     */
    fun addLauncherGame(bean: HomeLauncher2Bean?)

    /**
     * 删除数据
     */
    fun removeLauncherGame(bean: HomeLauncher2Bean?)

    /**
     * 更新数据
     */
    fun updateLauncherGame(bean: HomeLauncher2Bean?)

    /**
     * 添加监听
     */
    fun addListener(listener: LauncherListener?)

    /**
     * 移除监听
     */
    fun removeListener(listener: LauncherListener?)

    fun getMinCount(): Int

    /**
     * 是否包含数据
     */
    fun hasData(): Boolean

    /**
     * Both lists are nullable and typed as out GameSummaryBean, so subtypes of GameSummaryBean can
     * be passed.
     */
    fun updateGameLists(
        listRecentGame: MutableList<out GameSummaryBean>?,
        desktopGames: MutableList<out GameSummaryBean>?, showRecently: Boolean, moduleName: String?,
        id: Int
    )

    fun countGamesInRange(start: Int, end: Int): Int
}
