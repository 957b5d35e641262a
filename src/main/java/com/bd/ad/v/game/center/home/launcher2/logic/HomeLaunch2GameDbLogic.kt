/*
 * Declares the storage operations the launcher relies on: adding, inserting or removing launcher
 * entries, looking up game info and download models by id, saving summary and downloaded games,
 * and clearing everything. HomeLauncherSortLogic calls addLauncherGame to write back an entry
 * whose top priority it has just reset.
 */
package com.bd.ad.v.game.center.home.launcher2.logic

import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.model.GameSummaryBean

interface HomeLaunch2GameDbLogic {
    fun addLauncherGame(item: HomeLauncher2Bean)

    fun addLauncherGameAt(item: HomeLauncher2Bean, position: Int)

    fun removeLauncherGame(item: HomeLauncher2Bean)

    fun getGameModelById(gameId: Long): GameShortInfo?

    fun getGameDownloadModel(id: Long): GameDownloadModel?

    fun addSummaryGame(bean: GameSummaryBean)

    /**
     * Unlike addSummaryGame, this variant also takes a module name and an integer id for the same
     * bean.
     */
    fun addSummaryGameWithSource(bean: GameSummaryBean, moduleName: String, id: Int)

    fun deleteGamesByIds(gameIds: List<Long>?)

    fun saveDownloadedGames(gameList: List<DownloadedGameInfo>?)

    fun getDownloadedGameInfo(gameInfo: GameShortInfo): DownloadedGameInfo?

    fun getGameDownloadModelOf(gameInfo: GameShortInfo): GameDownloadModel?

    fun clearAll()
}
