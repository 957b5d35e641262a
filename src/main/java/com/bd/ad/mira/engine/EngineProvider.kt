package com.bd.ad.mira.engine

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.bd.ad.mira.engine.launcher.PluginLauncherFactory
import com.bd.ad.mira.engine.phantom.PhantomRuntimeProvider
import com.bd.ad.pvp.AdapterFactory
import com.bd.ad.pvp.AppAdapter
import com.bd.ad.pvp.HostContext
import com.bd.ad.pvp.PluginHost
import com.bd.ad.pvp.PluginInfo
import com.bd.ad.pvp.callback.StatusCallback
import com.vellenor.proxy.InvocationHandlerProvider
import java.io.File
import java.lang.reflect.Proxy

/**
 * Process-wide entry point for the plugin engines. Both named engines are built on first request
 * and then reused for the life of the process.
 */
object EngineProvider {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
     * PluginLauncherFactory.
     */
    private val bridgeEngineLazy = lazy { PluginLauncherFactory() }

    /**
     * Same single-instance rule as the bridge engine. The runtime provider is built only when the
     * phantom engine is first asked for.
     */
    private val phantomEngineLazy = lazy { PhantomRuntimeProvider() }

    @JvmStatic
    fun getPhantomEngine(): AdapterFactory {
        return phantomEngineLazy.value
    }

    @JvmStatic
    fun getBridgeEngine(): AdapterFactory {
        return bridgeEngineLazy.value
    }

    @JvmStatic
    fun getEngine(engineType: Int): AdapterFactory {
        // 1 picks the phantom engine and 2 the bridge engine. Any other value, including 0 or a
        // negative number, falls back to factoryImpl and never throws.
        return when (engineType) {
            1 -> getPhantomEngine()
            2 -> getBridgeEngine()
            else -> factoryImpl
        }
    }

    // Fallback factory: host and adapter forward every call to a dynamic proxy.
    private val factoryImpl = object : AdapterFactory {
        // app is not used. Every call returns a new host wrapper with its own proxy, so hosts from
        // separate calls share no state here.
        override fun createHost(app: Application): PluginHost {
            return object : PluginHost {

                /**
                 * The proxy is defined in PluginHost's class loader, so that loader must be able
                 * to see the interface. Every call is routed to the handler from
                 * InvocationHandlerProvider.provide().
                 */
                private val delegate = Proxy.newProxyInstance(
                    PluginHost::class.java.classLoader,
                    arrayOf<Class<*>>(PluginHost::class.java),
                    InvocationHandlerProvider.provide()
                ) as PluginHost

                override fun onInit() {
                    delegate.onInit()
                }

                override fun onRelease() {
                    delegate.onRelease()
                }

                override fun startInstall(id: String?, path: String?, callback: StatusCallback?, file: String?, intervalTime: Long) {
                    delegate.startInstall(id, path, callback, file,intervalTime)
                }

                override fun installPlugin(packageName: String?, versionName: String?, downloadId: String?, downloadStatus: Int, isRealMain: Boolean, callback: StatusCallback?) {
                    delegate.installPlugin(packageName, versionName, downloadId, downloadStatus, isRealMain, callback)
                }

                override fun uninstallPlugin(packageName: String?): Boolean {
                    return delegate.uninstallPlugin(packageName)
                }

                override fun uninstallPackage(p0: String) {
                    return delegate.uninstallPackage(p0)
                }

                override fun installPluginUnchecked(pkgPath: String?, isRealMain: Boolean, callback: StatusCallback?) {
                    return delegate.installPluginUnchecked(pkgPath, isRealMain, callback)
                }

                /**
                 * Through a dynamic proxy, a method with a primitive return (Boolean, Int, Long)
                 * throws NullPointerException if the handler returns null. This also applies to
                 * uninstallPlugin, getPluginSize, getPluginVersion and the other such methods.
                 */
                override fun isPackageAlive(pkgPath: String?): Boolean {
                    return delegate.isPackageAlive(pkgPath)
                }

                override fun reinstallAfterFileTransfer(sourcePath: String?, targetPath: String?, vaid: Int, isRealMain: Boolean, callback: StatusCallback?) {
                    return delegate.reinstallAfterFileTransfer(sourcePath, targetPath, vaid, isRealMain, callback)
                }

                override fun getPluginInfo(pluginApk: File?): PluginInfo {
                    return delegate.getPluginInfo(pluginApk)
                }

                override fun clearPluginFiles(packageName: String?): Boolean {
                    return delegate.clearPluginFiles(packageName)
                }

                override fun killPackage(packageName: String?) {
                    return delegate.killPackage(packageName)
                }

                override fun getPluginSize(packageName: String?): Long {
                    return delegate.getPluginSize(packageName)
                }

                override fun isAppCanUpdate(packageName: String?, downloadVersionCode: Int): Boolean {
                    return delegate.isAppCanUpdate(packageName, downloadVersionCode)
                }

                override fun getPluginPath(packageName: String?): String {
                    return delegate.getPluginPath(packageName)
                }

                /**
                 * installedPlugins is the Kotlin property view of the Java getter
                 * getInstalledPlugins(), so this is still a proxied call.
                 */
                override fun getInstalledPlugins(): MutableList<String> {
                    return delegate.installedPlugins
                }

                override fun getPluginInstallTime(packageName: String?): Long {
                    return delegate.getPluginInstallTime(packageName)
                }

                override fun getPluginUpdateTime(packageName: String?): Long {
                    return delegate.getPluginUpdateTime(packageName)
                }

                override fun getPluginVersion(packageName: String?): Int {
                    return delegate.getPluginVersion(packageName)
                }

                override fun isPluginReady(packageName: String?): Boolean {
                    return delegate.isPluginReady(packageName)
                }

                override fun startActivity(packageName: String?, startActivityName: String?, pid: Long, intent: Intent?) {
                    return delegate.startActivity(packageName, startActivityName, pid, intent)
                }

                override fun isPackageStopped(packageName: String?): Boolean {
                    return delegate.isPackageStopped(packageName)
                }

                override fun purgePluginData(packageName: String?): Boolean {
                    return delegate.purgePluginData(packageName)
                }
            }
        }

        // runtime is not used. As with createHost, each call wraps a new proxy.
        override fun createAdapter(runtime: HostContext): AppAdapter {
            return object : AppAdapter {

                /**
                 * Unit methods give the handler's return value no meaning, so only its side
                 * effects count here.
                 */
                private val delegate = Proxy.newProxyInstance(
                    AppAdapter::class.java.classLoader,
                    arrayOf<Class<*>>(AppAdapter::class.java),
                    InvocationHandlerProvider.provide()
                ) as AppAdapter

                override fun onCreate() {
                    return delegate.onCreate()
                }

                override fun attach(app: Application) {
                    return delegate.attach(app)
                }

                override fun attachBaseContext(app: Application, base: Context) {
                    return delegate.attachBaseContext(app, base)
                }

                override fun onConfigurationChanged(newConfig: Configuration) {
                    return delegate.onConfigurationChanged(newConfig)
                }

                override fun setAdapter(adapter: AppAdapter) {
                    return delegate.setAdapter(adapter)
                }

            }
        }
    }
}
