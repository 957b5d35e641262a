/*
 * Implements PluginHost by passing each call to one PluginAdapterLauncher built in the
 * constructor, with two checks of its own. The constructor wires PluginImplFactory objects into
 * that launcher and overrides its proxy-activity test. init runs the launcher's setup until it
 * first succeeds. isRunning filters null. The other methods do not check that init has run and
 * pass their arguments through unchanged.
 */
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

class PluginManager(context: Context) : PluginHost {

    private val impl: PluginAdapterLauncher
    /**
     * Set only after impl.init() returns, so if that call throws, the flag stays false and the
     * next init() retries the whole setup.
     */
    private var initialized = false

    init {
        // Two separate factory objects are made: this one reaches the launcher through
        // PluginCoreInitializer, and the one below is passed to it directly.
        val resultProvider = PluginImplFactory(context)
        val pluginCreator = PluginCoreInitializer(resultProvider)
        val factory = PluginImplFactory(context)

        impl = object : PluginAdapterLauncher(context, factory, pluginCreator) {
            // Activities of the phantom engine are started through its proxy stubs
            override fun isProxyActivity(activityName: String): Boolean {
                // This is a case-sensitive substring test, so a name matches wherever the marker
                // appears in it, for example a package prefix followed by PTProxyActivityStub$P1.
                return activityName.contains("PTProxyActivityStub")
            }
        }
    }

    override fun init() {
        if (!initialized) {
            impl.init()
            initialized = true
        }
    }

    override fun loadPlugin(apk: File?): PluginInfo {
        return impl.loadPlugin(apk)
    }

    override fun updatePlugin(filePath: String, fileName: String, packageName: String, installSource: Int, obbDownloaded: Boolean, callback: StatusCallback) {
        return impl.updatePlugin(filePath, fileName, packageName, installSource, obbDownloaded, callback)
    }

    override fun downloadPlugin(apkPath: String, packageName: String, installSource: Int, obbDownloaded: Boolean, callback: StatusCallback) {
        return impl.downloadPlugin(apkPath, packageName, installSource, obbDownloaded, callback)
    }

    override fun checkPlugin(packageName: String, bindInProc: Boolean, callback: StatusCallback) {
        return impl.checkPlugin(packageName, bindInProc, callback)
    }

    override fun installPlugin(gamePath: String?, packageName: String, loadCallback: StatusCallback?, gameId: String?, timestamp: Long) {
        return impl.installPlugin(gamePath, packageName, loadCallback, gameId, timestamp)
    }

    override fun startActivity(packageName: String, pluginType: String?, appFlag: Long, intent: Intent) {
        return impl.startActivity(packageName, pluginType, appFlag, intent)
    }

    override fun remove(packageName: String) {
        return impl.remove(packageName)
    }

    override fun isRunning(packageName: String?): Boolean {
        // A null package gives false without reaching the launcher, so impl.isRunning only ever
        // gets a non-null name.
        return packageName != null && impl.isRunning(packageName)
    }

    /**
     * Dispatches to the anonymous override above, so the answer is the stub-name substring test.
     */
    override fun isProxyActivity(componentName: String): Boolean {
        return impl.isProxyActivity(componentName)
    }

    override fun isInstalled(packageName: String): Boolean {
        return impl.isInstalled(packageName)
    }

    override fun isEnabled(packageName: String): Boolean {
        return impl.isEnabled(packageName)
    }

    override fun isLoaded(packageName: String): Boolean {
        return impl.isLoaded(packageName)
    }

    override fun release() {
        return impl.release()
    }

    override fun cancelTask(packageName: String) {
        return impl.cancelTask(packageName)
    }

    override fun isActive(pkg: String): Boolean {
        return impl.isActive(pkg)
    }

    /**
     * DeadMiraException from the launcher is not caught here; the annotation makes it visible to
     * Java callers.
     */
    @Throws(DeadMiraException::class)
    override fun checkAlive(pkg: String): Boolean {
        return impl.checkAlive(pkg)
    }

    override fun isUpdatable(pkgName: String, version: Int): Boolean {
        return impl.isUpdatable(pkgName, version)
    }

    override fun getVersion(packageName: String): Int {
        return impl.getVersion(packageName)
    }

    override fun getSize(packageName: String): Long {
        return impl.getSize(packageName)
    }

    override fun getDataSize(packageName: String): Long {
        return impl.getDataSize(packageName)
    }

    override fun getDownloadedBytes(packageName: String): Long {
        return impl.getDownloadedBytes(packageName)
    }

    /**
     * The launcher's nullable list is returned as given, so callers handle both null and empty.
     */
    override fun getInstalledPackages(): MutableList<String>? {
        return impl.getInstalledPackages()
    }

    override fun getPluginPath(packageName: String): String? {
        return impl.getPluginPath(packageName)
    }
}
