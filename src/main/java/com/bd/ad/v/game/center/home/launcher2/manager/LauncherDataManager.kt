/*
 * Builds the launcher's pinned list (topGames) and installed list from GameModelManager's sorted
 * models, and on first run converts older downloaded-game records. reload clears both lists and
 * reads the "launch_old_data_trans" setting. It then calls buildInstalledBeans, which sends pinned
 * models to topGames and, before conversion, collects each kept model's DownloadedGameInfo.
 * convertOldData follows and reads that collected list; it may replace the installed list and set
 * downloadedGames, which saveGames hands to the DB helper. Until a conversion sets it, saveGames
 * passes null.
 */
package com.bd.ad.v.game.center.home.launcher2.manager

import android.os.SystemClock
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.home.launcher2.chain.HomeLauncherResult
import com.bd.ad.v.game.center.home.launcher2.logic.HomeLaunch2GameDbHelper
import com.bd.ad.v.game.center.home.launcher2.migration.GameRecordConverter
import com.bd.ad.v.game.center.home.launcher2.migration.TopGameDataMigrator
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class LauncherDataManager {
    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

    // The getter of the lazy delegate would clash with getLogicManager() below.
    @get:JvmName("lazyLogicManager")
    private val logicManager by lazy {
        HomeLaunch2GameDbHelper()
    }
    /**
     * Filled by buildInstalledBeans, convertOldData and addTopGame. The getters return these live
     * lists, so callers see every later change.
     */
    private val topGames = CopyOnWriteArrayList<HomeLauncher2Bean>()
    private val installedGames = CopyOnWriteArrayList<HomeLauncher2Bean>()
    /**
     * Filled only while old data is unconverted. reload does not clear it.
     */
    private val downloadedInfoList by lazy {
        ArrayList<DownloadedGameInfo>()
    }
    /**
     * Stays null until a conversion result asks for a first write to the DB.
     */
    private var downloadedGames: List<DownloadedGameInfo>? = null
    /**
     * Holds the value of the setting as read at the start of reload.
     */
    private var oldDataConverted = false
    private var needsConversion = false

    fun getTopGames(): CopyOnWriteArrayList<HomeLauncher2Bean> = topGames

    fun getInstalledGames(): CopyOnWriteArrayList<HomeLauncher2Bean> = installedGames

    fun reload() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 23397).isSupported) return
        // Both lists are cleared first because the build step appends pinned games to topGames
        // instead of replacing it.
        topGames.clear()
        installedGames.clear()
        val start = SystemClock.elapsedRealtime()
        oldDataConverted =
            AppSettingsStore.getDefault()
                .getBoolean("launch_old_data_trans", false)
        // A null or empty result leaves installedGames empty.
        buildInstalledBeans()?.takeIf { it.isNotEmpty() }?.let(installedGames::addAll)

        // This must run after the build step, because conversion reads the downloaded list that
        // the build step fills.
        convertOldData()
        VLog.d(
            "【启动器】_V2",

            "免安装扫描完成 -> 游戏数量 = ${installedGames.size}"
        )
        VLog.d(
            "【启动器】_V2",
            "免安装扫描完成 -> 耗时${SystemClock.elapsedRealtime() - start}ms"
        )
    }

    fun saveGames() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 23393).isSupported) return
        getLogicManager().saveGamesToDb(downloadedGames)
    }

    fun addTopGame(bean: HomeLauncher2Bean) {
        if (PatchProxy.proxy(arrayOf(bean), this, patchRedirect, false, 23392).isSupported) return
        // Beans match by summary id or by package name. Two beans that both lack a summary have
        // null ids, which compare equal, so the second is treated as a duplicate and not added.
        val exists = topGames.firstOrNull {
            bean.gameSummaryBean?.id == it.gameSummaryBean?.id || bean.packageName == it.packageName
        }
        if (exists == null) {
            topGames.add(bean)
        }
    }

    private fun convertOldData() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 23398).isSupported) return
        if (oldDataConverted) {
            VLog.d("【启动器】_V2", "旧版本数据已经转换过")
            needsConversion = false
        } else {
            val downloadedList = getDownloadedGameList()
            // With nothing to convert, the data is still marked converted and both migration steps
            // run with null.
            if (downloadedList.isEmpty()) {
                VLog.i("【启动器】_V2", "无需转换")
                markConverted()
                needsConversion = false
                TopGameDataMigrator().migrateTopGames(null, HomeLauncherResult())
                val result = HomeLauncherResult()
                GameRecordConverter().convertGameRecords(null, result)
            } else {
            val result = HomeLauncherResult()
            // Migration and record conversion share one result, and the data is marked converted
            // only after both have run.
            TopGameDataMigrator().migrateTopGames(downloadedList, result)
            GameRecordConverter().convertGameRecords(downloadedList, result)
            markConverted()
            VLog.d("【启动器】_V2", "旧版本数据转换完成")
            // topGames gets the pinned records appended to whatever the build step already added.
            // The unpinned records replace installedGames, and the result's list becomes what
            // saveGames writes.
            if (result.isNeedFirstUpdateToDb) {
                val firstUpDateList = ArrayList<HomeLauncher2Bean>()
                getDownloadedGameList().forEach {
                    if (it.topPriority > 0) {
                        topGames.add(HomeLauncher2Bean.fromDownloadedGame(it))
                    } else {
                        firstUpDateList.add(HomeLauncher2Bean.fromDownloadedGame(it))
                    }
                }
                installedGames.clear()
                installedGames.addAll(firstUpDateList)
                downloadedGames = result.firstNeedUpdateToDbList
            }
        }
    }
    }

    private fun markConverted() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 23395).isSupported) return
        AppSettingsStore.getDefault()
            .putBoolean("launch_old_data_trans", true)
    }

    private fun buildInstalledBeans(): List<HomeLauncher2Bean>? {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 23391)
        if (proxyResult.isSupported) return proxyResult.result as List<HomeLauncher2Bean>?
        val models = GameModelManager.getInstance().getSortedModels()
        VLog.d("【启动器】_V2", "免安装游戏数量 -> ${models.size}")
        // Each model passes through both steps before the next one, so pinned games keep the model order
        val cleaned = models.filterNotNull()
            .asSequence()
            .mapNotNull {
                when {
                    // A deleted, uninstalled or cancelled model is kept only when it has no info,
                    // or when isGame64 is true and isGame64StatusOk is false. A model with no info
                    // is then dropped by the next step.
                    it.isFileDeleted || it.isFileUninstall || it.isDownloadCancel -> {
                        logModelState("delete", it)
                        val info = it.gameInfo
                        val visible = info != null &&
                                (info.isGame64.not() || info.isGame64StatusOk)
                        if (visible) null else it
                    }
                    it.status == 35 -> {
                        logModelState("hide", it)
                        null
                    }
                    // Status 32: a native-mode model goes to topGames if pinned and is kept
                    // otherwise. A non-native model is always dropped, and if it was pinned its
                    // top entry is cancelled through the DB helper.
                    it.status == 32 -> {
                        logModelState("offline", it)
                        if (it.isNativeMode) {
                            val topP = it.gameInfo?.topPriority ?: 0
                            if (topP > 0) {
                                topGames.add(
                                    HomeLauncher2Bean.fromDownloadedGame(
                                        it.gameInfo
                                    )
                                )
                                null
                            } else it
                        } else {
                            if ((it.gameInfo?.topPriority ?: 0) > 0) {
                                getLogicManager().cancelTopGameForModel(it)
                            }
                            null
                        }
                    }
                    else -> it
                }
            }.mapNotNull {
                // Pinned models go to topGames instead of the installed list. Models without info
                // are dropped.
                if (it.gameInfo == null) null
                else if (it.gameInfo.topPriority > 0) {
                    topGames.add(
                        HomeLauncher2Bean.fromDownloadedGame(it.gameInfo)
                    )
                    null
                } else it
            }.toList()
        // Before conversion, each kept model's info is also appended to the downloaded list that
        // convertOldData reads.
        val result = cleaned.map {
            if (oldDataConverted.not()) {
                getDownloadedGameList().add(it.gameInfo)
            }
            HomeLauncher2Bean.fromDownloadedGame(it.gameInfo)
        }
        return result
    }

    private fun logModelState(prefix: String, it: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf(prefix, it), this, patchRedirect, false, 23390).isSupported) return
        VLog.d(
            "【启动器】_V2",
            "$prefix -> name:${it.gameInfo?.name}, gameID:${it.gameInfo?.gameId}, status:${it.gameInfo?.status}"
        )

    }

    private fun getLogicManager(): HomeLaunch2GameDbHelper {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 23396)
        if (proxyResult.isSupported) return proxyResult.result as HomeLaunch2GameDbHelper
        return logicManager
    }
    /**
     * Returns the same lazily created list each time, so entries added across reloads add up.
     */
    private fun getDownloadedGameList(): MutableList<DownloadedGameInfo> {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 23394)
        if (proxyResult.isSupported) return proxyResult.result as MutableList<DownloadedGameInfo>
        return downloadedInfoList
    }
}
