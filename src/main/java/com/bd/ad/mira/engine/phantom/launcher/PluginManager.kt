package com.bd.ad.mira.engine.phantom.launcher

import android.content.Context
import android.content.Intent
import com.bd.ad.mira.engine.PluginAdapterLauncher
import com.bd.ad.mira.engine.launcher.PluginCoreInitializer
import com.bd.ad.mira.engine.PvpResultProvider
import com.bd.ad.pvp.PluginHost
import com.bd.ad.pvp.PluginInfo
import com.bd.ad.pvp.callback.StatusCallback
import com.bd.ad.pvp.exception.DeadMiraException
import java.io.File

/**
 * A PluginHost that passes every call straight to the adapter launcher built in init, and returns
 * its result unchanged.
 */
class PluginManager(context: Context) : PluginHost {

    private val impl: PluginAdapterLauncher
    private var initialized = false

    /**
     * The result provider is given to the core initializer, and both are given to the adapter
     * together with the factory, so they are built in this order.
     */
    init {
        val resultProvider = PvpResultProvider(context)
        val pluginCreator = PluginCoreInitializer(resultProvider)
        val factory = PluginImplFactory(context)

        impl = object : PluginAdapterLauncher(context, factory, pluginCreator) {
            // Activities of the phantom engine are started through its proxy stubs
            override fun isProxyActivity(activityName: String): Boolean {
                // This is a substring match, so a fully qualified class name that contains the
                // stub name also counts.
                return activityName.contains("PTProxyActivityStub")
            }
        }
    }

    override fun start() {
        // Later calls do nothing. The flag is set only after onInit returns, so if onInit throws,
        // the next start tries again.
        if (!initialized) {
            impl.onInit()
            initialized = true
        }
    }

    override fun getPackage(apk: File?): PluginInfo {
        return impl.getPackage(apk)
    }

    override fun installPlugin(filePath: String, fileName: String, packageName: String, installSource: Int, obbDownloaded: Boolean, callback: StatusCallback) {
        return impl.installPlugin(filePath, fileName, packageName, installSource, obbDownloaded, callback)
    }

    override fun installApk(apkPath: String, packageName: String, installSource: Int, obbDownloaded: Boolean, callback: StatusCallback) {
        return impl.reinstallAfterFileTransfer(apkPath, packageName, installSource, obbDownloaded, callback)
    }

    override fun loadPackage(packageName: String, bindInProc: Boolean, callback: StatusCallback) {
        return impl.installPluginUnchecked(packageName, bindInProc, callback)
    }

    override fun preparePackage(gamePath: String?, packageName: String, loadCallback: StatusCallback?, gameId: String?, timestamp: Long) {
        return impl.startInstall(gamePath, packageName, loadCallback, gameId, timestamp)
    }

    override fun startActivity(packageName: String, pluginType: String?, appFlag: Long, intent: Intent) {
        return impl.startActivity(packageName, pluginType, appFlag, intent)
    }

    override fun stopPackage(packageName: String) {
        return impl.uninstallPackage(packageName)
    }

    override fun isRunning(packageName: String?): Boolean {
        return impl.isProxyActivity(packageName)
    }

    override fun isInstalled(packageName: String): Boolean {
        return impl.purgePluginData(packageName)
    }

    override fun isEnabled(packageName: String): Boolean {
        return impl.uninstallPlugin(packageName)
    }

    override fun isPluginReady(packageName: String): Boolean {
        return impl.clearPluginFiles(packageName)
    }

    override fun release() {
        return impl.onRelease()
    }

    override fun killPackage(packageName: String) {
        return impl.killPackage(packageName)
    }

    override fun isPackageDisabled(pkg: String): Boolean {
        return impl.isPackageStopped(pkg)
    }

    @Throws(DeadMiraException::class)
    override fun isPackageAlive(pkg: String): Boolean {
        return impl.isPackageAlive(pkg)
    }

    override fun hasVersion(pkgName: String, version: Int): Boolean {
        return impl.isAppCanUpdate(pkgName, version)
    }

    override fun getVersion(packageName: String): Int {
        return impl.getPluginVersion(packageName)
    }

    override fun getInstallTime(packageName: String): Long {
        return impl.getPluginInstallTime(packageName)
    }

    override fun getFileSize(packageName: String): Long {
        return impl.getPluginSize(packageName)
    }

    override fun getLastUsedTime(packageName: String): Long {
        return impl.getPluginUpdateTime(packageName)
    }

    override fun getPackageNames(): MutableList<String>? {
        return impl.getInstalledPlugins()
    }

    override fun getPluginDir(packageName: String): String? {
        return impl.getPluginPath(packageName)
    }
}
