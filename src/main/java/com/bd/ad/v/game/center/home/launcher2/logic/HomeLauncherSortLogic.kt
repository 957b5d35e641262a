/*
 * Rebuilds the launcher list from the recently played entries: entries that fail the visibility
 * check are dropped, top-pinned entries go first, ordered by topPriorityComparator, and the rest
 * follow in their original order. The caller's launcherGameList is cleared and refilled in place,
 * then cut to 128 entries. While filtering, a pinned game that the API marks with status 32 loses
 * its pin and is taken out of topGameList, and the change is written back through
 * HomeLaunch2GameDbLogic.
 */
package com.bd.ad.v.game.center.home.launcher2.logic

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.home.launcher2.comparators.HomeLauncher2Comparators
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class HomeLauncherSortLogic {
    /**
     * 对启动器列表中的游戏进行排序（置顶游戏优先）
     */
    fun sortLauncherGamesByTop(
        recentPlayList: MutableList<HomeLauncher2Bean>,
        launcherGameList: MutableList<HomeLauncher2Bean>,
        topGameList: MutableList<HomeLauncher2Bean>,
        homeLaunch2GameDbLogic: HomeLaunch2GameDbLogic
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    recentPlayList,
                    launcherGameList,
                    topGameList,
                    homeLaunch2GameDbLogic
                ), this, quickRedirect, false, 23339
            ).isSupported
        ) return

        //把集合中的数据，按照置顶状态进行分开排序
        val hasTopList = mutableListOf<HomeLauncher2Bean>()
        val noTopList = mutableListOf<HomeLauncher2Bean>()

        val recentGameList = mutableListOf<HomeLauncher2Bean>()
        recentPlayList.forEach {
            if (shouldShowGame(it, topGameList, homeLaunch2GameDbLogic)) {
                recentGameList.add(it)
            }
        }
        recentGameList.forEach {
            if (it.isTopGame) {
                hasTopList.add(it)
            } else {
                noTopList.add(it)
            }
        }

        // Refills the caller's own list object rather than returning a new one, so anyone holding
        // a reference sees the new order.
        launcherGameList.clear()
        launcherGameList.addAll(hasTopList.sortedWith(HomeLauncher2Comparators.topPriorityComparator))
        launcherGameList.addAll(noTopList)
        trimLauncherGames(launcherGameList)
        VLog.i("NLEVEJavaExt", "sortLauncherGamesByTop-->启动区个数：${launcherGameList.size}")
    }

    /**
     * 对推荐游戏做个数上限处理
     */
    private fun trimLauncherGames(gameList: MutableList<HomeLauncher2Bean>) {
        if (PatchProxy.proxy(arrayOf<Any>(gameList), this, quickRedirect, false, 23340).isSupported) return
        // Keeps the first 128 entries; with 130 entries, indices 129 and then 128 are removed,
        // going from the end so that earlier indices do not shift.
        val initCount = gameList.size
        if (initCount > 128) {
            for (i in initCount - 1 downTo 128) {
                gameList.removeAt(i)
            }
        }
    }

    /**
     * 过滤本地不存在但是接口标记为下架的游戏，避免在启动区显示已经下架的游戏
     */
    private fun shouldShowGame(
        it: HomeLauncher2Bean,
        topGameList: MutableList<HomeLauncher2Bean>,
        homeLaunch2GameDbLogic: HomeLaunch2GameDbLogic
    ): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(it, topGameList, homeLaunch2GameDbLogic),
            this,
            quickRedirect,
            false,
            23341
        )
        if (patchProxyResult.isSupported) return patchProxyResult.result as Boolean

        // An entry with packageInfo is always shown and never looked up through GameModelManager.
        val gameSummaryBean = it.packageInfo

        if (gameSummaryBean != null) {
            return true
        } else {
            val game: GameSummaryBean? = it.gameSummaryBean
            game?.apply {
                // Without packageInfo, the game is shown only when GameModelManager knows its id;
                // an unknown id, or a missing gameSummaryBean, ends in the final return false.
                val gameShortInfo = GameModelManager.getInstance().getApiBeanById(id)
                gameShortInfo?.apply {
                    //native 游戏直接显示
                    if (this.isNative) {
                        return true
                    } else {
                        if (status == 32) { //过滤下架的
                            VLog.d(
                                "【启动器】_V2",
                                "filterGameCanShow -> 游戏下架过滤 = ${it}"
                            )
                            if (it.isTopGame) {
                                //取消置顶
                                it.topPriority = 0

                                // Returns straight after removeAt, so the list is not iterated
                                // again after it has changed.
                                for ((index, item) in topGameList.withIndex()) {
                                    if (item.gameSummaryBean?.id == game.id) {//在置顶列表中
                                        //进行数据库同步
                                        homeLaunch2GameDbLogic.addLauncherGame(topGameList.removeAt(index))
                                        return false
                                    }
                                }
                                return false
                            } else {
                                return false
                            }
                        } else {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
