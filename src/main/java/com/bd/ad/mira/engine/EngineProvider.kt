/*
 * Picks the AdapterFactory that drives plugin hosting: engine type 1 gives the phantom runtime, 2
 * gives the bridge launcher, and any other value gives a built-in fallback factory. The two real
 * factories are created lazily and then shared, so every caller asking for the same type gets the
 * same instance. The fallback builds a PluginHost or AppAdapter whose methods pass each call, with
 * its arguments unchanged, to a java.lang.reflect.Proxy backed by the handler from
 * InvocationHandlerProvider.provide(). Nothing here holds plugin state, so the results of the
 * fallback path come entirely from that handler.
 */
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

object EngineProvider {

    /**
     * The default lazy mode is synchronized, so two threads that ask at the same moment still get
     * one PluginLauncherFactory, built on the first access rather than when the object loads.
     */
    private val bridgeEngineLazy = lazy { PluginLauncherFactory() }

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
        // Worked cases: getEngine(1) returns the cached PhantomRuntimeProvider, getEngine(2)
        // returns the cached PluginLauncherFactory, and 0, 3 or -1 all return factoryImpl. No
        // value throws.
        return when (engineType) {
            1 -> getPhantomEngine()
            2 -> getBridgeEngine()
            else -> factoryImpl
        }
    }

    // Fallback factory: host and adapter forward every call to a dynamic proxy.
    private val factoryImpl = object : AdapterFactory {
        // The app argument is not used. Each call returns a new host with its own proxy, so hosts
        // from separate calls share nothing but the handler logic behind them.
        override fun createHost(app: Application): PluginHost {
            return object : PluginHost {

                /**
                 * Any call on this proxy reaches the handler's invoke with the PluginHost Method
                 * and its argument array, and the handler's return value becomes the result.
                 */
                private val delegate = Proxy.newProxyInstance(
                    PluginHost::class.java.classLoader,
                    arrayOf<Class<*>>(PluginHost::class.java),
                    InvocationHandlerProvider.provide()
                ) as PluginHost

                override fun init() {
                    delegate.init()
                }

                override fun release() {
                    delegate.release()
                }

                override fun installPlugin(id: String?, path: String?, callback: StatusCallback?, file: String?, intervalTime: Long) {
                    delegate.installPlugin(id, path, callback, file,intervalTime)
                }

                override fun updatePlugin(packageName: String?, versionName: String?, downloadId: String?, downloadStatus: Int, isRealMain: Boolean, callback: StatusCallback?) {
                    delegate.updatePlugin(packageName, versionName, downloadId, downloadStatus, isRealMain, callback)
                }

                /**
                 * For methods with a primitive return type, such as Boolean, Long or Int here,
                 * java.lang.reflect.Proxy throws NullPointerException if the handler returns null.
                 * A return value of the wrong type causes ClassCastException.
                 */
                override fun isEnabled(packageName: String?): Boolean {
                    return delegate.isEnabled(packageName)
                }

                override fun remove(packageName: String) {
                    return delegate.remove(packageName)
                }

                override fun checkPlugin(pkgPath: String?, isRealMain: Boolean, callback: StatusCallback?) {
                    return delegate.checkPlugin(pkgPath, isRealMain, callback)
                }

                override fun checkAlive(pkgPath: String?): Boolean {
                    return delegate.checkAlive(pkgPath)
                }

                override fun downloadPlugin(sourcePath: String?, targetPath: String?, vaid: Int, isRealMain: Boolean, callback: StatusCallback?) {
                    return delegate.downloadPlugin(sourcePath, targetPath, vaid, isRealMain, callback)
                }

                override fun loadPlugin(pluginApk: File?): PluginInfo {
                    return delegate.loadPlugin(pluginApk)
                }

                override fun isLoaded(packageName: String?): Boolean {
                    return delegate.isLoaded(packageName)
                }

                override fun cancelTask(packageName: String?) {
                    return delegate.cancelTask(packageName)
                }

                override fun getDataSize(packageName: String?): Long {
                    return delegate.getDataSize(packageName)
                }

                override fun isUpdatable(packageName: String?, downloadVersionCode: Int): Boolean {
                    return delegate.isUpdatable(packageName, downloadVersionCode)
                }

                override fun getPluginPath(packageName: String?): String {
                    return delegate.getPluginPath(packageName)
                }

                /**
                 * installedPackages is the Kotlin property view of the Java getter
                 * getInstalledPackages(), so this is still a proxied call.
                 */
                override fun getInstalledPackages(): MutableList<String> {
                    return delegate.installedPackages
                }

                override fun getSize(packageName: String?): Long {
                    return delegate.getSize(packageName)
                }

                override fun getDownloadedBytes(packageName: String?): Long {
                    return delegate.getDownloadedBytes(packageName)
                }

                override fun getVersion(packageName: String?): Int {
                    return delegate.getVersion(packageName)
                }

                override fun isRunning(packageName: String?): Boolean {
                    return delegate.isRunning(packageName)
                }

                override fun isProxyActivity(componentName: String?): Boolean {
                    return delegate.isProxyActivity(componentName)
                }

                /**
                 * The intent and pid go to the handler as they are. This wrapper does not check
                 * them or start anything itself.
                 */
                override fun startActivity(packageName: String?, startActivityName: String?, pid: Long, intent: Intent?) {
                    return delegate.startActivity(packageName, startActivityName, pid, intent)
                }

                override fun isActive(packageName: String?): Boolean {
                    return delegate.isActive(packageName)
                }

                override fun isInstalled(packageName: String?): Boolean {
                    return delegate.isInstalled(packageName)
                }
            }
        }

        // The runtime argument is not used. Like createHost, each call makes a new adapter with
        // its own proxy.
        override fun createAdapter(runtime: HostContext): AppAdapter {
            return object : AppAdapter {

                private val delegate = Proxy.newProxyInstance(
                    AppAdapter::class.java.classLoader,
                    arrayOf<Class<*>>(AppAdapter::class.java),
                    InvocationHandlerProvider.provide()
                ) as AppAdapter

                override fun onHostReady() {
                    return delegate.onHostReady()
                }

                /**
                 * The lifecycle hooks onAttach, onCreate2 and onConfigurationChanged2 are
                 * forwarded in whatever order the caller invokes them. This wrapper keeps no
                 * record of that order.
                 */
                override fun onCreate2(app: Application) {
                    return delegate.onCreate2(app)
                }

                override fun onAttach(app: Application, base: Context) {
                    return delegate.onAttach(app, base)
                }

                override fun onConfigurationChanged2(newConfig: Configuration) {
                    return delegate.onConfigurationChanged2(newConfig)
                }

                /**
                 * The adapter is not stored here. It is only passed to the handler, so any
                 * chaining of adapters depends on what the handler does with it.
                 */
                override fun addAdapter(adapter: AppAdapter) {
                    return delegate.addAdapter(adapter)
                }

            }
        }
    }
}
