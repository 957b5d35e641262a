/*
 * Finds installed packages that answer a hidden-icon intent and merges them with server game
 * summaries into launcher beans. loadHiddenPackages moves the package scan off the main thread,
 * and the scan appends the PackageInfo objects it finds to a shared copy-on-write list.
 * applySummaries then runs mergeSummaries on the main thread; it matches summaries to that list by
 * package name, builds beans and starts downloads. The HiddenIconState loaded flag ties the steps
 * together: once it is set, a new scan reports null without querying. loadHiddenPackages has to
 * finish before applySummaries, or the list is empty and nothing matches.
 */
package com.bd.ad.v.game.center.home.launcher2.manager

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.home.launcher.state.HiddenIconState
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.utils.PackageUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class HiddenLauncherManager {
    companion object {
        /**
         * Each method passes this to PatchProxy.proxy, and when the result reports isSupported the
         * method returns at once (or returns the proxy result) instead of running its own body.
         */
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Copy-on-write because it is filled on an IO thread and later read and trimmed on the main
     * thread in mergeSummaries.
     */
    // The getter of the lazy delegate would clash with getPackageInfoList() below.
    @get:JvmName("lazyPackageInfoList")
    private val packageInfoList by lazy {
        CopyOnWriteArrayList<PackageInfo>()
    }

    /**
     * The callback runs on the IO executor when this is called from the main thread, and otherwise
     * on the caller's thread.
     */
    fun loadHiddenPackages(onSuccess: (List<PackageInfo>?) -> Unit) {
        if (PatchProxy.proxy(arrayOf(onSuccess), this, patchRedirect, false, 23382).isSupported) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            VThreadExecutor.obtainIOExecutor("homedata_manager_load_recent_game")
                .execute {
                    if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 23376).isSupported) return@execute
                    queryHiddenPackages(onSuccess)
                }
        } else {
            queryHiddenPackages(onSuccess)
        }
    }

    private fun queryHiddenPackages(onSuccess: (List<PackageInfo>?) -> Unit) {
        if (PatchProxy.proxy(arrayOf(onSuccess), this, patchRedirect, false, 23387).isSupported) return
        // The flag is set by an empty scan, by applySummaries or by mergeSummaries, so callers
        // must read null as "nothing new" rather than as a failure.
        if (HiddenIconState.isLoaded()) {
            VLog.d("【启动器】", "之前已经获取过本地隐藏图标游戏")
            onSuccess(null)
            return
        }
        val start = SystemClock.elapsedRealtime()
        val context = VApplication.getInstance()
        val packageManager = context.packageManager
        val packageNames = queryHiddenPackageNames(packageManager)

        val result = ArrayList<PackageInfo>()
        packageNames.forEach { pkg ->
            if (pkg.isNotEmpty()) {
                val packageInfo = PackageUtil.getPackageInfo(pkg)
                // Packages that GameModelManager already tracks are skipped, so only installed
                // packages it does not know about become hidden entries.
                if (packageInfo != null && !GameModelManager.getInstance().containsPackage(pkg)) {
                    result.add(packageInfo)
                }
            }
        }
        val cost = SystemClock.elapsedRealtime() - start
        // An empty scan sets the flag at once because there is nothing to merge. A non-empty scan
        // leaves the flag unset until the merge and appends to the list without clearing it.
        if (result.isEmpty()) {
            setHiddenLoaded()
        } else {
            getPackageInfoList().addAll(result)
        }
        VLog.d(
            "【启动器】",
            "获取本地隐藏游戏完成 -> 耗时${cost}ms, size:${result.size}"
        )
        onSuccess(result)
    }

    fun applySummaries(
        summaries: List<GameSummaryBean>?,
        onSuccess: (List<HomeLauncher2Bean>?) -> Unit
    ) {
        if (PatchProxy.proxy(arrayOf(summaries, onSuccess), this, patchRedirect, false, 23381).isSupported) return
        // Null or empty summaries set the flag and leave the scanned packages in the list.
        if (summaries == null || summaries.isEmpty()) {
            setHiddenLoaded()
            onSuccess(null)
            return
        }
        // postAtFrontOfQueue puts the merge ahead of pending main-thread messages, so onSuccess is
        // called on the main thread here.
        MainThreadHandler.getHandler().postAtFrontOfQueue {
            if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 23377).isSupported) return@postAtFrontOfQueue
            mergeSummaries(summaries, onSuccess)
        }
    }

    private fun mergeSummaries(
        summaries: List<GameSummaryBean>,
        onSuccess: (List<HomeLauncher2Bean>?) -> Unit
    ) {
        if (PatchProxy.proxy(arrayOf(summaries, onSuccess), this, patchRedirect, false, 23384).isSupported) return
        val results = ArrayList<HomeLauncher2Bean>()
        summaries.forEach { summary ->
            val matched =
                getPackageInfoList().firstOrNull { it.packageName == summary.packageName }
            if (matched != null) {
                // Status 32 (logged as offline) removes the matched package from the shared list
                // and yields no bean for it.
                if (summary.status == 32) {
                    VLog.i(
                        "【启动器】",
                        "hide offline: ${summary.id}, ${summary.name}"
                    )
                    getPackageInfoList().remove(matched)
                    return@forEach
                }
                val item = HomeLauncher2Bean.fromPackageAndSummary(matched, summary)
                summary.bootMode = "NATIVE"
                // For example, if the installed versionCode is 10 and the summary apk has 12, the
                // bean is flagged for update and the tracked game model, if there is one, gets the
                // new summary.
                if (item.versionCode < summary.apk.versionCode) {
                    item.isNeedUpdate = true
                    GameModelManager.getInstance().getGameById(summary.id)?.let {
                        GameTaskManager.getInstance().updateSummaryBean(it, summary)
                    }
                }
                results.add(item)
                // Each matched summary that is not status 32 starts a download with the installed
                // versionCode and the update flag.
                GameTaskManager.getInstance().startDownloadFromSummary(
                    summary,
                    item.versionCode,
                    item.isNeedUpdate
                )
            }
        }
        // Summaries with no matching package are ignored, and the flag is set even when results is
        // empty.
        setHiddenLoaded()
        onSuccess(results)
    }

    private fun queryHiddenPackageNames(manager: PackageManager): List<String> {
        val proxyResult = PatchProxy.proxy(arrayOf(manager), this, patchRedirect, false, 23379)
        if (proxyResult.isSupported) return proxyResult.result as List<String>
        // Each activity that matches the action and data URI adds its package name, so a package
        // with several matching activities appears once per activity.
        val intent = Intent("mmy.hide.action", Uri.parse("hideIcon://mmy.hide"))
        val columns = PackageManager.MATCH_DEFAULT_ONLY
        // A null query result gives an empty list.
        val list = manager.queryIntentActivities(intent, columns) ?: return emptyList()
        return list.mapNotNull { it?.activityInfo?.packageName }
    }

    private fun setHiddenLoaded() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 23385).isSupported) return
        HiddenIconState.setLoaded(true)
    }

    private fun getPackageInfoList(): CopyOnWriteArrayList<PackageInfo> {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 23386)
        if (proxyResult.isSupported) return proxyResult.result as CopyOnWriteArrayList<PackageInfo>
        return packageInfoList
    }
}
