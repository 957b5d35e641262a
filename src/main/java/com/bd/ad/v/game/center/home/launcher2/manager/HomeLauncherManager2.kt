/*
 * Keeps an in-memory list of launcher entries for locally installed games. Each entry pairs a
 * LocalGameManager query result with its PackageInfo, and packages that GameModelManager already
 * contains are skipped. A first query appends entries and reports them to onSuc. When an update
 * callback is given, a second query compares its result with the list and replaces the list
 * wholesale if anything differs. The other public methods add, remove, refresh, look up or persist
 * entries by package name.
 */
package com.bd.ad.v.game.center.home.launcher2.manager

import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.home.launcher2.logic.HomeLaunch2GameDbHelper
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.localgame.bean.LocalGame
import com.bd.ad.v.game.center.localgame.database.LocalGameRecord
import com.bd.ad.v.game.center.localgame.manager.LocalGameAccessChecker
import com.bd.ad.v.game.center.localgame.manager.LocalGameManager
import com.bd.ad.v.game.center.mine.helper.MineHelper
import com.bd.ad.v.game.center.mine.helper.PermissionListener
import com.bd.ad.v.game.center.utils.PackageUtil
import com.bytedance.news.common.settings.api.e
import com.bytedance.news.common.settings.f
import com.bytedance.news.common.settings.g
import java.util.concurrent.CopyOnWriteArrayList

/**
 * @description: 【启动器】
 */
class HomeLauncherManager2 {
    /**
     * Lazily created; only getDownloadedGameInfo uses it.
     */
    private val logic: HomeLaunch2GameDbHelper by lazy { HomeLaunch2GameDbHelper() }

    /**
     * 启动器游戏列表
     */
    private val homeGames = CopyOnWriteArrayList<HomeLauncher2Bean>()

    /**
     *  未获取扫描本地应用权限时，等待授权后再从本地加载游戏
     * @param onSuc 获取成功回调
     * @return unit
     */
    fun loadHomeGames(onSuc: (List<HomeLauncher2Bean>) -> Unit) {
        // Does nothing when permission is already held. The listener removes itself on the first
        // granted change, so a later grant does not load again; a denied change keeps it
        // registered. The load it starts passes no update callback.
        if (!LocalGameAccessChecker.hasPermission()) {
            MineHelper.addPermissionListener(object : PermissionListener {
                override fun onChanged(hasAccessPermission: Boolean) {
                    if (hasAccessPermission) {
                        MineHelper.removePermissionListener(this)
                        VLog.d("【启动器】", "onChanged: 获取到扫描本地应用权限，重新扫描启动区")
                        VThreadExecutor.obtainIOExecutor("homedata_manager_load_recent_game").execute {
                            loadLocalGames(onSuc, null)
                        }
                    }
                }
            })

            // SettingsUpdateListener is handed to f.a here; its callback later posts the
            // permission request.
            f.a(SettingsUpdateListener(), true)
        }
    }

    /**
     *  从本地加载游戏
     * @param onSuc 获取成功回调
     * @param onUpdate 获取游戏列表成功后 开始更新回调
     * @return unit
     */
    fun loadHomeGamesWithUpdate(onSuc: (List<HomeLauncher2Bean>) -> Unit, onUpdate: ((List<HomeLauncher2Bean>, List<HomeLauncher2Bean>) -> Unit)?) {
        // Without permission, neither callback is ever invoked.
        if (LocalGameAccessChecker.hasPermission()) {
            loadLocalGames(onSuc, onUpdate)
        }
    }

    /**
     * 1. 获取本地游戏列表，封装成HomeLauncher2Bean<br>
     * 2. 同步数据到[homeGames]<br>
     * 3. 根据[onUpdate]来判断要不要更新数据，如果需要，就应该判断　本地游戏列表是否变化（　游戏数　&& 游戏版本信息）<br>
     * 4. 如果游戏列表变化了，就更新列表
     * @param onSuc 获取成功回调
     * @param onUpdate 如果不为空，就需要更新数据
     */
    private fun loadLocalGames(onSuc: (List<HomeLauncher2Bean>) -> Unit, onUpdate: ((List<HomeLauncher2Bean>, List<HomeLauncher2Bean>) -> Unit)?) {
        val times = SystemClock.elapsedRealtime()
        // Drops games whose package GameModelManager contains and games with no PackageInfo.
        // Example: three local games, one held by GameModelManager and one with no PackageInfo,
        // give one bean.
        LocalGameManager.instance.queryGames(true) { localGameList ->
            val updateBean = localGameList.mapNotNull {
                if (GameModelManager.getInstance().containsPackage(it.packageName)) {
                    null
                } else {
                    PackageUtil.getPackageInfo(it.packageName)?.let { packageInfo ->
                        HomeLauncher2Bean.create(packageInfo, it)
                    }
                }
            }

            VLog.d("【启动器】_V2", "启动区获取本地应用耗时：${SystemClock.elapsedRealtime() - times} ms")

            // Results are appended to homeGames, not swapped in, and onSuc is skipped when nothing
            // qualified.
            updateBean.takeIf { it.isNotEmpty() }?.let {
                homeGames.addAll(it)
                onSuc.invoke(it)
            }

            // 更新数据
            onUpdate?.let { handleUpdateFrom(it) }
        }
    }

    /**
     * 更新启动区数据
     *
     * @param onUpdate 如果不为空，就需要更新数据
     */
    private fun handleUpdateFrom(onUpdate: (List<HomeLauncher2Bean>, List<HomeLauncher2Bean>) -> Unit) {
        LocalGameManager.instance.queryGames(false) { queriedGames ->
            val localGameList = queriedGames.filterNot { GameModelManager.getInstance().containsPackage(it.packageName) }

            // Different sizes always mean an update. Equal sizes with an empty list mean none.
            // Otherwise every queried game must find a stored PackageInfo with the same version
            // code and version name. Example: two stored and two queried, where one has
            // versionCode 5 against a stored 4, sets needUpdate.
            var needUpdate = false
            if (homeGames.size == localGameList.size) {
                if (homeGames.isNotEmpty()) {
                    // Entries with a null packageName are left out, so a queried game matching one
                    // of them counts as missing.
                    val packageInfoMap = HashMap<String, PackageInfo?>()
                    homeGames.forEach {
                        val pac = it.packageName
                        if (pac != null) {
                            packageInfoMap[pac] = it.packageInfo
                        }
                    }

                    for (game in localGameList) {
                        val packageInfo = packageInfoMap[game.packageName]
                        if (packageInfo != null) {
                            if (getVersionCode(packageInfo) != game.versionCode) {
                                needUpdate = true
                                break
                            }
                            if (packageInfo.versionName != game.versionName) {
                                needUpdate = true
                                break
                            }
                        } else {
                            needUpdate = true
                            break
                        }
                    }
                }
            } else {
                // 数量不同就肯定要更新
                needUpdate = true
            }

            VLog.d("【启动器】_V2", "handleUpdateLocalGame process 更新游戏列表:${needUpdate}")

            if (needUpdate) {


                // The old contents are copied before the clear below, so the callback receives the
                // previous list and not an empty one.
                val oldData = CopyOnWriteArrayList<HomeLauncher2Bean>()
                oldData.addAll(homeGames)

                val newPlayGames = CopyOnWriteArrayList<HomeLauncher2Bean>()
                // Games whose PackageInfo cannot be read are dropped, so newPlayGames can be
                // shorter than localGameList.
                localGameList.forEach {
                    PackageUtil.getPackageInfo(it.packageName)?.let { packageInfo ->
                        newPlayGames.add(
                            HomeLauncher2Bean.create(
                                packageInfo,
                                it
                            )
                        )
                    }
                }

                homeGames.clear()
                homeGames.addAll(newPlayGames)

                onUpdate(oldData, newPlayGames)
            }
        }
    }

    /**
     * Uses longVersionCode on API 28 and above. Older releases only offer the int versionCode,
     * which is widened here so both branches compare as Long.
     */
    private fun getVersionCode(packageInfo: PackageInfo): Long {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    }

    /**
     * 插件游戏已在本地游戏列表中时，查找其下载信息
     */
    fun getDownloadedGameInfo(shortInfo: GameShortInfo): DownloadedGameInfo? {
        // Returns null in three cases: the package is not in the list, no download model is found,
        // or the model has no gameInfo. The third case is logged with the game id.
        val moduleStruct = homeGames.find { it.packageName == shortInfo.packageName }
        return moduleStruct?.let { module ->
            VLog.d("【启动器】", "onPluginGameAdded -> 已存在本地游戏中, 尝试关联")

            val gameDownloadModel: GameDownloadModel? = logic.findDownloadModelByShortInfo(shortInfo)
            gameDownloadModel?.gameInfo ?: let {
                VLog.e("【启动器】", "onPluginGameAdded -> 获取游戏信息失败, gameId = ${shortInfo.gameId}")
                null
            }
        }
    }

    /**
     * 添加本地游戏数据
     *
     * @param game 本地游戏
     */
    fun addLocalGame(game: LocalGame): PackageInfo? {
        // The entry is added only when PackageInfo exists, so a null return tells the caller
        // nothing was added.
        val packageInfo = PackageUtil.getPackageInfo(game.packageName)
        packageInfo?.let {
            homeGames.add(HomeLauncher2Bean.create(packageInfo, game))
        }
        return packageInfo
    }

    /**
     * 重新从PMS获取游戏安装信息
     *
     * @param game 已安装的本地化信息
     * @return 新的安装信息
     */
    fun refreshPackageInfo(game: LocalGame): PackageInfo? {
        // Finds the first entry with the same package. When there is none, it returns null without
        // asking for package info. When the lookup returns null, the entry keeps its old
        // PackageInfo.
        var pos = -1
        for ((index, module) in homeGames.withIndex()) {
            if (module.packageName == game.packageName) {
                pos = index
                break
            }
        }

        if (pos == -1) return null

        return PackageUtil.getPackageInfo(game.packageName)?.also {
            homeGames[pos].packageInfo = it
        }
    }

    fun removeLocalGame(game: LocalGame) {
        // Removes every entry with that package, not just the first.
        homeGames.removeAll { it.packageName == game.packageName }
    }

    fun updateTopPriority(bean: HomeLauncher2Bean) {
        // Only native games with a package name are persisted. topPriority is stored in a Bundle
        // under the key "topPriority", inside a LocalGameRecord passed to LocalGameManager.
        if (bean.isNativeGame) {
            bean.packageName?.let { packageName ->
                LocalGameManager.instance.updateGameBundle(
                    LocalGameRecord(
                        packageName, Bundle().apply {
                            putInt("topPriority", bean.topPriority)
                        }
                    )
                )
            }
        }
    }

    private class SettingsUpdateListener : g {
        /**
         * Passes itself to f.a on its first callback. It then posts a permission request for the
         * home-page scene on the main thread after MineHelper's delay. A negative delay means no
         * request is posted.
         */
        override fun onSettingsUpdate(settings: e) {
            // 取消监听
            f.a(this)

            val task = FromHomeTask(GameShowScene.HOME_PAGE.value)
            val delay = MineHelper.getPermissionRequestDelay()
            if (delay >= 0) {
                MainThreadHandler.getHandler().postDelayed(task, delay)
            }
        }

        /**
         * Carries the scene value so MineHelper.requestPermission knows which page asked.
         */
        private class FromHomeTask(private val fromHome: String) : Runnable {
            override fun run() {
                MineHelper.requestPermission(fromHome)
            }
        }
    }


}
