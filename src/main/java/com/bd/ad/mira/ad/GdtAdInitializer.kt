/*
 * Initializes the GDTAdSdk once for any number of callers, each of which passes a
 * TTAdSdk.InitCallback. Callers queue their callback under a lock. An AtomicBoolean lets just one
 * caller run the setup, and that caller answers the whole queue through notifySuccess or
 * notifyFailure. Setup needs the PhantomRuntime application, a ready ad plugin (injected on demand
 * by BannerPluginLoader), and the host debug flag and activity names fetched through
 * ProviderCaller. Each method first asks PatchProxy.proxy and returns early when it reports the
 * call as supported.
 */
package com.bd.ad.mira.ad

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.bd.ad.mira.ad.banner.BannerLogger
import com.bd.ad.mira.ad.banner.BannerPluginLoader
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.provider.ProviderCaller
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.vellenor.plugin.AdPluginManager
import com.vellenor.runtime.PhantomRuntime
import com.qq.e.comm.managers.GDTAdSdk
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

object GdtAdInitializer {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Set by the caller that wins the compareAndSet and cleared on every failure path, so a later
     * call can retry. It stays true after success.
     */
    private val initializing: AtomicBoolean = AtomicBoolean(false)
    /**
     * Becomes true only after GDTAdSdk.init has returned and the activity names have been
     * registered.
     */
    private var initialized = false
    /**
     * Callbacks waiting for the running setup. Access is guarded by synchronizing on the list
     * itself, and each flush empties it.
     */
    private val initCallbacks: MutableList<TTAdSdk.InitCallback> = ArrayList()
    private var debugMode = false

    @JvmStatic
    fun initWithCallback(initCallback: TTAdSdk.InitCallback) {
        if (PatchProxy.proxy(
                arrayOf<Any>(initCallback),
                null,
                changeQuickRedirect,
                true, 440
            ).isSupported
        ) {
            return
        }
        // Fast path: once setup has succeeded, the caller is answered at once on its own thread
        // and is never queued.
        if (initializing.get() && initialized) {
            initCallback.success()
            return
        }
        synchronized(initCallbacks) {
            logInfo("init add callbacks")
            initCallbacks.add(initCallback)
        }
        // Only the first caller to flip the flag continues. The others return, and they get
        // answered when that caller flushes the queue, which includes the callbacks they added
        // above.
        if (!initializing.compareAndSet(false, true)) {
            return
        }
        if (initialized) {
            logInfo("已经在别的地方初始化成功SDK,不需要重复初始化,直接返回success")
            notifySuccess()
            return
        }
        if (getContext() == null) {
            logInfo("context == null")
            // Failure codes: 34101 means no application context, 34102 means the plugin is still
            // not ready after injection, and 34103 means SDK init threw. Callbacks are told before
            // the flag is reset.
            notifyFailure(34101, "context miss")
            initializing.set(false)
            return
        }
        if (!BannerPluginLoader.isAdPluginReady()) {
            logInfo("开始注入：" + System.currentTimeMillis())
            BannerPluginLoader.injectAdPlugin()
            logInfo("结束注入：" + System.currentTimeMillis())
            if (!BannerPluginLoader.isAdPluginReady()) {
                logError("插件注入失败！")
                notifyFailure(34102, "plugin inject fail")
                initializing.set(false)
                return
            }
        }
        debugMode = isHostDebug
        try {
            // GDTAdSdk.init runs synchronously here, so success is reported on this thread right
            // after it and the activity registration return.
            GDTAdSdk.init(PhantomRuntime.getInstance().getApplication(), getAppId(isHostDebug))
            val ylhActivityNames = ylhActivityNames
            if (ylhActivityNames != null) {
                for (componentName in ylhActivityNames) {
                    logInfo("act name = $componentName")
                }
                AdPluginManager.registerPluginActivity(ylhActivityNames)
            }
            initialized = true
            logInfo("ylh success callback")
            notifySuccess()
        } catch (e: Throwable) {
            initializing.set(false)
            logInfo("error callback")
            // A Throwable with no message gives the text "null", because toString is called on the
            // nullable message.
            notifyFailure(34103, e.message.toString())
            BannerLogger.logError("GDT 初始化失败，" + Log.getStackTraceString(e))
        }
    }

    fun notifyFailure(errorCode: Int, errorMsg: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(errorCode, errorMsg),
                this,
                changeQuickRedirect,
                false, 441
            ).isSupported
        ) {
            return
        }
        synchronized(initCallbacks) {
            for (initCallback in initCallbacks) {
                initCallback.fail(errorCode, errorMsg)
            }
            initCallbacks.clear()
        }
    }

    fun notifySuccess() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 437).isSupported) {
            return
        }
        synchronized(initCallbacks) {
            for (initCallback in initCallbacks) {
                initCallback.success()
            }
            initCallbacks.clear()
        }
    }

    private fun getAppId(debugMode: Boolean): String {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(if (debugMode) 1.toByte() else 0.toByte()),
            this, changeQuickRedirect, false, 438
        )
        if (proxy.isSupported) return proxy.result as String
        val appId = "GDT_APP_ID"
        logInfo("初始化优量汇SDK,配置APP_ID=$appId")
        return appId
    }

    private val isHostDebug: Boolean
        get() {
            val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 446)
            if (proxy.isSupported) return proxy.result as Boolean
            val bundle = ProviderCaller.call(
                PhantomRuntime.getInstance().getContext(),
                "GameADEventProvider", "IS_HOST_DEBUG", Bundle()
            )
            // A null bundle from the provider and a missing key both yield false.
            return bundle?.getBoolean("IS_HOST_DEBUG_KEY", false) ?: false
        }

    private val ylhActivityNames: ArrayList<String>?
        private get() {
            val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 439)
            if (proxy.isSupported) return proxy.result as ArrayList<String>?
            if (PhantomRuntime.getInstance().getApplication() == null) return null
            val bundle = ProviderCaller.call(
                PhantomRuntime.getInstance().getApplication(),
                "GameAdProvider", "ylh_activity_names", null
            )
            return bundle?.getStringArrayList("YLHAdNameList")
        }

    fun getContext(): Context? {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 444)
        if (proxy.isSupported) return proxy.result as Context?
        return PhantomRuntime.getInstance().getApplication()
    }

    fun logInfo(info: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(info),
                this,
                changeQuickRedirect,
                false, 442
            ).isSupported
        ) {
            return
        }
        VLog.i("game_ad_banner_tag_ylh", info)
    }

    fun logError(error: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(error),
                this,
                changeQuickRedirect,
                false, 445
            ).isSupported
        ) {
            return
        }
        VLog.e("game_ad_banner_tag_ylh", error)
    }
}
