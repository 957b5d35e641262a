/*
 * Keeps an in-memory list of installed games and a second list of hide games, backed by
 * LocalGameDatabase. loadGames and queryGames either serve those lists from the database cache or
 * rescan installed apps through GameFetcher and GameInfoFetcher. After a rescan, the scan is
 * merged with the stored rows, so rows keep their saved fields, new games are inserted and
 * vanished ones deleted. Later install, update, remove and game-open events change the database
 * first, then the lists, then notify the registered LocalGameCallbacks. Any game whose gameId is
 * still 0 is looked up through LocalGameInfoManager, and the id is written back with
 * updateGameBundle.
 */
package com.bd.ad.v.game.center.localgame.manager

import android.os.Bundle
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.event.game.GameOpenEvent
import com.bd.ad.v.game.center.home.launcher2.helper.GameOpenNotifier
import com.bd.ad.v.game.center.localgame.bean.LocalGame
import com.bd.ad.v.game.center.localgame.callback.LocalGameCallback
import com.bd.ad.v.game.center.localgame.callback.LocalGameCallbacks
import com.bd.ad.v.game.center.localgame.database.LocalGameDatabase
import com.bd.ad.v.game.center.localgame.database.LocalGameRecord
import com.bd.ad.v.game.center.localgame.fetch.GameFetcher
import com.bd.ad.v.game.center.localgame.fetch.GameInfoFetcher
import com.bd.ad.v.game.center.mine.helper.LocalGameInfoManager
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.utils.AppUtils
import com.bd.ad.v.game.center.utils.PackageUtil
import io.reactivex.Single
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * <p>
 *     已安装的游戏管理
 * </p>
 */
class LocalGameManager private constructor() {

    /**
     * Every known game, including hide games; null until the first load builds it.
     */
    private var localGames: CopyOnWriteArrayList<LocalGame>? = null

    /**
     * Built by initGameLists and reloadFromDb from games whose isHideGame() is true, but
     * loadLocalGames fills it with the whole fetchLocalGames result.
     */
    private var hiddenGames: CopyOnWriteArrayList<LocalGame>? = null

    /**
     * Becomes true only inside syncGames, after a full scan has been merged with the database.
     */
    var isCacheLoaded = false
        private set

    private var dataLoaded = false

    private val callbacks: LocalGameCallbacks by lazy { LocalGameCallbacks() }
    private val fetcher: GameFetcher by lazy { GameFetcher() }
    private val fetchHelper: GameInfoFetcher by lazy { GameInfoFetcher() }

    init {
        // The manager is a single eager instance, so it stays registered with EventBus for the
        // life of the process.
        EventBus.getDefault().register(this)
    }

    /**
     * Records a last-open time only for packages that GameModelManager does not track;
     * GameOpenNotifier is told about every event either way.
     */
    @Subscribe
    fun onGameOpenEvent(gameOpenEvent: GameOpenEvent) {
        gameOpenEvent.packageName?.apply {
            if (!GameModelManager.getInstance().containsPackage(this)) {
                recordGameOpen(this)
            }
        }
        GameOpenNotifier.onGameOpenEvent(gameOpenEvent)
    }

    /**
     * With access enabled and cacheAvailable plus isLoaded, the result is a copy of localGames,
     * read from the database only if the list is still null. Otherwise a full scan is run through
     * fetcher.runSync, with the negation of cacheAvailable as its first argument, and the merged
     * list is returned; a failed scan yields an empty list. With access disabled, the path through
     * loadLocalGames is used instead.
     */
    fun loadGames(cacheAvailable: Boolean, onResult: (List<LocalGame>) -> Unit) {
        if (LocalGameAccessChecker.isEnabled()) {
            synchronized(LocalGameManager::class.java) {
                if (cacheAvailable && LocalGameAccessChecker.isLoaded) {
                    if (localGames == null) {
                        reloadFromDb()
                    }
                    onResult.invoke(localGames!!.toList())
                } else {
                    fetcher.runSync(cacheAvailable.not(), {
                        onResult.invoke(syncGames(fetchHelper.fetchAll()))
                    }, {
                        onResult.invoke(emptyList())
                    })
                }
            }
        } else {
            onResult.invoke(loadLocalGames(cacheAvailable))
        }
    }

    /**
     * Works like loadGames but returns only games with isNormalGame() true, and returns an empty
     * list at once when access is disabled.
     */
    fun queryGames(cacheAvailable: Boolean, onResult: (List<LocalGame>) -> Unit) {
        if (!LocalGameAccessChecker.isEnabled()) {
            return onResult.invoke(emptyList())
        }
        synchronized(LocalGameManager::class.java) {
            if (cacheAvailable && LocalGameAccessChecker.isLoaded) {
                if (localGames == null) {
                    reloadFromDb()
                }
                onResult.invoke(getNormalGames())
            } else {
                fetcher.runSync(cacheAvailable.not(), {
                    syncGames(fetchHelper.fetchAll())
                    onResult.invoke(getNormalGames())
                }, {
                    onResult.invoke(emptyList())
                })
            }
        }
    }

    /**
     * Filters localGames on every call, so callers get a fresh list; it is empty when localGames
     * is null.
     */
    private fun getNormalGames(): List<LocalGame> {
        val games = mutableListOf<LocalGame>()
        localGames?.forEach {
            if (it.isNormalGame()) {
                games.add(it)
            }
        }
        return games
    }

    /**
     * isDbReady is read before taking the class lock, so the branch chosen inside the lock uses
     * that earlier value.
     */
    private fun loadLocalGames(cacheAvailable: Boolean): List<LocalGame> {
        val isDbReady = LocalGameAccessChecker.isDbReady
        synchronized(LocalGameManager::class.java) {
            if (cacheAvailable && isDbReady) {
                // 从数据库读取
                if (hiddenGames == null) {
                    // The cached path queries the database only while hiddenGames is still null;
                    // after that, the list already in memory is reused.
                    hiddenGames = CopyOnWriteArrayList(
                        LocalGameDatabase.getInstance()
                            .queryByTypes(listOf(1, 3))
                    )
                }
            } else {
                // 读取本地应用信息
                hiddenGames = CopyOnWriteArrayList(fetchHelper.fetchLocalGames()).also {
                    if (!isDbReady) {
                        // 第一次加载, 直接保存全部
                        LocalGameDatabase.getInstance().insertAll(it)
                        // After a first full insert, isMigrated is set; together with isDbReady,
                        // this lets later calls take the cached path.
                        LocalGameAccessChecker.isMigrated = true
                    } else {
                        // 数据库有数据, 同步更新
                        saveGamesToDb(it)
                    }
                }
                // 获取gameId
                fetchGameIds(hiddenGames)
                dataLoaded = true
            }
        }
        // This runs outside the lock and merges hiddenGames into localGames; the copy returned to
        // the caller is hiddenGames.
        rebuildGameList()
        return hiddenGames!!.toList()
    }

    /**
     * 同步到数据库
     */
    private fun saveGamesToDb(list: List<LocalGame>) {
        // Three-way diff against stored rows of types 1 and 3. For example, with stored {A,B} and
        // a scan of {B,C}, B takes its stored fields and is updated, C is inserted, and A is left
        // in persist and deleted.
        val persist = LocalGameDatabase.getInstance()
            .queryByTypes(listOf(1, 3))
        list.forEach { newGame ->
            val oldIndex = persist.indexOf(newGame)
            if (oldIndex >= 0) {
                newGame.updateFormDb(persist[oldIndex])
                LocalGameDatabase.getInstance().update(newGame)
                persist.removeAt(oldIndex)
            } else {
                LocalGameDatabase.getInstance().insert(newGame)
            }
        }
        LocalGameDatabase.getInstance().delete(persist)
    }

    /**
     * When localGames exists, its hide games are removed and replaced by hiddenGames, and the
     * other games are kept. Removing inside forEach works because a CopyOnWriteArrayList iterates
     * over a snapshot. When localGames is null, it becomes a copy of hiddenGames.
     */
    private fun rebuildGameList() {
        localGames?.run {
            forEach {
                if (it.isHideGame()) {
                    localGames?.remove(it)
                }
            }
            localGames?.addAll(hiddenGames!!)
        } ?: also {
            localGames = CopyOnWriteArrayList(hiddenGames)
        }
    }

    /**
     * 同步游戏信息
     */
    private fun syncGames(games: List<LocalGame>): List<LocalGame> {
        // First load: stored rows of types 1 and 3 pass their saved fields to the matching scanned
        // games. Then the table is cleared and the whole scan is inserted fresh. The iterator
        // removes each row from the queried list as it goes.
        if (!LocalGameAccessChecker.isLoaded) {
            // 读取本地游戏列表
            LocalGameDatabase.getInstance().queryByTypes(listOf(1, 3))
                .takeIf(MutableList<LocalGame>::isNotEmpty)
                ?.apply {
                    val iterator = iterator()
                    while (iterator.hasNext()) {
                        val game = iterator.next()
                        val index = games.indexOf(game)
                        if (index >= 0) {
                            games[index].updateFormDb(game)
                        }
                        iterator.remove()
                    }
                    // 清空数据库
                    LocalGameDatabase.getInstance().clearAll()
                }
            // 初始化列表
            initGameLists(games)
            // 第一次加载, 直接保存全部
            LocalGameDatabase.getInstance().insertAll(games)
            // These flags make later loadGames and queryGames calls take the cached path instead
            // of rescanning.
            LocalGameAccessChecker.isLoaded = true
            LocalGameAccessChecker.isMigrated = true
            fetchGameIds(games)
            dataLoaded = true
            isCacheLoaded = true
            return games
        }

        // On later loads, the scan is diffed against every stored row, and the database contents
        // are returned rather than the scan itself.
        dataLoaded = true
        isCacheLoaded = true
        return syncWithDbAndReload(games)
    }

    /**
     * 重建列表
     */
    private fun initGameLists(list: List<LocalGame>) {
        // Both lists are replaced, not cleared. A hide game goes into both lists, so hiddenGames
        // is a subset of localGames.
        localGames = CopyOnWriteArrayList()
        hiddenGames = CopyOnWriteArrayList()
        list.forEach {
            if (it.isHideGame()) {
                hiddenGames?.add(it)
            }
            localGames?.add(it)
        }
    }

    /**
     * Scans localGames by default and returns the first match; it returns null when the list is
     * null or has no game with that package name.
     */
    fun findGameByPackage(packageName: String, games: List<LocalGame>? = localGames): LocalGame? {
        return games?.firstOrNull { it.packageName == packageName }
    }

    /**
     * 重新从数据库获取
     */
    private fun syncWithDbAndReload(list: List<LocalGame>): List<LocalGame> {
        // Same update, insert and delete diff as saveGamesToDb, but against all rows, not only
        // types 1 and 3.
        val persist = LocalGameDatabase.getInstance().all
        list.forEach { newGame ->
            val oldIndex = persist.indexOf(newGame)
            if (oldIndex >= 0) {
                newGame.updateFormDb(persist[oldIndex])
                LocalGameDatabase.getInstance().update(newGame)
                persist.removeAt(oldIndex)
            } else {
                LocalGameDatabase.getInstance().insert(newGame)
            }
        }
        LocalGameDatabase.getInstance().delete(persist)
        return reloadFromDb()
    }

    /**
     * The database becomes the source for both lists. Any row with gameId 0 then starts an id
     * lookup.
     */
    private fun reloadFromDb(): List<LocalGame> {
        localGames = CopyOnWriteArrayList()
        hiddenGames = CopyOnWriteArrayList()
        return LocalGameDatabase.getInstance().all.apply {
            forEach {
                if (it.isHideGame()) {
                    hiddenGames?.add(it)
                }
                localGames?.add(it)
            }
            fetchGameIds(this)
        }
    }

    /**
     * Only the lastOpenTime key is sent, so applyTo changes just that field.
     */
    private fun recordGameOpen(packageName: String) {
        val extras = Bundle().apply {
            putLong("lastOpenTime", System.currentTimeMillis())
        }
        updateGameBundle(LocalGameRecord(packageName, extras))
    }

    /**
     * The first non-null list wins. Once localGames exists, a package missing from it is not
     * written, and the other branches are not tried. The database is updated directly only when
     * neither list exists and the database has been loaded or is ready.
     */
    fun updateGameBundle(localGameUpdateBundle: LocalGameRecord) {
        localGames?.also {
            updateGameInList(localGameUpdateBundle, it)
        } ?: hiddenGames?.also {
            updateGameInList(localGameUpdateBundle, it)
        } ?: also {
            if (LocalGameAccessChecker.isLoaded
                || LocalGameAccessChecker.isDbReady
            ) {
                LocalGameDatabase.getInstance()
                    .update(localGameUpdateBundle) {
                        it?.also { callbacks.onGameUpdated(it) }
                    }
            }
        }
    }

    private fun updateGameInList(
        localGameUpdateBundle: LocalGameRecord,
        list: List<LocalGame>?
    ) {
        // An unknown package leaves both the list and the database untouched.
        val game = list?.find {
            it.packageName == localGameUpdateBundle.packageName
        } ?: return
        // Writing to the database and notifying callbacks happen only when applyTo reports a
        // change. Callbacks fire only if the database update returns a game.
        if (localGameUpdateBundle.applyTo(game)) {
            LocalGameDatabase.getInstance()
                .update(game) {
                    it?.also { callbacks.onGameUpdated(it) }
                }
        }
    }

    /**
     * Registers a listener for the onGameAdded, onGameUpdated and onGameRemoved events sent by
     * this manager.
     */
    fun addCallback(localGameCallback: LocalGameCallback) {
        callbacks.addCallback(localGameCallback)
    }

    fun removeCallback(localGameCallback: LocalGameCallback) {
        callbacks.removeCallback(localGameCallback)
    }

    /**
     * 添加已安装游戏
     */
    fun addInstalledGame(packageName: String) {
        // Nothing happens before the first full load, and nothing happens if the package can no
        // longer be resolved.
        if (!LocalGameAccessChecker.isLoaded) {
            return
        }
        val packageInfo = PackageUtil.getPackageInfo(packageName) ?: return
        // The database lookup runs on the IO scheduler. A missing row is turned into an error, so
        // the second subscribe branch handles new games.
        Single.create<LocalGame> { emitter ->
            LocalGameDatabase.getInstance().findByPackage(packageName)?.apply {
                emitter.onSuccess(this)
            } ?: also {
                emitter.onError(Throwable("数据库没有包名为${packageName}的游戏"))
            }
        }.let { with(AppUtils) { it.subscribeOnIo() } }
            .subscribe({
                // A stored game is rebuilt from the current package info, then takes its saved
                // fields from the row before it is written back.
                val newGame = LocalGame.fromPackageInfo(packageInfo)
                newGame.updateFormDb(it)
                LocalGameDatabase.getInstance()
                    .update(newGame) {
                        it?.also { g -> updateGame(g) }
                    }
            }, {
                // A game not in the database is added only if its package appears in
                // requestedPackages. It goes into memory and the database, callbacks are told, and
                // its id is requested.
                if (fetchHelper.requestedPackages().contains(packageName)) {
                    val game = LocalGame.fromPackageInfo(packageInfo)
                    upsertGame(game)
                    LocalGameDatabase.getInstance().insert(game)
                    callbacks.onGameAdded(game)
                    fetchGameIds(listOf(game))
                }
            })
    }

    /**
     * 更新已安装游戏
     */
    fun updateInstalledGame(packageName: String) {
        // Unlike addInstalledGame, this does not check isLoaded. The app label is used as the
        // name, with the package name as a fallback. The stored row's name, install time and
        // version are refreshed.
        val packageInfo = PackageUtil.getPackageInfo(packageName)
        packageInfo?.run {
            val context = VApplication.getInstance()
            val pm = context.packageManager
            val record = LocalGameRecord(packageName, Bundle().apply {
                putString("gameName", applicationInfo?.loadLabel(pm)?.toString() ?: packageName)
                putLong("installTime", firstInstallTime)
                putLong("versionCode", versionCode.toLong())
                putString("versionName", versionName)
            })
            LocalGameDatabase.getInstance()
                .update(record) { game ->
                    game?.also { updateGame(game) }
                }
        }
    }

    /**
     * Memory is updated before callbacks run, so listeners that read localGames see the new game.
     */
    private fun updateGame(game: LocalGame) {
        upsertGame(game)
        callbacks.onGameUpdated(game)
    }

    /**
     * Replaces an equal entry or appends a new one. A hide game is placed in both lists, and
     * nothing happens to a list that is still null.
     */
    private fun upsertGame(game: LocalGame) {
        var hideListIndex = -1
        if (game.isHideGame()) {
            hideListIndex = hiddenGames?.indexOf(game) ?: -1
            if (hideListIndex >= 0) {
                hiddenGames?.set(hideListIndex, game)
            } else {
                hiddenGames?.add(game)
            }
        }
        val listIndex = localGames?.indexOf(game) ?: -1
        if (listIndex >= 0) {
            localGames?.set(listIndex, game)
        } else {
            localGames?.add(game)
        }
    }

    /**
     * 移除已安装游戏
     */
    fun removeGame(packageName: String) {
        // The database delete comes first; memory is changed and onGameRemoved is sent only when
        // it returns the deleted game.
        LocalGameDatabase.getInstance()
            .delete(packageName) {
                it?.also { game ->
                    localGames?.remove(game)
                    if (game.isHideGame()) {
                        hiddenGames?.remove(game)
                    }
                    // 删除成功, 分发事件
                    callbacks.onGameRemoved(game)
                }
            }
    }

    /**
     * 获取所有游戏信息
     */
    private fun fetchGameIds(games: List<LocalGame>?) {
        // Builds a comma-joined list of packages whose gameId is 0. For example, A and B give
        // "A,B," and the trailing comma is then removed.
        val pkg = StringBuilder()
        games?.forEach {
            if (it.gameId == 0L) {
                pkg.append(it.packageName).append(",")
            }
        }
        if (pkg.isNotEmpty()) {
            // 去掉最后的逗号
            pkg.deleteCharAt(pkg.length - 1)
            LocalGameInfoManager.getInstance()
                .getGameInfo(
                    pkg.toString(),
                    object : LocalGameInfoManager.GameInfoCallback {
                        override fun onGetGameInfoSuccess(map: Map<String, GameSummaryBean>?) {
                            games?.forEach {
                                if (it?.gameId == 0L) {
                                    val gameInfo = map?.get(it.packageName)
                                    // A package missing from the reply, or a null map, gets -1.
                                    // Because only 0 ids are collected, that package is not
                                    // requested again.
                                    val gameId = if (map == null || gameInfo == null) {
                                        -1L
                                    } else {
                                        gameInfo.id
                                    }
                                    it.gameId = gameId
                                    // 保存到本地
                                    val packageName = it.packageName
                                    val bundle = Bundle().apply {
                                        putLong("gameId", it.gameId)
                                    }
                                    // Saved through updateGameBundle, which writes to whichever
                                    // list exists or to the database.
                                    updateGameBundle(LocalGameRecord(packageName, bundle))
                                }
                            }
                        }
                    })
        }
    }

    companion object {
        /**
         * Created eagerly, so the constructor's EventBus registration happens the first time the
         * companion is used.
         */
        val instance: LocalGameManager = LocalGameManager()
    }
}
