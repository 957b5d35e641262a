/*
 * Merges the three game lists in HomeLauncherResult into one HomeLauncher2Bean list, derives the
 * pinned games from it, sorts it, and writes both lists back before passing control on. It depends
 * on earlier handlers having set localGameList, nativeGameList and inAppGameList; any list left
 * null adds nothing. A downloaded game takes its PackageInfo and install time from a local-list
 * match by package name first, and from the native list only when there is no local match.
 */
package com.bd.ad.v.game.center.home.launcher2.chain

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.home.launcher2.comparators.HomeLauncher2Comparators
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.localgame.manager.LocalGameManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.ArrayList
import java.util.Collections

class HomeItemBuildHandler(result: HomeLauncherResult, next: LauncherChainHandler? = null) :
    LauncherChainHandler(result, next) {

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 23037)
                .isSupported
        ) {
            return
        }

        val recentPlayList: MutableList<HomeLauncher2Bean> = ArrayList()

        // Local entries come first, each paired with the LocalGameManager record for its package,
        // which may be absent.
        result.localGameList?.forEach {
            recentPlayList.add(
                HomeLauncher2Bean.fromInstalledPackage(
                    it,
                    LocalGameManager.instance.findGameByPackage(it.packageName)
                )
            )
        }
        result.nativeGameList?.forEach {
            recentPlayList.add(HomeLauncher2Bean.fromPackageInfo(it))
        }
        result.inAppGameList?.forEach {
            val ele = HomeLauncher2Bean.fromDownloadedGame(it)
            // Matching is by package name only; a local match wins, so the native list is searched
            // only when this stays null.
            var elePackageInfo = result.localGameList?.find { ai -> ai.packageName == it.packageName }
            if (elePackageInfo != null) {
                //本地应用中存在对应应用
                ele.packageInfo = elePackageInfo
                //更新安装时间
                ele.installTime = elePackageInfo.firstInstallTime
            }
            if (elePackageInfo == null && result.nativeGameList != null) {
                //本地应用中不存在，但是原生隐藏图标列表中存在对应应用
                elePackageInfo = result.nativeGameList?.find { ai -> ai.packageName == it.packageName }
                if (elePackageInfo != null) {
                    ele.packageInfo = elePackageInfo
                    //更新安装时间
                    ele.installTime = elePackageInfo.firstInstallTime
                }
            }
            // The bean is added whether or not a package matched; an unmatched bean keeps the
            // fields fromDownloadedGame gave it.
            recentPlayList.add(ele)
        }

        VLog.d("【启动器】_V2", "启动区游戏个数 -> ${recentPlayList.size}")

        //获取所有有效置顶游戏
        val topGameList = filterTopPriorityBeans(recentPlayList)

        result.topGameList = topGameList

        //对所有游戏进行排序
        Collections.sort(recentPlayList, HomeLauncher2Comparators.lastOpenTimeComparator)

        result.recentPlayList = recentPlayList

        runNext()
    }

    private fun filterTopPriorityBeans(list: List<HomeLauncher2Bean>): List<HomeLauncher2Bean>? {
        val proxyResult: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 23036)
        if (proxyResult.isSupported) {
            return proxyResult.result as List<HomeLauncher2Bean>?
        }
        // Empty input gives null, while non-empty input with no positive topPriority gives an
        // empty list. For example, beans with priorities 0, 2 and 1 keep the last two, ordered by
        // topPriorityComparator.
        if (list.isEmpty()) {
            return null
        }

        val result = ArrayList<HomeLauncher2Bean>()
        list.forEach {
            if (it.topPriority > 0) {
                result.add(it)
            }
        }

        Collections.sort(result, HomeLauncher2Comparators.topPriorityComparator)

        return result
    }

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
