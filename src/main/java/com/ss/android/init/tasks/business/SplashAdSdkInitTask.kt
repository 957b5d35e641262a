/*
 * Startup task that configures and initializes the splash ad SDK, but only after the user has
 * agreed to the privacy policy. Without consent, run registers the task on the default EventBus
 * and returns; the next HomeRefreshEvent unregisters it, reruns run on a CPU executor and then
 * queries whether an ad is ready. With consent, run builds the init service with its executors and
 * settings JSON and hands it to SplashAdFactory. initSdkParams then configures the manager and UI,
 * and a provider is installed on SplashAdManager. Each method first lets PatchProxy take over the
 * call.
 */
package com.ss.android.init.tasks.business

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.game.center.common.statistic.LaunchOptFlags
import com.bd.ad.v.game.center.home.event.HomeRefreshEvent
import com.bd.ad.v.game.center.privacy.PrivacyManager
import com.bd.ad.v.game.center.settings.ISetting
import com.bd.ad.v.game.center.splashad.SplashAdManager
import com.bd.ad.v.game.center.splashad.sdk.SplashAdProviderImpl
import com.bd.ad.v.game.center.splashad.sdk.SplashCommonParams
import com.bd.ad.v.game.center.splashad.sdk.SplashEventListener
import com.bd.ad.v.game.center.splashad.sdk.SplashLogHelper
import com.bd.ad.v.game.center.splashad.sdk.SplashNetWorkImpl
import com.bd.ad.v.game.center.splashad.sdk.SplashResourceLoader
import com.bd.ad.v.game.center.splashad.sdk.SplashStatusListener
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.InitTask
import com.bytedance.news.common.settings.SettingsManager
import com.ss.android.ad.splash.SplashAdFactory
import com.ss.android.ad.splash.SplashAdInitServiceBuilder
import com.ss.android.ad.splashapi.AbsSplashAdUIConfigureCallBack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class SplashAdSdkInitTask : InitTask() {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 35272).isSupported) return
        // Holds milliseconds since boot, not nanoseconds, and is used only for the launchtrace
        // duration at the end of run.
        val nanoTime = SystemClock.elapsedRealtime()
        //PrivacyManager.isAgreed()为用户是否同意隐私政策
        if (!PrivacyManager.isAgreed()) {
            //未同意隐私政策之前，不初始化SDK
            try {
                // The isRegistered check keeps repeated runs before consent from registering
                // twice, which EventBus rejects with an exception.
                if (!EventBus.getDefault().isRegistered(this)) {
                    //等待隐私弹框同意
                    EventBus.getDefault().register(this)
                }
            } catch (e: Exception) {
                VLog.e(TAG, "run: ", e)
            }
            // Nothing is initialized on this path; the work is retried from onEvent.
            return
        }
        // This is thread CPU time, so the logged init duration leaves out time the thread spent
        // blocked or waiting.
        val time = SystemClock.currentThreadTimeMillis()
        val settingInstance = SettingsManager.obtain(ISetting::class.java)
        var clickNoBanner = settingInstance.splashAdSdkSettings
        // Without remote settings, a minimal config is passed that sets
        // enable_click_non_banner_area to 0.
        if (clickNoBanner == null) {
            clickNoBanner = JSONObject()
            clickNoBanner.put("enable_click_non_banner_area", 0)
        }
        val notificationBarExecutor = VThreadExecutor.newFixedExecutor("splash_ad", 1)
        val builder = SplashAdInitServiceBuilder.Builder()
            .setScheduleDispatcherExecutor(notificationBarExecutor)
            //设置网络请求线程Excutor
            .setNetWorkExecutor(VThreadExecutor.obtainIOExecutor("splash_ad"))
            //设置曝光点击事件上报线程Excutor
            .setTrackDispatcherExecutor(VThreadExecutor.obtainIOExecutor("splash_ad"))
            //设置预下载调度平台Excutor
            .setTaskDispatcherExecutor(VThreadExecutor.obtainIOExecutor("splash_ad"))
            //开启文件持久化，存储进文件
            .setEnableFilePersistence(true)
            //开屏settings相关配置
            .setSplashSettingsJson(clickNoBanner)
            //设置公共参数
            .setCommonParamsCallBack(SplashCommonParams.commonParamsCallBack)
        val initService = builder.build()
        // init runs before initSdkParams, which reads the manager and UI configure objects from
        // SplashAdFactory.
        SplashAdFactory.init(VApplication.getInstance(), initService)
        val context = VApplication.getInstance()
        initSdkParams(context)
        SplashAdManager.setProvider(SplashAdProviderImpl())
        // When the launch optimization flag is on, the ad view is created eagerly right after
        // init, with a null argument.
        if (LaunchOptFlags.isLaunchOptStarted()) {
            SplashAdManager.getOrCreateAdView(null)
        }
        VLog.d(
            TAG,
            "开屏SDK初始化时间：" + (SystemClock.currentThreadTimeMillis() - time) + "ms"
        )
        // Logged at error level under the launchtrace tag; it measures from the start of run,
        // including the consent check.
        Log.e(
            "launchtrace",
            "${getName()} run finished: ${SystemClock.elapsedRealtime() - nanoTime}"
        )
    }

    private fun initSdkParams(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 35273)
                .isSupported
        ) return
        // Each setter returns the manager, so the whole configuration is one chained call; the
        // preload and stock request delays are both 5 * 1000 = 5000 ms.
        SplashAdFactory.getSplashAdManager(context)
        //设置事件回调
            .setEventListener(SplashEventListener(context))
            .setSupportVideoEngine(true)
            //设置展示老样式或者新样式（true：新样式 false：老样式）
            .setUseNewSplashView(true)
            //设置素材加载接口
            .setResourceLoader(SplashResourceLoader(context))
            //设置日志输出接口
            .setSplashAdLogListener(SplashLogHelper.logListener)
            //网络请求回调
            .setNetWork(SplashNetWorkImpl.netWork)
            //设置开屏状态回调接口
            .setSplashAdStatusListener(SplashStatusListener(context))
            //校验广告有效时长开关
            .setEnableValidTime(true)
            //请求首屏preload接口延时
            .setRequestPreloadAPIDelayMillis((5 * 1000).toLong())
            //请求存量接口延时
            .setRequestStockAPIDelayMillis((5 * 1000).toLong())
            //支持开屏首刷
            .setSupportFirstRefresh(true)
            //设置是否打开调试模式
            .setTestMode(false)
        // Banner height 110 and video scale type 1 are passed as they are; the UI callback is an
        // empty anonymous subclass, so every hook keeps its default behaviour.
        SplashAdFactory.getSplashAdUiConfigure(context)
            //设置主题
            .setSplashTheme(R.style.V_SplashAd_Theme)
            //设置底部banner栏高度
            .setBottomBannerHeight(110)
            .setSplashVideoScaleType(1)
            /****************接入点位层回调接口*****************/
            .setSplashAdUIConfigCallBack(object : AbsSplashAdUIConfigureCallBack() {})
    }

    @Subscribe
    fun onEvent(event: HomeRefreshEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 35274).isSupported) return
        // Unregistering first makes the event a one-shot trigger, so later HomeRefreshEvents do
        // not rerun initialization.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        val taskExecutor = VThreadExecutor.obtainCPUExecutor("splash_ad")
        // run executes off the posting thread; if consent is still missing by then, run simply
        // registers again and returns.
        taskExecutor.submit(Runnable {
            run()
            // This is called after run on the same executor thread, and its result is discarded.
            SplashAdManager.isAdReady()
        })
    }

    fun getName(): String {
        return TAG
    }

    companion object {
        const val TAG = "SplashAdSdkInitTask"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
