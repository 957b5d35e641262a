/*
 * Implements HomeLaunch2GameDbLogic on top of the GameModelManager singleton. It stores each
 * launcher game's top priority and last launch time on its GameDownloadModel, then posts the same
 * value in an UpdateBundle. When a game has no local model, the methods that have a package name
 * call asyncGameInfoByPkgName instead. That method fetches the game through GameListLoader and
 * passes the result, a flag string and a priority to HomeLauncher2Logic.updateGameLists.
 * addSummaryGameWithSource takes the same flag strings, "open_time" or "priority", and applies the
 * matching write.
 */
package com.bd.ad.v.game.center.home.launcher2.logic

import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle
import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean
import com.bd.ad.v.game.center.home.launcher2.helper.GameListLoader
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.model.GameSummaryBean

/**
 * 启动器游戏的数据库逻辑：置顶优先级与启动时间
 */
class HomeLaunch2GameDbLogicImpl(private val homeLaunch2GameLogic: HomeLauncher2Logic) :
    HomeLaunch2GameDbLogic {

    /**
     * Returns the model registered under the short info's gameId, or null.
     */
    override fun getGameDownloadModelOf(shortInfo: GameShortInfo): GameDownloadModel? {
        var model = GameModelManager.getInstance().getGameById(shortInfo.gameId)
        return model
    }

    /**
     * Despite the name, this returns the API bean from getApiBeanById as a GameShortInfo, not a
     * download model.
     */
    override fun getGameModelById(gameId: Long): GameShortInfo? {
        var model = GameModelManager.getInstance().getApiBeanById(gameId)
        return model
    }

    /**
     * 同步游戏的启动时间和置顶优先级
     */
    override fun saveDownloadedGames(downloadGameInfos: List<DownloadedGameInfo>?) {
        // A null list logs "null" as the size and skips the loop.
        VLog.i(TAG, "firstNeedSaveToDb-> " + downloadGameInfos?.size)
        // Each info with a local model gets both lastLaunchTime and topPriority copied and posted
        // in one bundle. Infos without a model are skipped, with no fallback fetch.
        downloadGameInfos?.forEach { downloadGameInfo ->
            getGameDownloadModel(downloadGameInfo.gameId)?.let { model ->
                model.gameInfo?.lastLaunchTime = downloadGameInfo.lastLaunchTime
                model.gameInfo?.topPriority = downloadGameInfo.topPriority
                val bundle = UpdateBundle.obtain(model.gameId)
                bundle.put("topPriority", downloadGameInfo.topPriority)
                bundle.put("lastLaunchTime", downloadGameInfo.lastLaunchTime)
                GameModelManager.getInstance().postUpdate(bundle)
            }
        }
    }

    override fun getGameDownloadModel(gameId: Long): GameDownloadModel? {
        return GameModelManager.getInstance().getGameById(gameId)
    }

    /**
     * Stamps the current time as lastLaunchTime and returns model.gameInfo. With no model it
     * returns null, and if packageName is set it requests a fetch tagged open_time with priority
     * 0.
     */
    override fun getDownloadedGameInfo(shortInfo: GameShortInfo): DownloadedGameInfo? {
        val model = GameModelManager.getInstance().getGameById(shortInfo.gameId)
        val currentTimeMillis = System.currentTimeMillis()
        model?.gameInfo?.lastLaunchTime = currentTimeMillis
        model?.let {
            val bundle = UpdateBundle.obtain(model.gameId)
            bundle.put("lastLaunchTime", currentTimeMillis)
            GameModelManager.getInstance().postUpdate(bundle)
        }
        if (model == null) {
            VLog.i(TAG, "onGameAdded->model为空，pkg:" + shortInfo.packageName)
            shortInfo.packageName?.let { asyncGameInfoByPkgName(it, TYPE_UPDATE_OPEN_TIME, 0) }
        }
        return model?.gameInfo
    }

    /**
     * Example: with toPos 3 and a local model, topPriority becomes 3 and is posted. When the model
     * is null, the package is fetched with TYPE_UPDATE_PRIORITY and priority 3. If packageName is
     * also null, nothing happens.
     */
    override fun addLauncherGameAt(gameInfo: HomeLauncher2Bean, toPos: Int) {
        val gameId = gameInfo.gameSummaryBean?.id ?: -1L
        val model = getGameDownloadModel(gameId)
        model?.gameInfo?.topPriority = toPos
        model?.let {
            val bundle = UpdateBundle.obtain(model.gameId)
            bundle.put("topPriority", toPos)
            GameModelManager.getInstance().postUpdate(bundle)
        } ?: gameInfo.packageName?.apply { asyncGameInfoByPkgName(pkgName = this, flagUpdateType = TYPE_UPDATE_PRIORITY, priority = toPos) }
    }

    /**
     * Despite the name, this sets topPriority to 0. Its null-branch log is labelled cancelTopGame,
     * and unlike addLauncherGameAt there is no fetch fallback.
     */
    override fun addLauncherGame(gameInfo: HomeLauncher2Bean) {
        val gameId = gameInfo.gameSummaryBean?.id ?: -1L
        val model = getGameDownloadModel(gameId)
        model?.gameInfo?.topPriority = 0
        model?.let {
            val bundle = UpdateBundle.obtain(model.gameId)
            bundle.put("topPriority", 0)
            GameModelManager.getInstance().postUpdate(bundle)
        } ?: VLog.d(
            TAG, "cancelTopGame -> model is null. gameInfo:" + gameInfo
        )
    }

    /**
     * Calls GameTaskManager.updateSummaryBean only when a local model exists for the bean's id.
     */
    override fun addSummaryGame(gameSummaryBean: GameSummaryBean) {
        getGameDownloadModel(gameSummaryBean.id)?.apply {
            GameTaskManager.getInstance().updateSummaryBean(this, gameSummaryBean)
        }
    }

    /**
     * Removing a game stamps the current time as lastLaunchTime rather than clearing any field.
     * Without a model, it falls back to a fetch tagged open_time.
     */
    override fun removeLauncherGame(gameInfo: HomeLauncher2Bean) {
        val gameId = gameInfo.gameSummaryBean?.id ?: -1L
        val model = getGameDownloadModel(gameId)
        model?.let {
            val currentTimeMillis = System.currentTimeMillis()
            model.gameInfo?.lastLaunchTime = currentTimeMillis
            val bundle = UpdateBundle.obtain(model.gameId)
            bundle.put("lastLaunchTime", currentTimeMillis)
            GameModelManager.getInstance().postUpdate(bundle)
        } ?: gameInfo.packageName?.apply { asyncGameInfoByPkgName(pkgName = this, flagUpdateType = TYPE_UPDATE_OPEN_TIME, priority = 0) }
    }

    /**
     * Calls persistAll(false), the same call resetDownloadCenter makes in HomeLaunch2GameDbHelper.
     */
    override fun clearAll() {
        GameModelManager.getInstance().persistAll(false)
    }

    /**
     * A null or empty list returns before persistGames is reached.
     */
    override fun deleteGamesByIds(gameIds: List<Long>?) {
        if (gameIds.isNullOrEmpty()) return
        GameModelManager.getInstance().persistGames(gameIds)
    }

    /**
     * 按包名拉取最新的游戏信息，再按 flagUpdateType 更新启动时间或优先级
     */
    private fun asyncGameInfoByPkgName(
        pkgName: String, flagUpdateType: String, priority: Int
    ) {
        VLog.d(
            TAG,
            "asyncGameInfoByPkgName -> pkgName: $pkgName, flagUpdateType: $flagUpdateType, priority: $priority"
        )
        // Fetches one package with limitToTop false and limit 0. On success it passes
        // recommendList and list, both null when data is null, plus false, the flag and the
        // priority to updateGameLists. On failure it only logs code and msg, so the requested
        // update is not applied.
        GameListLoader.asyncByPkgNames(
            pkgNames = listOf(pkgName),
            limitToTop = false,
            limit = 0,
            successAction = { data: GameInfoBean.ListBean? ->
                homeLaunch2GameLogic.updateGameLists(
                    data?.recommendList,
                    data?.list,
                    false,
                    flagUpdateType,
                    priority
                )
            },
            failAction = { code, msg ->
                VLog.d(TAG, "获取最新的游戏信息 -> code = $code, msg = $msg")
            }
        )
    }

    override fun addSummaryGameWithSource(
        game: GameSummaryBean,
        flagUpdateType: String,
        priority: Int
    ) {
        // An empty flag returns early, and any flag other than the two constants also falls
        // through the when with no effect.
        if (flagUpdateType.isEmpty()) return
        when (flagUpdateType) {
            // The priority argument is ignored here; the current time becomes lastLaunchTime.
            TYPE_UPDATE_OPEN_TIME -> {
                val model = getGameDownloadModel(game.id)
                val currentTimeMillis = System.currentTimeMillis()
                model?.gameInfo?.lastLaunchTime = currentTimeMillis
                model?.let {
                    val bundle = UpdateBundle.obtain(model.gameId)
                    bundle.put("lastLaunchTime", currentTimeMillis)
                    GameModelManager.getInstance().postUpdate(bundle)
                }
            }
            // The given priority is written as topPriority, for example 3 from addLauncherGameAt's
            // fallback.
            TYPE_UPDATE_PRIORITY -> {
                val model = getGameDownloadModel(game.id)
                model?.gameInfo?.topPriority = priority
                model?.let {
                    val bundle = UpdateBundle.obtain(model.gameId)
                    bundle.put("topPriority", priority)
                    GameModelManager.getInstance().postUpdate(bundle)
                }
            }
        }
    }

    companion object {
        private const val TAG = "【启动器】_V2 HomeLaunch2GameDbLogic"
        /**
         * These strings are the flags passed to updateGameLists and matched again in
         * addSummaryGameWithSource.
         */
        private const val TYPE_UPDATE_OPEN_TIME = "open_time"
        private const val TYPE_UPDATE_PRIORITY = "priority"
    }
}
