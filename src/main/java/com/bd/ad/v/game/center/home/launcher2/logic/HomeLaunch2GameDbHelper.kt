/*
 * Keeps two launcher fields of downloaded games in step with the GameModelManager singleton: last
 * launch time and top priority. Each update method looks up the GameDownloadModel by game id,
 * writes the field on its in-memory gameInfo, then posts an UpdateBundle with the same key and
 * value through postUpdate. When no model is found, nothing is written. Ids from HomeLauncher2Bean
 * come from gameSummaryBean and fall back to -1 when it is absent, so such a bean only matches a
 * model registered under -1.
 */
package com.bd.ad.v.game.center.home.launcher2.logic

import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean

/**
 * 统一游戏数据库工具
 */
class HomeLaunch2GameDbHelper {

    /**
     * A null or empty list returns early, so persistGames is never called with nothing to process.
     */
    fun removeGames(gameIds: List<Long>?) {
        if (gameIds.isNullOrEmpty()) return
        GameModelManager.getInstance().persistGames(gameIds)
    }

    fun markOpened(gameInfo: HomeLauncher2Bean) {
        val gameId = gameInfo.gameSummaryBean?.id ?: -1L
        val model = findDownloadModel(gameId)
        model?.let {
            // One timestamp is shared by the model, the bean's lastOpenTime and the bundle, so all
            // three hold the same value.
            val currentTimeMillis = System.currentTimeMillis()
            model.gameInfo?.lastLaunchTime = currentTimeMillis
            gameInfo.lastOpenTime = currentTimeMillis
            // The bundle is keyed by model.gameId, and its keys "lastLaunchTime" and "topPriority"
            // match the gameInfo fields written just before.
            val bundle = UpdateBundle.obtain(model.gameId)
            bundle.put("lastLaunchTime", currentTimeMillis)
            GameModelManager.getInstance().postUpdate(bundle)
        }
    }

    fun setTopPriority(gameInfo: HomeLauncher2Bean, toPos: Int) {
        val gameId = gameInfo.gameSummaryBean?.id ?: -1L
        val model = findDownloadModel(gameId)
        // toPos is stored as topPriority without any range check, while cancelTopGame writes 0 for
        // the un-topped state.
        model?.gameInfo?.topPriority = toPos
        model?.let {
            val bundle = UpdateBundle.obtain(model.gameId)
            bundle.put("topPriority", toPos)
            GameModelManager.getInstance().postUpdate(bundle)
        }
    }

    fun resetDownloadCenter() {
        // Calls persistAll(false), the same call clearAll makes in HomeLaunch2GameDbLogicImpl.
        GameModelManager.getInstance().persistAll(false)
    }

    /**
     * Takes the id straight from GameShortInfo and stamps the current time on the model, but
     * updates no bean field. It returns model.gameInfo, or null when no model exists.
     */
    fun markLaunchedAndGetInfo(shortInfo: GameShortInfo): DownloadedGameInfo? {
        val model = GameModelManager.getInstance().getGameById(shortInfo.gameId)
        val currentTimeMillis = System.currentTimeMillis()
        model?.let {
            model.gameInfo?.lastLaunchTime = currentTimeMillis
        }
        model?.let {
            val bundle = UpdateBundle.obtain(model.gameId)
            bundle.put("lastLaunchTime", currentTimeMillis)
            GameModelManager.getInstance().postUpdate(bundle)
        }
        return model?.gameInfo
    }

    fun findDownloadModelByShortInfo(shortInfo: GameShortInfo): GameDownloadModel? {
        return GameModelManager.getInstance().getGameById(shortInfo.gameId)
    }

    fun findDownloadModel(gameId: Long): GameDownloadModel? {
        return GameModelManager.getInstance().getGameById(gameId)
    }

    /**
     * A null list logs "null" as the size and skips the loop. Each entry that has a model gets
     * both its values copied and posted in one bundle, and entries without a model are skipped
     * silently.
     */
    fun saveGamesToDb(downloadGameInfos: List<DownloadedGameInfo>?) {
        VLog.i(TAG, "firstNeedSaveToDb-> " + downloadGameInfos?.size)
        downloadGameInfos?.forEach { downloadGameInfo ->
            findDownloadModel(downloadGameInfo.gameId)?.let { model ->
                model.gameInfo?.lastLaunchTime = downloadGameInfo.lastLaunchTime
                model.gameInfo?.topPriority = downloadGameInfo.topPriority
                val bundle = UpdateBundle.obtain(model.gameId)
                bundle.put("topPriority", downloadGameInfo.topPriority)
                bundle.put("lastLaunchTime", downloadGameInfo.lastLaunchTime)
                GameModelManager.getInstance().postUpdate(bundle)
            }
        }
    }

    /**
     * Writes topPriority 0 and posts it. When no model matches the bean's id, it only logs the
     * bean.
     */
    fun cancelTopGame(gameInfo: HomeLauncher2Bean) {
        val gameId = gameInfo.gameSummaryBean?.id ?: -1L
        val model = findDownloadModel(gameId)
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
     * The null branch's log is labelled cancelTopGame and prints model, which is always null at
     * that point.
     */
    fun cancelTopGameForModel(model: GameDownloadModel?) {
        model?.gameInfo?.topPriority = 0
        model?.let {
            val bundle = UpdateBundle.obtain(model.gameId)
            bundle.put("topPriority", 0)
            GameModelManager.getInstance().postUpdate(bundle)
        } ?: VLog.d(
            TAG, "cancelTopGame -> model is null. gameInfo:" + model
        )
    }

    companion object {
        private const val TAG = "【启动器】_V2 HomeLaunch2GameDbLogic"
    }
}
