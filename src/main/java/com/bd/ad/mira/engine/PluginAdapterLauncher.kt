/*
 * Routes plugin operations to PluginHost instances supplied by a PvpResultProvider, one or two of
 * them depending on enabled. Install requests from updatePlugin and downloadPlugin, and checks
 * from checkPlugin, are deduplicated per package. The first request marks the package in flight
 * and submits work to ThreadPoolUtils.singleExecutor, and the host's result then fans out to each
 * queued callback. Install and check bookkeeping are separate sets and maps guarded by the
 * instance monitor. Query methods delegate straight to the host chosen for the package, while
 * installPlugin and startActivity first stop a running plugin process through the ProcessChecker.
 */
package com.bd.ad.mira.engine

import android.content.Context
import android.content.Intent
import com.bd.ad.mira.utils.ThreadPoolUtils
import com.bd.ad.pvp.PluginHost
import com.bd.ad.pvp.callback.StatusCallback
import com.bd.ad.pvp.exception.DeadMiraException
import com.bd.ad.v.game.center.base.log.VLog
import java.io.File

abstract class PluginAdapterLauncher(
    context: Context,
    private val launcherCreator: PvpResultProvider,
    private val engineChecker: ProcessChecker
) : AbsVMPluginLauncher(context) {
    private val TAG = "PluginAdapterLauncherImpl"


    // Packages with an install in flight; further requests only queue their callback
    private val installingPackages = mutableSetOf<String>()
    /**
     * Callbacks waiting on an install result, keyed by package name. updatePlugin and
     * downloadPlugin share this map and installingPackages, so a download requested while an
     * update of the same package is in flight receives the update's result. An entry exists only
     * from the first request until notifyCallbacks.
     */
    private val pendingCallbacks = mutableMapOf<String, MutableList<StatusCallback>>()

    // Packages with a check in flight, kept apart so a check result never answers an install
    private val checkingPackages = mutableSetOf<String>()
    private val pendingCheckCallbacks = mutableMapOf<String, MutableList<StatusCallback>>()

    /**
     * When enabled is false only launcher32 is initialised and launcher64 is never touched;
     * release follows the same rule.
     */
    override fun init() {
        if (!enabled) {
            launcher32.init()
            return
        }
        launcher32.init()
        launcher64.init()
    }

    override fun updatePlugin(
        filePath: String,
        fileName: String,
        packageName: String,
        flags: Int,
        is64Abi: Boolean,
        callback: StatusCallback
    ) {
        // Queueing the callback and testing the in-flight mark happen under one lock, so two
        // threads requesting the same package cannot both start an install. Example: calls with c1
        // then c2 for "a" before any result leave pendingCallbacks["a"] = [c1, c2] and submit one
        // task; the single result then reaches c1 and c2.
        synchronized(this) {
            pendingCallbacks.getOrPut(packageName) { mutableListOf<StatusCallback>() }.add(callback)

            if (installingPackages.contains(packageName)) {
                return
            }
            installingPackages.add(packageName)
        }

        // Host selection happens on the executor thread; with enabled false launcher32 is used
        // directly, though is64Abi is still passed through to it.
        ThreadPoolUtils.singleExecutor.execute(Runnable {
            if (!enabled) {
                launcher32.updatePlugin(filePath, fileName, packageName, flags, is64Abi,
                    object : StatusCallback {
                        override fun callback(isSuccess: Boolean, pkg: String) {
                            notifyCallbacks(isSuccess, pkg)
                        }
                    })
                return@Runnable
            }
            VLog.d(
                TAG,
                "apk: " + filePath + File.separator + fileName + " is64Abi: " + if (!is64Abi) "是" else "否"
            )
            getLauncherByAbi(is64Abi).updatePlugin(
                filePath, fileName, packageName, flags, is64Abi,
                object : StatusCallback {
                    override fun callback(isSuccess: Boolean, pkg: String) {
                        notifyCallbacks(isSuccess, pkg)
                    }
                })
        })
    }

    override fun downloadPlugin(
        apkPath: String,
        packageName: String,
        flags: Int,
        is64Abi: Boolean,
        statusCallback: StatusCallback
    ) {
        // Same enqueue-then-mark step as updatePlugin, against the same install set and map.
        synchronized(this) {
            pendingCallbacks.getOrPut(packageName) { mutableListOf<StatusCallback>() }
                .add(statusCallback)

            if (installingPackages.contains(packageName)) {
                return
            }
            installingPackages.add(packageName)
        }
        // Unlike updatePlugin, the work is wrapped in InstallTask, which picks the host by is64Abi
        // through getLauncherByAbi and reports through notifyCallbacks.
        ThreadPoolUtils.singleExecutor.execute(InstallTask(
            this, is64Abi, apkPath, packageName, flags
        ))
    }

    override fun checkPlugin(
        packageName: String,
        force64: Boolean,
        statusCallback: StatusCallback
    ) {
        // Same dedupe as installs, but on the check set and map; force64 becomes PreloadTask's
        // is64Abi, which both chooses the host and is passed on to checkPlugin.
        synchronized(this) {
            pendingCheckCallbacks.getOrPut(packageName) { mutableListOf() }.add(statusCallback)
            if (checkingPackages.contains(packageName)) return
            checkingPackages.add(packageName)
        }
        ThreadPoolUtils.singleExecutor.execute(
            PreloadTask(this, force64, packageName)
        )
    }

    // Hands the result to every callback queued for the package and clears its state
    @Synchronized
    private fun notifyCallbacks(isSuccess: Boolean, pkg: String) {
        // The package is cleared from both structures before any callback runs, so a callback that
        // requests the same package again starts a fresh operation instead of being queued behind
        // the finished one. Callbacks run on the thread the host reports from, while this object's
        // lock is held.
        installingPackages.remove(pkg)
        pendingCallbacks.remove(pkg)?.forEach { it.callback(isSuccess, pkg) }
    }

    // Hands a check result to every check callback queued for the package and clears its state
    @Synchronized
    private fun notifyCheckCallbacks(isSuccess: Boolean, pkg: String) {
        // Same order as notifyCallbacks: state is cleared before the callbacks run.
        checkingPackages.remove(pkg)
        pendingCheckCallbacks.remove(pkg)?.forEach { it.callback(isSuccess, pkg) }
    }

    override fun installPlugin(
        pluginPath: String?,
        pkgName: String,
        listener: StatusCallback?,
        gaid: String?,
        deviceId: Long
    ) {
        // The plugin process is stopped on the caller's thread before the install is queued;
        // unlike downloadPlugin there is no per-package dedupe, and the listener goes to the host
        // as is, possibly null.
        engineChecker.stopPluginProcess(enabled, pkgName)
        ThreadPoolUtils.singleExecutor.execute(Runnable {
            getLauncher(pkgName).installPlugin(pluginPath, pkgName, listener, gaid, deviceId)
        })
    }

    override fun startActivity(
        pkgName: String,
        action: String?,
        deviceId: Long,
        intent: Intent
    ) {
        // As in installPlugin, a running plugin process is stopped synchronously before the launch
        // is queued on the executor.
        engineChecker.stopPluginProcess(enabled, pkgName)
        ThreadPoolUtils.singleExecutor.execute(Runnable {
            getLauncher(pkgName).startActivity(pkgName, action, deviceId, intent)
        })
    }

    override fun stagePlugin(pkgName: String, apkPath: String) {
    }

    override fun installFromFile(
        lbApkPath: String,
        packageName: String,
        callback: StatusCallback,
        force: Boolean
    ) {
    }

    /**
     * This and the query methods below run on the caller's thread and use whichever host
     * launcherCreator.getPvpResultForKey picks for the package given enabled.
     */
    override fun getPluginPath(pkgName: String): String? {
        return getLauncher(pkgName).getPluginPath(pkgName)
    }

    override fun isInstalled(pkgName: String): Boolean {
        return getLauncher(pkgName).isInstalled(pkgName)
    }

    override fun isEnabled(pkgName: String): Boolean {
        return getLauncher(pkgName).isEnabled(pkgName)
    }

    override fun isLoaded(pkgName: String): Boolean {
        return getLauncher(pkgName).isLoaded(pkgName)
    }

    override fun cancelTask(pkgName: String) {
        getLauncher(pkgName).cancelTask(pkgName)
    }

    override fun remove(pkgName: String) {
        getLauncher(pkgName).remove(pkgName)
    }

    override fun isRunning(pkgName: String): Boolean {
        return getLauncher(pkgName).isRunning(pkgName)
    }

    override fun isActive(pkgName: String): Boolean {
        return getLauncher(pkgName).isActive(pkgName)
    }

    @Throws(DeadMiraException::class)
    override fun checkAlive(pkgName: String): Boolean {
        return getLauncher(pkgName).checkAlive(pkgName)
    }

    override fun isUpdatable(pkgName: String, version: Int): Boolean {
        return getLauncher(pkgName).isUpdatable(pkgName, version)
    }

    override fun getVersion(pkgName: String): Int {
        return getLauncher(pkgName).getVersion(pkgName)
    }

    override fun getSize(pkgName: String): Long {
        return getLauncher(pkgName).getSize(pkgName)
    }

    override fun getDownloadedBytes(pkgName: String): Long {
        return getLauncher(pkgName).getDownloadedBytes(pkgName)
    }

    override fun getDataSize(pkgName: String): Long {
        return getLauncher(pkgName).getDataSize(pkgName)
    }

    override fun getInstalledPackages(): MutableList<String> {
        // With enabled false only launcher32's list is returned. Otherwise both lists are
        // concatenated 64-bit first, keeping a package reported by both: 64 gives [a] and 32 gives
        // [b, a], so the result is [a, b, a].
        if (!enabled) return launcher32.installedPackages
        val allList = mutableListOf<String>()
        val list64 = launcher64.installedPackages
        allList.addAll(list64)
        val list32 = launcher32.installedPackages
        allList.addAll(list32)
        return allList
    }

    override fun release() {
        launcher32.release()
        if (enabled) launcher64.release()
    }

    /**
     * Read through launcherCreator on every access rather than cached, so each call sees what the
     * provider returns at that moment.
     */
    private val launcher32: PluginHost
        get() = launcherCreator.pvpResult
    private val launcher64: PluginHost
        get() = launcherCreator.secondaryPvpResult

    private fun getLauncher(pkgName: String): PluginHost {
        return launcherCreator.getPvpResultForKey(enabled, pkgName)
    }

    private fun getLauncherByAbi(is64Abi: Boolean): PluginHost {
        return launcherCreator.getPvpResultWithFlags(enabled, is64Abi)
    }

    /**
     * Runs one check off the caller's thread for checkPlugin; the host selected by is64Abi answers
     * through CallbackAdapter into notifyCheckCallbacks.
     */
    private class PreloadTask(
        private val launcher: PluginAdapterLauncher,
        private val is64Abi: Boolean,
        private val packageName: String
    ) : Runnable {
        override fun run() {
            // Results go through notifyCheckCallbacks so every check callback queued for the
            // package is answered and its in-flight mark is cleared.
            val callback: (Boolean, String) -> Unit = { success, pkg ->
                launcher.notifyCheckCallbacks(success, pkg)
            }

            if (!launcher.enabled) {
                launcher.getLauncherByAbi(is64Abi)
                    .checkPlugin(packageName, is64Abi, CallbackAdapter(callback))
                return
            }
            launcher.getLauncherByAbi(is64Abi)
                .checkPlugin(packageName, is64Abi, CallbackAdapter(callback))
        }

    }

    /**
     * Runs one download for downloadPlugin; its result reaches every callback queued by
     * updatePlugin or downloadPlugin for the package, via notifyCallbacks.
     */
    private class InstallTask(
        private val launcher: PluginAdapterLauncher,
        private val is64Abi: Boolean,
        private val apkPath: String,
        private val packageName: String,
        private val flags: Int
    ) : Runnable {
        override fun run() {
            val callback: (Boolean, String) -> Unit = { success, pkg ->
                launcher.notifyCallbacks(success, pkg)
            }

            if (!launcher.enabled) {
                launcher.getLauncherByAbi(is64Abi).downloadPlugin(
                    apkPath, packageName, flags, is64Abi, CallbackAdapter(callback)
                )
                return
            }
            launcher.getLauncherByAbi(is64Abi).downloadPlugin(
                apkPath, packageName, flags, is64Abi, CallbackAdapter(callback)
            )

        }
    }

}
