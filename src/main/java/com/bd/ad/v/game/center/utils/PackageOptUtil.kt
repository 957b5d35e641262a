/*
 * Keeps a map from package name to PackageInfo for packages that pass PackageUtil.isThirdPartyApp,
 * built once by init on a background CPU executor so later lookups can skip the package manager.
 * getPackageInfo reads the map only after the build has set cacheReady; before that it queries the
 * package manager directly. addPackage and removePackage change single entries when the settings
 * switch is on. queryPackageInfo counts running direct queries and clears packageQueryEnabled
 * while it runs, and canUseCache checks both along with the app's foreground state.
 */
package com.bd.ad.v.game.center.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.SystemClock
import com.bd.ad.v.game.cache.AppStateMonitor
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.localgame.manager.LocalGameAccessChecker
import com.bd.ad.v.game.center.settings.SettingsHelper
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

object PackageOptUtil {

    // init的时候缓存任务
    private var cacheFuture: Future<ConcurrentHashMap<String, PackageInfo>>? = null

    // 缓存初始化完成的标志位
    @Volatile
    private var cacheReady: Boolean = false

    // 当前package manager 是否处于可用状态。
    @Volatile
    private var packageQueryEnabled: Boolean = true

    // Number of direct queries currently running.
    private val activeQueries = AtomicInteger(0)

    @JvmStatic
    fun init(context: Context) {
        // cos is taken on the calling thread, so the reported duration includes time waiting in
        // the executor queue, while start and real_duration cover only the build itself.
        val cos = SystemClock.elapsedRealtime()
        cacheFuture = VThreadExecutor.obtainCPUExecutor("PackageOptUtil_init").submit(Callable<ConcurrentHashMap<String, PackageInfo>> {
            val start = SystemClock.elapsedRealtime()

            val packageInfo = ConcurrentHashMap<String, PackageInfo>()

            @SuppressLint("PackageManagerGetPackageInfo")
            val packageManager = context.packageManager
            // With the permission the build lists every installed package. Without it, only
            // packages with an activity matching a bare ACTION_MAIN intent are found, and each is
            // then fetched one by one with getPackageInfo.
            val hasPermission = LocalGameAccessChecker.hasPermission()

            try {
                try {
                    if (hasPermission) {
                        val packages = packageManager.getInstalledPackages(0)
                        packages?.forEach {
                            if (PackageUtil.isThirdPartyApp(it)) {
                                packageInfo[it.packageName] = it
                            }
                        }
                    } else {
                        val mainActivityList = packageManager.queryIntentActivities(
                            Intent(Intent.ACTION_MAIN),
                            0
                        )

                        mainActivityList?.forEach {
                            if (PackageUtil.isThirdPartyApp(it.activityInfo.applicationInfo)) {
                                val packageName = it.activityInfo.packageName

                                @Suppress("DEPRECATION")
                                packageManager.getPackageInfo(packageName, 0)?.let {
                                    packageInfo[packageName] = it
                                }
                            }
                        }
                    }
                    // Set only when the build finishes without an exception. On failure the future
                    // still yields whatever was collected, but getPackageInfo keeps querying the
                    // package manager directly.
                    cacheReady = true
                } catch (e: Exception) {
                    VLog.e("PackageOptUtil", "init: error", e)
                }
            } finally {
                // Logging and the package_opt_init event run in finally, so they are reported on
                // both success and failure.
                val end = SystemClock.elapsedRealtime()
                val real = end - start
                val duration = end - cos

                VLog.e("PackageOptUtil", "PackageOptUtil init: cos=$duration, hasPermission=$hasPermission, size=${packageInfo.size}")
                with(EventTracker.newBuilder()) {
                    event("package_opt_init")
                        .param("size", packageInfo.size)
                        .param("hasPermission", hasPermission)
                        .param("duration", duration)
                        .param("real_duration", real)
                        .send()
                }
            }

            // This one map instance is the future's result and is shared by getPackageInfo,
            // addPackage and removePackage.
            packageInfo
        })
    }

    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class)
    fun getPackageInfo(packageName: String?): PackageInfo? {
        packageName ?: return null

        // cacheReady is set before the callable's finally block ends, so get() may still wait
        // briefly for logging to finish. A name missing from the map returns null rather than
        // falling back to a direct query.
        return if (cacheReady) {
            cacheFuture?.get()?.get(packageName)
        } else {
            queryPackageInfo(packageName)
        }
    }

    fun canUseCache(): Boolean {
        // True only in the foreground, with the cache built and no direct query running. For
        // example, while one queryPackageInfo call is in progress activeQueries is 1 and the
        // result is false.
        return !AppStateMonitor.isBackground && cacheReady && packageQueryEnabled && activeQueries.get() == 0
    }

    @JvmStatic
    fun addPackage(packageName: String?) {
        if (!SettingsHelper.isPackageOptEnabled()) return
        VLog.i("PackageOptUtil", "add packageName: $packageName")
        packageName ?: return
        // get() blocks until init's build finishes; if init was never called, the add is dropped.
        val info = cacheFuture?.get() ?: return

        // A fresh PackageInfo overwrites any entry already cached under this name.
        queryPackageInfo(packageName)?.let {
            info[packageName] = it
        } ?: VLog.e("PackageOptUtil", "get $packageName's packageInfo is null")
    }

    private fun queryPackageInfo(packageName: String): PackageInfo? {
        try {
            // The counter is raised before anything can return, and finally lowers it on every
            // exit, including the early null return and exceptions.
            activeQueries.incrementAndGet()
            val packageManager = VApplication.getInstance().packageManager ?: return null
            // This flag is not a count: with two overlapping queries, the first to finish sets it
            // back to true while the other still runs. activeQueries is what keeps canUseCache
            // false until both are done.
            packageQueryEnabled = false
            @Suppress("DEPRECATION")
            return packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            // Any failure, such as NameNotFoundException for an unknown package, becomes a null
            // result.
            return null
        } finally {
            activeQueries.decrementAndGet()
            packageQueryEnabled = true
        }
    }

    @JvmStatic
    fun removePackage(packageName: String?): PackageInfo? {
        if (!SettingsHelper.isPackageOptEnabled()) return null
        VLog.i("PackageOptUtil", "remove: $packageName")
        packageName ?: return null
        // Like addPackage, this waits for the build, then returns the removed entry, or null if
        // the name was not cached.
        return cacheFuture?.get()?.remove(packageName)
    }
}
