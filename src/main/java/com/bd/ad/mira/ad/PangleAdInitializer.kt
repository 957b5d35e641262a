/*
 * Initializes the Pangle TTAdSdk once for any number of callers, each passing a
 * TTAdSdk.InitCallback that is queued under a lock and answered when setup ends. An AtomicBoolean
 * lets one caller run the setup. That caller checks for an application context, makes sure the ad
 * plugin is injected, reads the host debug flag, then starts TTAdSdk.init with an asynchronous
 * config. On success, the SDK's own callback marks setup done, registers plugin activities and
 * flushes the queue; on failure, it resets the flag and flushes failures. Each method first asks
 * PatchProxy.proxy and returns early when it reports the call as supported.
 */
package com.bd.ad.mira.ad

import android.content.Context
import android.os.Bundle
import com.bd.ad.mira.ad.banner.BannerPluginLoader
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.provider.ProviderCaller
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.vellenor.plugin.AdPluginManager
import com.vellenor.runtime.PhantomRuntime
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

object PangleAdInitializer {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Public, so other code can read whether a setup is running or has succeeded. It is reset only
     * on failure paths.
     */
    val initializing: AtomicBoolean = AtomicBoolean(false)
    private var initialized = false
    private val initCallbacks: MutableList<TTAdSdk.InitCallback> = ArrayList()
    /**
     * Holds the host debug flag read by the last setup attempt that passed the plugin check. It
     * can be read from outside but is written only here.
     */
    var debugMode = false
        private set

    @JvmStatic
    fun initWithCallback(initCallback: TTAdSdk.InitCallback) {
        if (PatchProxy.proxy(
                arrayOf<Any>(initCallback),
                null,
                changeQuickRedirect,
                true, 344
            ).isSupported
        ) {
            return
        }
        // A caller is answered at once, without queueing, only when a setup is marked running and
        // has succeeded.
        if (initializing.get() && initialized) {
            initCallback.success()
            return
        }
        synchronized(initCallbacks) {
            logInfo("init add callbacks")
            initCallbacks.add(initCallback)
        }
        // Losing callers return with their callback queued, and the winner's notifySuccess or
        // notifyFailure answers them.
        if (!initializing.compareAndSet(false, true)) {
            return
        }
        if (initialized) {
            logInfo("已经在别的地方初始化成功SDK,不需要重复初始化,直接返回success")
            notifySuccess()
            return
        }
        // Failure codes 34101 and 34102 are reported before initializing is reset. Code 34103
        // comes from the SDK's fail callback.
        if (getContext() == null) {
            logInfo("context == null")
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
        // The debug flag picks the app id and turns on SDK debug output in the config below.
        debugMode = isHostDebug
        TTAdSdk.init(
            getContext(),
            TTAdConfig.Builder()
                .appId(getAppId(debugMode))
                .appName("摸摸鱼")
                .useTextureView(true) //使用TextureView控件播放视频
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .asyncInit(true)
                .debug(debugMode)
                .directDownloadNetworkType(4, 5, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(true) //是否支持多进程，true支持
                .build(), object : TTAdSdk.InitCallback {
                // Runs when the SDK reports success, which may be after initWithCallback has
                // returned. initialized is set before the queue is flushed, so new callers take
                // the fast path.
                override fun success() {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(),
                            this,
                            changeQuickRedirect,
                            false, 340
                        ).isSupported
                    ) {
                        return
                    }
                    initialized = true
                    logInfo("success callback")
                    val pangleActivityNames = pangleActivityNames
                    if (pangleActivityNames != null) {
                        AdPluginManager.registerPluginActivity(pangleActivityNames)
                    }
                    notifySuccess()
                }

                override fun fail(code: Int, msg: String?) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(code, msg),
                            this,
                            changeQuickRedirect,
                            false, 339
                        )
                            .isSupported
                    ) {
                        return
                    }
                    // Clearing the flag lets a later initWithCallback start a new attempt.
                    initializing.set(false)
                    logInfo("error callback")
                    // The SDK code and message are joined with a dash. For example, code 4000 and
                    // message "timeout" give "4000-timeout", and a null message gives "4000-null".
                    notifyFailure(34103, "$code-$msg")
                }
            })
    }

    /**
     * The queue is copied and emptied, then every copied callback is called once while the lock is
     * held, so one flush never notifies a callback twice.
     */
    fun notifyFailure(errorCode: Int, errorMsg: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(errorCode, errorMsg),
                this,
                changeQuickRedirect,
                false, 345
            ).isSupported
        ) {
            return
        }
        synchronized(initCallbacks) {
            val callbacks = ArrayList(initCallbacks)
            initCallbacks.clear()
            for (initCallback in callbacks) {
                initCallback.fail(errorCode, errorMsg)
            }
        }
    }

    /**
     * Call each queued callback under the lock, then clear the queue.
     */
    fun notifySuccess() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 341).isSupported) {
            return
        }
        synchronized(initCallbacks) {
            for (initCallback in initCallbacks) {
                initCallback.success()
            }
            initCallbacks.clear()
        }
    }

    val pangleActivityNames: ArrayList<String>?
        get() {
            val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 342)
            if (proxy.isSupported) return proxy.result as ArrayList<String>?
            val bundle = ProviderCaller.call(
                PhantomRuntime.getInstance().getApplication(),
                "GameAdProvider", "pangle_activity_names", null
            )
            // Null when the provider returns no bundle or no PangleAdNameList entry. Success then
            // skips activity registration.
            return bundle?.getStringArrayList("PangleAdNameList")
        }

    private fun getAppId(debugMode: Boolean): String {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(if (debugMode) 1.toByte() else 0.toByte()),
            this, changeQuickRedirect, false, 343
        )
        if (proxy.isSupported) return proxy.result as String
        // true selects PANGLE_DEBUG_APP_ID, and false selects PANGLE_APP_ID.
        val appId = if (debugMode) "PANGLE_DEBUG_APP_ID" else "PANGLE_APP_ID"
        logInfo("初始化穿山甲SDK,配置APP_ID=$appId")
        return appId
    }

    /**
     * Called twice per setup: once for the null check and once for the context handed to
     * TTAdSdk.init.
     */
    fun getContext(): Context? {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 348)
        if (proxy.isSupported) return proxy.result as Context?
        return PhantomRuntime.getInstance().getApplication()
    }

    fun logInfo(info: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(info),
                this,
                changeQuickRedirect,
                false, 346
            ).isSupported
        ) {
            return
        }
        VLog.i("game_ad_banner_tag_csj", info)
    }

    fun logError(error: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(error),
                this,
                changeQuickRedirect,
                false, 349
            ).isSupported
        ) {
            return
        }
        VLog.e("game_ad_banner_tag_csj", error)
    }

    private val isHostDebug: Boolean
        get() {
            val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 350)
            if (proxy.isSupported) return proxy.result as Boolean
            val bundle = ProviderCaller.call(
                PhantomRuntime.getInstance().getContext(),
                "GameADEventProvider", "IS_HOST_DEBUG", Bundle()
            )
            // A missing bundle or key reads as false, so setup uses the release app id with SDK
            // debug off.
            return bundle?.getBoolean("IS_HOST_DEBUG_KEY", false) ?: false
        }
}
