/*
 * Keeps the home launcher's game list and splits it into rows for the UI: a first row of five
 * games, then rows of fifteen, with the rows covering at most 128 games in ten rows.
 * HomeLauncherManager holds the master bean list. After each change that list is copied into
 * homeLauncherList, which the row and count methods read, and then registered LauncherListeners
 * are told. Loading starts from refresh(), which waits for a device id and for the
 * database-to-download-center sync before loadLauncherData() pulls launcher, local and
 * hidden-package games. Download, local-install, game-open, ad and network callbacks registered in
 * init keep the list current afterwards.
 */
package com.bd.ad.v.game.center.home.launcher2.logic

import android.content.pm.PackageInfo
import com.bd.ad.v.game.center.ad.homead.v2.cache.HomeLauncherAdCache
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.base.utils.NetworkUtils2
import com.bd.ad.v.game.center.common.broadcast.NetBroadcastReceiver
import com.bd.ad.v.game.center.common.device.DeviceIdListener
import com.bd.ad.v.game.center.common.device.VDeviceHelper
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener
import com.bd.ad.v.game.center.download.init.DownloadStateListener
import com.bd.ad.v.game.center.download.init.GameModelCacheSyncManager
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.home.launcher2.LauncherListener
import com.bd.ad.v.game.center.home.launcher2.helper.CardCountCalculator
import com.bd.ad.v.game.center.home.launcher2.helper.GameOpenNotifier
import com.bd.ad.v.game.center.home.launcher2.helper.HomeListLoader
import com.bd.ad.v.game.center.home.launcher2.manager.HiddenLauncherManager
import com.bd.ad.v.game.center.home.launcher2.manager.HomeLauncherManager
import com.bd.ad.v.game.center.home.launcher2.manager.HomeLauncherManager2
import com.bd.ad.v.game.center.home.launcher2.manager.LauncherRecommendManager
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.localgame.bean.LocalGame
import com.bd.ad.v.game.center.localgame.callback.LocalGameCallback
import com.bd.ad.v.game.center.localgame.manager.LocalGameManager
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.privacy.PrivacyManager
import kotlin.math.min

/**
 * 负责启动器的数据操作逻辑
 */
class HomeLauncherDataLoader : HomeLauncher2Logic {

    companion object

    /** 启动器数据是否已加载 */
    @Volatile
    private var needRefresh = false

    /** 是否已同意隐私 */
    private var privacyAgreed = false

    /** 同步数据库游戏至 DownloadCenter 的管理类 */
    private val syncManager = HomeLaunch2GameDbHelper()

    /** 下载数据管理器 */
    private val launcherDataManager = HomeLauncherManager()

    /** 推荐游戏影响数据管理 */
    private val recentPlayManager = LauncherRecommendManager()

    /** 本地游戏管理 */
    private val localGameManager = HomeLauncherManager2()

    /** 隐藏游戏管理 */
    private val rdGameManager = HiddenLauncherManager()

    /**
     * Snapshot of launcherDataManager.getBeans() that the row and count methods below read; within
     * this class it is rewritten by updateList().
     */
    private val homeLauncherList: ArrayList<HomeLauncher2Bean> = arrayListOf()

    // ##### 实现 HomeLauncher2Logic 接口

    override fun hasData(): Boolean =
        needRefresh

    /**
     * Both must hold: the privacy flag captured by the last refresh() and the manager's readiness.
     * Before the first refresh() this is always false.
     */
    override fun isLoaded(): Boolean =
        privacyAgreed && launcherDataManager.isReady()

    override fun refresh() {
        // Privacy consent is sampled only here. Every call adds another device-id listener, and
        // each one removes itself on its first callback, so a load starts once per registered
        // listener.
        privacyAgreed = PrivacyManager.isAgreed()
        /*观察设备ID变化*/
        VDeviceHelper.getInstance().addDeviceIdListener(object : DeviceIdListener {
            override fun onDeviceUpdate(did: String, iid: String, isUpdate: Boolean) {
                // Unregistering first keeps later device-id updates from starting another load
                // through this listener; the work itself moves to an IO thread.
                VDeviceHelper.getInstance().removeDeviceIdListener(this)
                VThreadExecutor.obtainIOExecutor("homedata_manager_load_recent_game").execute(object : Runnable {
                    override fun run() {
                        // If the database-to-download-center sync has already succeeded, load now;
                        // otherwise wait for the sync's onStop in observeDbState().
                        if (GameModelCacheSyncManager.isSuccess()) {
                            VLog.i("【启动器】", "sync success.")
                            loadLauncherData()
                        } else {
                            observeDbState()
                        }
                    }
                })
            }
        })
    }

    /**
     * 监听 DB -> DC 数据同步
     */
    private fun observeDbState() {
        VLog.i("【启动器】", "observerDBState.")
        // Loading hangs off onStop, not onStart, so launcher data is read only after the sync has
        // stopped.
        GameModelCacheSyncManager.addListener(object : DownloadStateListener {
            override fun onStart() {}
            override fun onStop() {
                VLog.i("【启动器】", "sync onSuccess.")
                loadLauncherData()
            }
        })
    }

    override fun getLauncherGames(): MutableList<HomeLauncher2Bean> =
        launcherDataManager.getBeans()

    /**
     * Number of games the rows can show: the snapshot size capped at 128. For example, 40 games
     * give 40 and 200 give 128.
     */
    override fun getMaxCount(): Int {
            val count = homeLauncherList.size
            return when {
                count >= 128 -> 128
                else -> count
            }
        }

    /**
     * 根据大小获取行数，目前规则是以5和15的形式区分
     * 5  => 1行
     * 20 => 2行
     * 35 => 3行
     * ...
     * 128 => 10行
     */
    override fun getMinCount(): Int {
            val count = homeLauncherList.size
            return when {
                // The first row holds 5 games and each later row 15. For example, 6 games give
                // (6-5-1)/15+2 = 2 rows, 21 give 15/15+2 = 3, 127 give 121/15+2 = 10, and an empty
                // snapshot gives 0.
                count > 0 -> when {
                    count <= 5 -> 1
                    count >= 128 -> 10
                    else -> (count - 5 - 1) / 15 + 2
                }
                else -> 0
            }
        }

    /**
     * type is a row index from 0 to getMinCount()-1, and row k>=1 starts at index (k-1)*15+5,
     * matching getMinCount().
     */
    override fun getLauncherGamesByType(type: Int): MutableList<HomeLauncher2Bean> {
        val minCount = getMinCount()
        // Out-of-range rows, including every row when the snapshot is empty, get a fresh empty
        // list.
        if (type < 0 || type >= minCount) return arrayListOf()
        val count = homeLauncherList.size
        if (type == 0) {
            val gameList = arrayListOf<HomeLauncher2Bean>()
            // Row 0 is a new list, so the padding and ads added below go into this list rather
            // than into the snapshot.
            gameList.addAll(if (count < 5) homeLauncherList else homeLauncherList.subList(0, 5))
            // fill its recent play list if empty size
            if (count < 5) {
                // Only with fewer than five games does recentPlayManager pad the first row, and it
                // receives the snapshot alongside.
                recentPlayManager.fillLauncherList(gameList, homeLauncherList)
                // insert ad item
                if (gameList.size in 1..4) {
                    VLog.d("HomeLauncherAdCache", " 【启动器】_V2 notify 执行了")
                    // Ads are requested only while the row has 1 to 4 items, with the current size
                    // as the argument; whatever comes back is appended.
                    val extraAllAds = HomeLauncherAdCache.requestLauncherADIfNeed(gameList.size)
                    gameList.addAll(extraAllAds)
                }
            }
            return gameList
        } else if (type == 9) {
            // The last row starts at 8*15+5 = 125 and stops at 128 or the list end, so it holds at
            // most three games.
            return homeLauncherList.subList((type - 1) * 15 + 5, min(128, count))
        }
        // Middle rows span 15 indices. With 40 games, type 2 gives subList(20, 35) and type 3
        // gives subList(35, 40). Such rows are views backed by homeLauncherList, so they should be
        // consumed before updateList() next clears it.
        return homeLauncherList.subList((type - 1) * 15 + 5, min((type - 1) * 15 + 5 + 15, count))
    }

    /**
     * 获取 type 类型的游戏个数
     */
    override fun getGameCountByType(type: Int): Int {
        if (type < 0 || type >= getMinCount()) return -1
        // Counts the games in rows 0..type together, not in that row alone. With 40 games, type 0
        // gives 5, type 1 gives 20 and type 2 gives 35; the last row caps at 128, and invalid rows
        // give -1.
        return if (type == 9) min(128, homeLauncherList.size) else min(type * 15 + 5, homeLauncherList.size)
    }

    override fun countGamesInRange(type: Int, index: Int): Int {
        if (type < 0 || type >= getMinCount()) return -1
        // Turns a position inside row type into an index in homeLauncherList; for example, type 3
        // with index 2 gives 2*15+5+2 = 37. Only type is checked, not index.
        return if (type == 0) index else (type - 1) * 15 + 5 + index
    }

    override fun addLauncherGame(gameInfo: HomeLauncher2Bean?) {
        gameInfo ?: return
        // Notifies only when pinToTop returns true; notifyListeners rebuilds the snapshot before
        // the callbacks run.
        if (launcherDataManager.pinToTop(gameInfo)) {
            localGameManager.updateTopPriority(gameInfo)
            notifyListeners(true)
        }
    }

    override fun removeLauncherGame(gameInfo: HomeLauncher2Bean?) {
        gameInfo ?: return
        // Here the follow-up runs inside cancelTopGame's callback, so the priority update and
        // notification happen only when that callback is invoked.
        launcherDataManager.cancelTopGame(gameInfo) {
            localGameManager.updateTopPriority(gameInfo)
            notifyListeners(true)
        }
    }

    override fun updateLauncherGame(gameInfo: HomeLauncher2Bean?) {
        gameInfo ?: return
        // 更新操作记录之后调用的操作, 操作会清除对应的推荐数据
        recentPlayManager.removeRecommendGame(gameInfo.gameSummaryBean?.id)
        // The silent variant leaves homeLauncherList as it was, so the row methods keep serving
        // the previous snapshot while listeners redraw.
        notifyListenersSilently(true)
        HomeListLoader.onLauncherGameUpdated(gameInfo.gameSummaryBean?.id)
    }

    override fun updateGameLists(removeList: MutableList<out GameSummaryBean>?, gameSummaryBeanList: MutableList<out GameSummaryBean>?, updateTop: Boolean, flagUpdateType: String?, layoutLine: Int) {
    }

    override fun addListener(listener: LauncherListener?) {
        listener ?: return
        // Duplicates are dropped so a listener gets each callback once; null is ignored.
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    override fun removeListener(listener: LauncherListener?) {
        listeners.remove(listener)
    }

    /**
     * 更新 homeLauncherList
     */
    private fun updateList() {
        // The row methods read this copy rather than launcherDataManager.getBeans(), so it has to be
        // rebuilt before listeners are told about a list change.
        homeLauncherList.clear()
        homeLauncherList.addAll(launcherDataManager.getBeans())
    }

    /**
     * 通知更改，refresh 表示是否需要刷新页面
     */
    private fun notifyListeners(refresh: Boolean) {
        // The snapshot is rebuilt before the callbacks, so listeners that read rows inside
        // onDataChanged see the new list.
        updateList()
        listeners.forEach {
            it.onDataChanged(refresh)
        }
    }

    /**
     * 静默刷新，不对 list 进行刷新，只做 UI 上的广播
     */
    private fun notifyListenersSilently(refresh: Boolean) {
        listeners.forEach {
            it.onDataChanged(refresh)
        }
    }

    private fun postNotifyListeners(refresh: Boolean) {
        // postAtFrontOfQueue runs the rebuild and callbacks on the main thread, ahead of messages
        // already queued there.
        MainThreadHandler.getHandler().postAtFrontOfQueue {
            notifyListeners(refresh)
        }
    }

    /**
     * 加载启动器 data
     */
    private fun loadLauncherData() {
        // In onFinish, needRefresh is set before anything else so that local-game results reaching
        // handleLocalGameList pass its check and post a notification. onAfter loads local games
        // with change tracking and the hidden packages that feed recommendations.
        launcherDataManager.loadData(
                onFinish = {
                    needRefresh = true
                    updateList()
                    // 通知监听更新 UI （数据已更新, 没有数据还是会进行空 view 展示）
                    listeners.forEach { listener ->
                        listener.onDataLoaded(false)
                    }
                    // 加载本地游戏
                    localGameManager.loadHomeGames(onSuc = { handleLocalGameList(it) })
                },
                onAfter = {
                    // 本地游戏的额外处理
                    localGameManager.loadHomeGamesWithUpdate(onSuc = { localGames -> handleLocalGameList(localGames) },
                            onUpdate = { currList, allList -> handleLocalGameUpdateList(currList, allList) })
                    // 加载 rd 游戏
                    rdGameManager.loadHiddenPackages(onSuccess = { hiddenGames -> handlerHideGameList(hiddenGames) })
                })
    }

    /**
     * 本地游戏加载完毕的回调
     */
    private fun handleLocalGameList(list: List<HomeLauncher2Bean>) {
        if (launcherDataManager.addLocalGames(list)) {
            // Results are merged even before loading has finished, but listeners hear about them
            // only once needRefresh is true.
            if (needRefresh) postNotifyListeners(true)
        }
    }

    /**
     * 本地游戏变化的回调
     */
    private fun handleLocalGameUpdateList(currList: List<HomeLauncher2Bean>, allList: List<HomeLauncher2Bean>) {
        launcherDataManager.replaceLocalGames(currList, allList)
        if (needRefresh) postNotifyListeners(true)
    }

    /**
     * 隐藏游戏加载完毕之后的回调，若有隐藏游戏，需要通知 UI 更改
     */
    private fun handlerRdGameList(hasRd: Boolean, list: List<GameSummaryBean>?) {
        rdGameManager.applySummaries(list) {
            // An empty or null result still refreshes the UI when hasRd is true; a non-empty one
            // is merged into the manager first, and a notification is posted whatever
            // addLocalGames returns.
            if (it.isNullOrEmpty()) {
                if (hasRd) if (needRefresh) postNotifyListeners(true)
            } else {
                launcherDataManager.addLocalGames(it)
                if (needRefresh) postNotifyListeners(true)
            }
        }
    }


    private fun handlerHideGameList(list: List<PackageInfo>?) {
        // Hidden packages and the current bean count go to the recommendation manager, whose
        // result comes back through handlerRdGameList.
        recentPlayManager.fetchRecommendGames(pkgList = list, launcherGameSize = launcherDataManager.getBeanCount(), onSuc = { hasRd, gameList ->
            handlerRdGameList(hasRd, gameList)
        })
    }

    /// 数据加载后的操作，刷新数据，通知监听者，使 adapter 刷新列表数据
    private inner class RefreshLauncherAction : () -> Unit {

        override fun invoke() {
            updateList()
            listeners.forEach {
                it.onDataLoaded(true)
            }
        }
    }

    // ##### 监听逻辑

    private val listeners: ArrayList<LauncherListener> = arrayListOf()

    private val downloadListener = object : DownloadStatusListener {

        override fun onDownloadStart(shortInfo: GameShortInfo?) {
            VLog.d("【启动器】_V2", "onDownloadStart -> shortInfo = $shortInfo")
            shortInfo?.let { handleDownloadStart(it) }
        }

        /**
         * 下载完成
         */
        override fun onInstalled(shortInfo: GameShortInfo?, isUpdate: Boolean) {
            VLog.d("【启动器】_V2", "onInstalled -> shortInfo = $shortInfo, update = $isUpdate")
            shortInfo?.let {
                // An update install refreshes the existing download model. A fresh install takes
                // the download-start path and then recounts cards against the manager's beans.
                if (isUpdate) {
                    val model = syncManager.findDownloadModelByShortInfo(it)
                    model?.let { downloadModel -> handleGameInstalled(downloadModel) }
                } else {
                    handleDownloadStart(it)
                    syncManager.findDownloadModelByShortInfo(it)?.let { m -> CardCountCalculator.updateCardCount(m, this@HomeLauncherDataLoader.launcherDataManager.getBeans()) }
                }
            }
        }

        override fun onGameAdded(shortInfo: GameShortInfo?) {
            VLog.d("【启动器】_V2", "onGameAdded -> shortInfo = $shortInfo")
            shortInfo?.let {
                handleDownloadStart(it)
            }
        }

        override fun onApkDelete(shortInfo: GameShortInfo?) {
            // Only an APK deletion reported with status 35 is handled as a full delete; other
            // statuses are ignored.
            if (shortInfo?.status == 35) {
                VLog.d("【启动器】_V2", "onApkDelete -> shortInfo = $shortInfo")
                onDelete(shortInfo)
            }
        }

        override fun onDelete(shortInfo: GameShortInfo?) {
            VLog.d("【启动器】_V2", "onDelete -> shortInfo = $shortInfo")
            shortInfo?.let { handleGameDelete(it) }
        }

        override fun onGameListChanged(list: MutableList<GameDownloadModel?>?) {
            VLog.d("【启动器】_V2", "onUpdateFromRemoteFinish -> models = ${list?.size}")
            list?.let {
                // Null models are dropped, so replacement and card counting receive only non-null
                // entries.
                val filterList = list.filterNotNull()
                this@HomeLauncherDataLoader.handleDownloadModelList(filterList)
                CardCountCalculator.updateCardCounts(filterList, this@HomeLauncherDataLoader.launcherDataManager.getBeans())
            }
        }

    }

    private val localGameListener: LocalGameCallback = object : LocalGameCallback {

        override fun onLocalGameAdded(localGame: LocalGame) {
            VLog.i("【启动器】_V2", "onLocalGameAdd: ${localGame.packageName}, ${localGame.gameName}")
            handleLocalGameAdd(localGame)
        }

        override fun onLocalGameUpdated(localGame: LocalGame) {
            VLog.i("【启动器】_V2", "onLocalGameUpdate: ${localGame.packageName}, ${localGame.gameName}")
            handleLocalGameUpdate(localGame)
        }

        override fun onLocalGameRemoved(localGame: LocalGame) {
            VLog.i("【启动器】_V2", "onLocalGameRemove: ${localGame.packageName}, ${localGame.gameName}")
            handleLocalGameRemove(localGame)
        }

    }

    /**
     * 有 ad 数据之后回调处理
     */
    private val adLoadListener: HomeLauncherAdCache.OnADLoadListener = object : HomeLauncherAdCache.OnADLoadListener {
        override fun onAdUpdate() {
            // Triggers a full rebuild and refresh so listeners reread the rows, including row 0,
            // where ads are appended.
            this@HomeLauncherDataLoader.notifyListeners(true)
        }
    }

    private val gameOpenListener = object : GameOpenNotifier.GameOpenListener {
        override fun onGameOpen(gameId: Long, packageName: String?, openScene: String?) {
            VLog.i("【启动器】_V2", "onGameOpen:  gameId = $gameId, packageName = $packageName ")
            // Listeners are refreshed only when openSuccess returns true.
            if (launcherDataManager.openSuccess(gameId, packageName)) {
                notifyListeners(true)
            }
        }

    }

    /**
     * Kotlin runs initializers in source order, so this block must stay below the listener
     * properties. Placed above them, it would register listeners that are still null.
     */
    init {
        // 游戏数据监听
        GameTaskManager.getInstance().addStatusListener(downloadListener)
        // 本地游戏监听
        LocalGameManager.instance.addCallback(localGameListener)
        // 游戏启动监听
        GameOpenNotifier.addListener(gameOpenListener)
        // 启动器广告监听
        HomeLauncherAdCache.registerListener(adLoadListener)

        // The network listener is added only when there is no network at construction. On
        // reconnect it resets the download center and reloads hidden packages for recommendations.
        if (!NetworkUtils2.isNetworkAvailable(VApplication.getInstance())) {
            NetBroadcastReceiver.getInstance().addListener(object : NetBroadcastReceiver.NetworkListener {
                override fun netContent(connected: Boolean) {
                    if (connected) {
                        VLog.i("【启动器】_V2", "网络可用，刷新启动区数据")
                        syncManager.resetDownloadCenter()
                        rdGameManager.loadHiddenPackages {
                            handlerHideGameList(it)
                        }
                    }
                }
            })
        }
    }

    // ##### 接收到广播后的处理 ##### //

    private fun handleDownloadStart(shortInfo: GameShortInfo) {
        // Any download start first drops the recommendation entry with the same game id.
        recentPlayManager.removeRecommendGame(shortInfo.gameId)
        // 从插件游戏接口更新数据
        if (shortInfo.isNative && !shortInfo.packageName.isNullOrEmpty()) {
            // For native games with a package name, info from the local-game side takes priority.
            // When it is found, the method ends here whether or not the summary changed.
            val bean = localGameManager.getDownloadedGameInfo(shortInfo)
            if (bean != null) {
                if (launcherDataManager.updateGameSummary(shortInfo.packageName, bean))
                    notifyListeners(true)
                return
            }
            VLog.e("【启动器】_V2", "onPluginGameAdded -> 获取游戏信息失败, gameId = ${shortInfo.gameId}")
        }
        // Reached for non-native games, for games without a package name, or when the lookup above
        // failed. A null result means nothing was added and no listener is told.
        val itemBean = launcherDataManager.onPluginGameAdded(shortInfo)
        if (itemBean != null) {
            updateList()
            listeners.forEach {
                it.onGameAdded(itemBean)
            }
        }
    }

    private fun handleGameDelete(shortInfo: GameShortInfo) {
        if (launcherDataManager.onPluginGameRemoved(shortInfo)) {
            updateList()
            listeners.forEach {
                it.onGameRemoved()
            }
        }
    }

    private fun handleGameInstalled(model: GameDownloadModel) {
        // Installs and remote list changes rebuild the snapshot but pass refresh=false to
        // onDataChanged.
        if (launcherDataManager.updateDownloadedModel(model)) {
            notifyListeners(false)
        }
    }

    private fun handleDownloadModelList(models: List<GameDownloadModel>) {
        if (launcherDataManager.onPluginGameReplaced(models)) {
            notifyListeners(false)
        }
    }

    private fun handleLocalGameAdd(game: LocalGame) {
        // 之前有下载记录，并且插件游戏记录已经有记录了
        if (GameModelManager.getInstance().containsPackage(game.packageName)) return
        // 删除最近游玩里 packageName 一样的游戏
        recentPlayManager.removeGameByPackage(game.packageName)
        // 添加 local game
        val summary = localGameManager.addLocalGame(game)
        // After the snapshot is rebuilt, listeners get the bean returned by addInstalledGame.
        if (summary != null) {
            val bean = launcherDataManager.addInstalledGame(summary)
            updateList()
            listeners.forEach {
                it.onGameAdded(bean)
            }
        }
    }

    private fun handleLocalGameUpdate(game: LocalGame) {
        val summary = localGameManager.refreshPackageInfo(game)
        // updateLocalGame runs only when refreshPackageInfo returned a summary. A change is
        // reported silently, without rebuilding the snapshot.
        val bUpdate = summary != null && launcherDataManager.updateLocalGame(game, summary)
        if (bUpdate) {
            notifyListenersSilently(false)
        }
    }

    private fun handleLocalGameRemove(game: LocalGame) {
        // The local-game record is dropped every time, but listeners hear about it only if the
        // launcher list held that package.
        localGameManager.removeLocalGame(game)
        if (launcherDataManager.removeByPackage(game.packageName)) {
            updateList()
            listeners.forEach {
                it.onGameRemoved()
            }
        }
    }
}
