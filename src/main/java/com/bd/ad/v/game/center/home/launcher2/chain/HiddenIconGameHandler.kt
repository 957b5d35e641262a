/*
 * Finds installed apps that answer a hidden-icon query intent and stores those not already held by
 * GameModelManager as result.nativeGameList, then passes control to the next handler. The run
 * method checks HiddenIconState first. Once a query yields no such apps, markHiddenIconsFetched
 * sets that flag, so later runs skip the query and leave nativeGameList null. Each method first
 * offers the call to PatchProxy and returns at once if it reports the call as supported; a handled
 * run neither fills the result nor calls runNext.
 */
package com.bd.ad.v.game.center.home.launcher2.chain

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.home.launcher.state.HiddenIconState
import com.bd.ad.v.game.center.utils.PackageUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class HiddenIconGameHandler(result: HomeLauncherResult, next: LauncherChainHandler? = null) :
    LauncherChainHandler(result, next) {

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 23035)
                .isSupported
        ) {
            return
        }
        // When the flag is already set, nativeGameList becomes null rather than an empty list, so
        // HomeItemBuildHandler adds no native games and skips its native-list lookup.
        if (HiddenIconState.isFetched()) {
            // 是否已经处理过隐藏图标
            result.nativeGameList = null
            VLog.d("【启动器】_V2", "之前已经获取过本地隐藏图标游戏")
            runNext()
            return
        }

        val start = SystemClock.elapsedRealtime()
        val app: VApplication = VApplication.getInstance()
        val packageManager: PackageManager = app.packageManager

        val packageByHideIcon: List<String> = queryHiddenPackageNames(packageManager)

        val localPackages: MutableList<PackageInfo> = mutableListOf()
        //过滤本地已存在对应应用
        for (packageByHideIconItem in packageByHideIcon) {
            // Blank names are skipped, and a name is kept only when PackageUtil returns info for
            // it and GameModelManager doesn't hold it. For example, candidates [a, "", b] with b
            // already held yield only the info for a.
            if (packageByHideIconItem.isNotEmpty()) {
                PackageUtil.getPackageInfo(packageByHideIconItem)?.let {
                    if (!GameModelManager.getInstance().containsPackage(packageByHideIconItem)) {
                        localPackages.add(it)
                    }
                }
            }
        }

        result.nativeGameList = localPackages
        val duration: Long = SystemClock.elapsedRealtime() - start

        // The flag is set only when nothing was kept, so the query repeats on every later run for
        // as long as it keeps finding untracked packages.
        if (localPackages.isEmpty()) {
            markHiddenIconsFetched()
        }

        VLog.d("【启动器】_V2", "获取本地隐藏游戏完成 -> 耗时${duration}ms")
        runNext()
    }

    private fun queryHiddenPackageNames(packageManager: PackageManager): List<String> {
        val proxyResult: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(packageManager), this, changeQuickRedirect, false, 23033)
        if (proxyResult.isSupported) {
            return proxyResult.result as List<String>
        }
        // Activities matching this action and data URI under MATCH_DEFAULT_ONLY supply the
        // candidates. Entries without activity info or a package name are dropped, and a null
        // query result becomes an empty list.
        val queryIntent = Intent("mmy.hide.action")
        queryIntent.data = Uri.parse("hideIcon://mmy.hide")
        return packageManager.queryIntentActivities(queryIntent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.map { it?.activityInfo?.packageName }?.filterNotNull() ?: emptyList()
    }

    private fun markHiddenIconsFetched() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 23034).isSupported) {
            return
        }
        HiddenIconState.setFetched(true)
    }

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
