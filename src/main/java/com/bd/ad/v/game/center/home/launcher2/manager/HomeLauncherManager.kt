/*
 * Keeps the ordered list of home launcher cards (pinned games first, then installed and launched
 * games) in a CopyOnWriteArrayList. loadData builds the list once and publishes it through
 * HomeFeedCoordinator and the main thread; the other methods then change it in place as games are
 * installed, refreshed, pinned, opened or removed. The pinned list lives in topGameStore, and its
 * size is the index where new or reopened unpinned cards are inserted. Plugin updates that arrive
 * before the first publish are held in pendingModels and replayed during the main-thread step.
 * Launch, pin and open state is written through the lazily created HomeLaunch2GameDbHelper, and
 * missing summaries are requested through HomeListLoader.
 */
package com.bd.ad.v.game.center.home.launcher2.manager

import android.content.pm.PackageInfo
import android.os.Build
import android.os.SystemClock
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean
import com.bd.ad.v.game.center.home.launcher2.comparators.HomeLauncher2Comparators
import com.bd.ad.v.game.center.home.launcher2.coordinator.HomeFeedCoordinator
import com.bd.ad.v.game.center.home.launcher2.helper.CardCountCalculator
import com.bd.ad.v.game.center.home.launcher2.helper.HomeListLoader
import com.bd.ad.v.game.center.home.launcher2.logic.HomeLaunch2GameDbHelper
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.localgame.bean.LocalGame
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class HomeLauncherManager {

    companion object {
        /**
         * Each PatchProxy.proxy call in this class receives this field, including the calls inside
         * the anonymous Runnables. When a call reports isSupported, the method returns the call's
         * result and skips its own body.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "【启动器】"
    }

    /**
     * Set inside the Runnable handed to HomeFeedCoordinator and read by isReady and in logs. It is
     * volatile so that callers on other threads see the write.
     */
    @Volatile
    private var loaded = false
    /**
     * Gates onPluginGameReplaced. While this is false, incoming models are only parked in
     * pendingModels so that they can be applied after beans has been filled.
     */
    @Volatile
    private var remoteLoaded = false
    /**
     * Sum of the pinned and installed counts captured by the last loadData, assigned on the main
     * thread. For example, 2 pinned and 5 installed games give 7.
     */
    private var topCount = 0
    /**
     * getTopGames returns the store's own mutable pinned list. This class adds and removes entries
     * in that list directly and uses its size as the first unpinned index in beans.
     */
    private val topGameStore = LauncherDataManager()
    /**
     * Only the last list stored before the first publish is kept, because each early call
     * overwrites it. It is cleared once onPluginGameReplaced applies it.
     */
    private var pendingModels: List<GameDownloadModel>? = null
    /**
     * Created on first access and reached only through the logic getter at the end of the class.
     */
    private val logicLazy by lazy {
        HomeLaunch2GameDbHelper()
    }

    /**
     * Copy-on-write, so a reader iterating it keeps a stable snapshot while these methods add,
     * remove or re-sort entries.
     */
    private val beans: CopyOnWriteArrayList<HomeLauncher2Bean> = CopyOnWriteArrayList()

    /**
     * Returns the live list itself, so callers observe every later mutation made by this manager.
     */
    fun getBeans() = beans

    /**
     * False until the publish step has run. It also stays false when the load found no games:
     * loaded with 0 pinned and 0 installed games still returns false.
     */
    fun isReady(): Boolean {
        return loaded && topCount > 0
    }

    /**
     * Reloads the store and builds a sorted merged list on the calling thread. It then hands
     * publication to HomeFeedCoordinator, which replaces beans and posts the final step to the
     * front of the main queue. onFinish runs in that main-thread step; onAfter runs right after
     * the post, so it can run before onFinish.
     */
    fun loadData(onFinish: () -> Unit, onAfter: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(onFinish, onAfter), this, quickRedirect, false, 23354).isSupported) {
            return
        }

        // A single start time serves three logged durations and the cost reported by
        // CardCountCalculator.
        val startTime = SystemClock.elapsedRealtime()
        // The reload happens before the sizes are read, so topSize and localSize match the lists
        // merged below.
        topGameStore.reload()
        val topSize = topGameStore.getTopGames().size
        val localSize = topGameStore.getInstalledGames().size

        // Both lists are concatenated and then sorted by priorityThenTimeComparator, so the final
        // order comes from the comparator and not from the order of the two lists.
        val sortedBeans = ArrayList<HomeLauncher2Bean>()
        sortedBeans.addAll(topGameStore.getTopGames())
        sortedBeans.addAll(topGameStore.getInstalledGames())
        sortedBeans.sortWith(HomeLauncher2Comparators.priorityThenTimeComparator)

        VLog.i(TAG, "启动区数据处理结束，实际耗时：${SystemClock.elapsedRealtime() - startTime} ms")

        HomeFeedCoordinator.doAction(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 23345).isSupported) {
                    return
                }

                loaded = true
                // The whole content is swapped under the class monitor rather than merged with
                // earlier entries.
                synchronized(HomeLauncherManager::class.java) {
                    beans.clear()
                    beans.addAll(sortedBeans)
                }
                // Set only after beans is filled, so models replayed at the main-thread step find
                // their cards.
                remoteLoaded = true

                val beginMainThread = SystemClock.elapsedRealtime()
                VLog.i(TAG, "启动区数据处理结束，耗时：${beginMainThread - startTime} ms")

                // Posted at the front of the main queue so that it runs before other main-thread
                // messages that are already waiting.
                MainThreadHandler.getHandler().postAtFrontOfQueue(object : Runnable {
                    override fun run() {
                        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 23344).isSupported) {
                            return
                        }

                        // Computed from sizes captured before the thread switch, not from the
                        // current size of beans.
                        topCount = topSize + localSize

                        val endMainThread = SystemClock.elapsedRealtime()
                        val changeThreadCost = endMainThread - beginMainThread

                        // Replays plugin updates that arrived while remoteLoaded was still false.
                        // Because remoteLoaded is now true, they are applied instead of being
                        // parked again.
                        pendingModels?.let { models ->
                            if (models.isNotEmpty()) {
                                VLog.i(TAG, "remote size: ${models.size}")
                                onPluginGameReplaced(models)
                            }
                        }

                        // Called after the replay, so any offline removals made to the cards
                        // happen before the store is saved.
                        topGameStore.saveGames()

                        VLog.i(TAG, "启动区数据处理结束，线程切换耗时：${changeThreadCost} ms")
                        onFinish()

                        // The reported cost runs from startTime to the end of the main-thread
                        // step, so it includes both thread switches.
                        CardCountCalculator.reportLoadCost(topCount, 0L, endMainThread - startTime)
                    }
                })

                onAfter()
            }
        }, false)

        // These reports run on the calling thread right after the hand-off, independently of when
        // publication finishes.
        if (localSize > 0) {
            CardCountCalculator.reportGames(topGameStore.getInstalledGames())
        }
        if (topSize > 0) {
            CardCountCalculator.reportGames(topGameStore.getTopGames())
        }
    }

    fun getBeanCount(): Int {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 23364)
        return if (patch.isSupported) {
            patch.result as Int
        } else beans.size
    }

    /**
     * Upserts by package name: an existing card with the same package is removed and the new bean
     * is appended, and the list is re-sorted once at the end. Beans flagged by isTopGame are also
     * added to the pinned store. Returns false only for a null or empty input. Example: beans
     * [A(pkg x)] and input [A2(pkg x)] leave [A2].
     */
    fun addLocalGames(gameBeans: List<HomeLauncher2Bean>?): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any?>(gameBeans), this, quickRedirect, false, 23367)
        if (patch.isSupported) {
            return patch.result as Boolean
        }

        if (gameBeans.isNullOrEmpty()) {
            return false
        }
        VLog.i(TAG, "addLocalList, size: ${gameBeans.size}, $loaded")

        gameBeans.forEach {
            if (it.isTopGame()) {
                topGameStore.addTopGame(it)
            }

            beans.firstOrNull { bean ->
                bean.packageName == it.packageName
            }?.let { bean ->
                beans.remove(bean)
            }

            beans.add(it)
        }

        sortBeans()

        return true
    }

    /**
     * Removes the given original beans, then upserts each new bean by package name in the same way
     * as addLocalGames, and re-sorts once.
     */
    fun replaceLocalGames(
        originGameBeans: List<HomeLauncher2Bean>,
        newGameBeans: List<HomeLauncher2Bean>
    ) {
        if (PatchProxy.proxy(
                arrayOf(originGameBeans, newGameBeans),
                this,
                quickRedirect,
                false,
                23357
            ).isSupported
        ) {
            return
        }

        VLog.i(TAG, "addLocalList, origin size: ${originGameBeans.size}, new size: ${newGameBeans.size} ${loaded}")
        // removeAll matches by the beans' equality, while the upsert below matches by package
        // name.
        if (originGameBeans.isNotEmpty()) {
            // 删除原先的游戏数据
            beans.removeAll(originGameBeans)
        }

        if (newGameBeans.isNotEmpty()) {
            for (destBean in newGameBeans) {
                beans.firstOrNull { bean ->
                    bean.packageName == destBean.packageName
                }?.let { bean ->
                    beans.remove(bean)
                }

                beans.add(destBean)
            }
        }

        sortBeans()
    }

    /**
     * Only cards with a non-null packageInfo can match, so a card that has no packageInfo is never
     * updated here even if its package name equals the argument.
     */
    fun updateGameSummary(packageName: String, gameInfo: DownloadedGameInfo): Boolean {
        val patch = PatchProxy.proxy(
            arrayOf(packageName, gameInfo),
            this,
            quickRedirect,
            false,
            23355
        )
        if (patch.isSupported) {
            return patch.result as Boolean
        }

        val bean = beans.firstOrNull { item ->
            item.packageInfo != null && item.packageName == packageName
        }

        if (bean != null) {
            bean.gameSummaryBean = gameInfo.toGameSummaryBean()
            return true
        }

        return false
    }

    /**
     * Returns null when a card with the same game id already exists or when the DB helper returns
     * no info. Otherwise the new card is inserted at the first unpinned slot without re-sorting,
     * and its summary is requested.
     */
    fun onPluginGameAdded(shortInfo: GameShortInfo): HomeLauncher2Bean? {
        val patch = PatchProxy.proxy(arrayOf(shortInfo), this, quickRedirect, false, 23374)
        if (patch.isSupported) {
            return patch.result as HomeLauncher2Bean?
        }
        beans.firstOrNull {
            it.gameSummaryBean?.id == shortInfo.gameId
        }?.let {
            VLog.d(TAG, "onPluginGameAdded -> 游戏已存在")
            return null
        }

        // Goes through the DB helper, which both records the launch and returns the info used to
        // build the card.
        val info = logic.markLaunchedAndGetInfo(shortInfo)
        if (info != null) {
            val distIndex = topGameStore.getTopGames().size
            val newBean = HomeLauncher2Bean.fromGameInfo(info)
            beans.add(distIndex, newBean)
            fetchGameSummary(newBean)
            return newBean
        }

        VLog.e(TAG, "onPluginGameAdded -> 获取游戏信息失败, gameId = ${shortInfo.gameId}")
        return null
    }

    /**
     * Removes matches by game id from both the pinned store and beans. The CLICK_ flag is reset
     * only when a card was actually removed from beans.
     */
    fun onPluginGameRemoved(shortInfo: GameShortInfo): Boolean {
        val patch = PatchProxy.proxy(arrayOf(shortInfo), this, quickRedirect, false, 23368)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        topGameStore.getTopGames().removeAll {
            it.gameSummaryBean?.id == shortInfo.gameId
        }

        if (beans.removeAll { shortInfo.gameId == it.gameSummaryBean?.id }) {
            reportClick(shortInfo.packageName)
            return true
        }
        return false
    }

    /**
     * Cards without a summary id never match. On a match the summary is replaced, checkUpdate runs
     * on the new data, and a fresh summary is requested.
     */
    fun updateDownloadedModel(model: GameDownloadModel): Boolean {
        val patch = PatchProxy.proxy(arrayOf(model), this, quickRedirect, false, 23361)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        val bean = beans.firstOrNull { item ->
            val gameId = item.gameSummaryBean?.id

            if (gameId != null) {
                model.gameId == gameId
            } else {
                false
            }
        }

        if (bean != null) {
            bean.gameSummaryBean = model.gameInfo.toGameSummaryBean()
            bean.checkUpdate()
            fetchGameSummary(bean)
            return true
        }

        return false
    }

    /**
     * Refreshes the summary of each card whose game id matches a model and removes the cards whose
     * model is offline. Returns true when at least one summary was refreshed; removals alone do
     * not set it.
     */
    fun onPluginGameReplaced(models: List<GameDownloadModel>): Boolean {
        val patch = PatchProxy.proxy(arrayOf(models), this, quickRedirect, false, 23362)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        VLog.i(TAG, "onPluginGameReplaced, models: ${models.size}, $remoteLoaded")
        // Before the first publish, the models are only stored and the method returns false. The
        // main-thread step of loadData applies them later.
        if (!remoteLoaded) {
            pendingModels = models
            return false
        }

        var updated = false
        val toRemovedList = arrayListOf<HomeLauncher2Bean>()
        for (model in models) {
            val bean = beans.firstOrNull { item ->
                val gameId = item.gameSummaryBean?.id

                if (gameId != null) {
                    model.gameId == gameId
                } else {
                    false
                }
            }

            if (bean != null) {
                bean.gameSummaryBean = model.gameInfo.toGameSummaryBean()
                bean.checkUpdate()
                updated = true
            }

            // Offline cards are collected during the loop and removed after it, so beans does not
            // change while the models are still being matched.
            bean?.let {
                // status 32: the game went offline
                if (model.status == 32) {
                    VLog.i(
                        TAG,
                        "offline, name: ${model.gameInfo.name}, gameID:${model.gameInfo.gameId}"
                    )
                    toRemovedList.add(bean)
                }
            }
        }

        if (toRemovedList.isNotEmpty()) {
            beans.removeAll(toRemovedList)
        }

        // Cleared after a full pass, so the replay in loadData applies a stored list at most once.
        pendingModels = null

        return updated
    }

    /**
     * Always creates a new card from the PackageInfo and inserts it at the index equal to the
     * pinned count. With 2 pinned games, the card lands at index 2, and the list is not re-sorted.
     */
    fun addInstalledGame(packageInfo: PackageInfo): HomeLauncher2Bean {
        val patch = PatchProxy.proxy(
            arrayOf(packageInfo),
            this,
            quickRedirect,
            false,
            23372
        )
        if (patch.isSupported) {
            return patch.result as HomeLauncher2Bean
        }
        val distIndex = 0 + topGameStore.getTopGames().size
        val newLocalBean = HomeLauncher2Bean.fromPackageInfo(packageInfo)
        beans.add(distIndex, newLocalBean)
        fetchGameSummary(newLocalBean)
        return newLocalBean
    }

    /**
     * Matches by package name, applies the new local data, re-checks for updates and requests a
     * fresh summary. Returns false when no card has that package.
     */
    fun updateLocalGame(localGame: LocalGame, packageInfo: PackageInfo): Boolean {
        val patch = PatchProxy.proxy(
            arrayOf(localGame, packageInfo),
            this,
            quickRedirect,
            false,
            23373
        )
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        val bean = beans.firstOrNull { item ->
            item.packageName == localGame.packageName
        }
        if (bean != null) {
            bean.updateLocalGameInfo(localGame, packageInfo)
            bean.checkUpdate()
            fetchGameSummary(bean)
            return true
        }

        return false
    }

    /**
     * 根据包名删除
     */
    fun removeByPackage(pkg: String): Boolean {
        val patch = PatchProxy.proxy(arrayOf(pkg), this, quickRedirect, false, 23358)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        topGameStore.getTopGames().removeAll {
            it.packageName == pkg
        }

        if (beans.removeAll { it.packageName == pkg }) {
            reportClick(pkg)
            return true
        }
        return false
    }

    /**
     * Allows at most 3 pinned games. The new priority is one above the first pinned entry, which
     * treats index 0 as the highest: a first entry with priority 4 gives 5, and an empty pinned
     * list gives 1. The bean moves to the front of both lists.
     */
    fun pinToTop(bean: HomeLauncher2Bean): Boolean {
        val patch = PatchProxy.proxy(arrayOf(bean), this, quickRedirect, false, 23371)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        val topGames = topGameStore.getTopGames()
        val topSize = topGames.size
        if (topSize >= 3) {
            ToastUtils2.show("超出上限，最多置顶3个游戏")
            return false
        }
        val topPriority = if (topSize > 0) {
            topGames[0].topPriority + 1
        } else 1
        bean.topPriority = topPriority
        topGames.add(0, bean)
        beans.remove(bean)
        beans.add(0, bean)
        logic.setTopPriority(bean, topPriority)

        ToastUtils2.show("置顶成功")
        return true
    }

    /**
     * 取消置顶
     */
    fun cancelTopGame(bean: HomeLauncher2Bean, callback: () -> Unit) {
        if (PatchProxy.proxy(
                arrayOf(bean, callback),
                this,
                quickRedirect,
                false,
                23359
            ).isSupported
        ) {
            return
        }
        bean.topPriority = 0
        val topGame = topGameStore.getTopGames().firstOrNull {
            it.gameSummaryBean?.id == bean.gameSummaryBean?.id
        }

        val topGame2 = topGame ?: topGameStore.getTopGames().firstOrNull {
            it.gameSummaryBean?.packageName == bean.packageInfo?.packageName
        }

        if (topGame2 != null) {
            topGameStore.getTopGames().remove(topGame2)
            logic.cancelTopGame(bean)
            VThreadExecutor.obtainCPUExecutor("homedata_manager_load_recent_game").execute(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 23343).isSupported) {
                        return
                    }
                    resort()
                    MainThreadHandler.getHandler().postAtFrontOfQueue(object : Runnable {
                        override fun run() {
                            if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 23342).isSupported) {
                                return
                            }
                            callback()
                        }
                    })
                }
            })
        } else {
            VLog.i(TAG, "cancelTopGame, not found: ${bean.gameName}")
        }
    }

    private fun resort() {
        if (PatchProxy.proxy(arrayOf<Any>(this), null, quickRedirect, true, 23369).isSupported) {
            return
        }
        sortBeans()
    }

    /**
     * From API 26 the list is sorted in place. Below that, it is copied, sorted and written back
     * with clear and addAll while holding this object's monitor.
     */
    private fun sortBeans() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 23360).isSupported) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            beans.sortWith(HomeLauncher2Comparators.priorityThenTimeComparator)
        } else {
            synchronized(this) {
                val copyList = ArrayList<HomeLauncher2Bean>(beans.size)
                copyList.addAll(beans)
                copyList.sortWith(HomeLauncher2Comparators.priorityThenTimeComparator)
                beans.clear()
                beans.addAll(copyList)
            }
        }
    }

    /**
     * Finds the card by game id when gameId is 0 or more, and otherwise by package name. An
     * unpinned card moves to the first slot after the pinned games; for example, with 1 pinned
     * game, a card at index 4 moves to index 1. A pinned card keeps its place. Returns false when
     * no card matches.
     */
    fun openSuccess(gameId: Long, pkg: String?): Boolean {
        val patch = PatchProxy.proxy(
            arrayOf(gameId, pkg),
            this,
            quickRedirect,
            false,
            23356
        )
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        VLog.d(TAG, "openSuc -> gameId = $gameId, pkg = $pkg")
        val target = if (gameId >= 0) {
            beans.firstOrNull {
                it.gameSummaryBean?.id == gameId
            }
        } else {
            beans.firstOrNull {
                it.packageName == pkg
            }
        }
        return if (target != null) {
            val bean = target

            if (bean.topPriority <= 0) {
                beans.remove(bean)
                beans.add(topGameStore.getTopGames().size, bean)
            }
            // Every found card is marked as opened, whether or not it was moved.
            logic.markOpened(bean)

            true
        } else false
    }

    private fun reportClick(pkg: String) {
        if (PatchProxy.proxy(arrayOf<Any>(pkg), this, quickRedirect, false, 23363).isSupported) {
            return
        }
        // The key is CLICK_ followed by the package name, and it is reset to false whenever a card
        // for that package or game is removed.
        AppSettingsStore.getDefault().putBoolean("CLICK_$pkg", false)
    }

    private fun fetchGameSummary(bean: HomeLauncher2Bean) {
        if (PatchProxy.proxy(arrayOf<Any>(bean), this, quickRedirect, false, 23366).isSupported) {
            return
        }
        // With a known game id the id is asked for again with the next request; otherwise the
        // summary is requested by package name.
        val gameId = bean.gameSummaryBean?.id
        if (gameId != null) {
            HomeListLoader.onLauncherGameUpdated(gameId)
        } else {
            VLog.i(TAG, "使用pkg去获取一次：$bean")
            // The list holds at most one entry. It stays empty when the bean has no package name,
            // and updateGameInfo then returns without a request.
            val pkg = mutableListOf<String>()

            bean.packageName?.let { name ->
                pkg.add(name)
            }

            updateGameInfo(pkg)
        }
    }

    /**
     * Requests game info for the given packages and writes each returned item into the card with
     * the same package name. The error callback only logs.
     */
    private fun updateGameInfo(pkgList: List<String>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(pkgList), this, quickRedirect, false, 23365).isSupported) {
            return
        }
        if (pkgList.isNullOrEmpty()) {
            VLog.d(TAG, "pkg list为空 不需要更新游戏信息")
            return
        }

        HomeListLoader.requestGameList(
            pkgList,
            false,
            0,
            { listBean: GameInfoBean.ListBean? ->
                listBean?.list?.let { list ->
                    for (bean in list) {
                        val target =
                            beans.firstOrNull {
                                bean.packageName == it.packageName
                            }

                        target?.let {
                            // Sets needUpdate when the installed versionCode is lower than the
                            // apk's versionCode: installed 10 against apk 12 gives true and also
                            // sets the item's bootMode to NATIVE. Equal or higher versions clear
                            // needUpdate.
                            if (it.versionCode < bean.apk.versionCode) {
                                it.needUpdate = true
                                bean.bootMode = "NATIVE"
                            } else {
                                it.needUpdate = false
                            }
                        }
                        // Copies the old summary's reports onto the new item before it replaces
                        // the summary. When no card matches, reports becomes null and no card
                        // changes.
                        bean.reports = target?.gameSummaryBean?.reports
                        target?.gameSummaryBean = bean
                    }
                }
            },
            { code, msg ->
                VLog.d(TAG, "Hl获取最新的游戏信息 -> code = $code, msg = $msg")
            }
        )
    }

    /**
     * Each access first consults PatchProxy and otherwise returns the lazily created helper, so
     * all DB calls in this class go through this getter.
     */
    private val logic
        get() = let {
            val patch = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 23375)
            if (patch.isSupported) {
                patch.result as HomeLaunch2GameDbHelper
            } else
                logicLazy
        }

}
