/*
 * Sets up the ad platform at startup. init() installs an AdProvider whose callbacks report
 * game-show events and cache download info, registers the device-id and SDK listeners, starts
 * AdInitializer and schedules the CSJ request timeout. Home ads are gated by two one-shot
 * Observables: one is fed by AdInitializer's success callback and one by HomeAdManager's
 * config-ready callback. They are zipped so that HomeAdProvider.init runs on the main thread after
 * both have emitted. Most methods first ask PatchProxy; when it reports isSupported, the body is
 * skipped and any proxied result is returned instead.
 */
package com.bd.ad.game.center.ad

import android.os.SystemClock
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.report.HomeAdInitReporter
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.api.service.AdInitCallback
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback
import com.bd.ad.v.game.center.ad.api.service.CsjInitSuccessCallback
import com.bd.ad.v.game.center.ad.provider2.AdCallback2
import com.bd.ad.v.game.center.ad.provider2.AdProvider
import com.bd.ad.v.game.center.ad.provider2.AdProviderHolder
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider
import com.bd.ad.v.game.center.ad.hook.event.ReportAsGameShowV2
import com.bd.ad.v.game.center.ad.init.AdSdkManager
import com.bd.ad.v.game.center.download.ad.AdDownloadManager
import com.bd.ad.v.game.center.utils.LaunchCountUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import kotlin.Pair

class AdPlatformInitializer {

    /**
     * Source that emits true and then completes once HomeAdManager reports its config is ready.
     * The shared instance holds no state, because each subscribe builds a new listener bound to
     * that subscriber's emitter.
     */
    private class GlobalInitObservable private constructor() : ObservableOnSubscribe<Boolean> {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null

            val InstanceHolder = GlobalInitObservable()
        }
        override fun subscribe(emitter: ObservableEmitter<Boolean>) {
            PatchProxy.proxy(arrayOf(emitter), this, patchRedirect, false, 3083).isSupported && return
            // Registration happens on every subscription, so two subscribers would add two
            // listeners to HomeAdManager.
            HomeAdManager.getInstance().addCallback(GlobalInitListener(emitter))
        }

        private class GlobalInitListener(private val emitter: ObservableEmitter<Boolean>) :
            HomeAdManager.OnAdConfigListener {
            companion object {
                @JvmField
                var patchRedirect: ChangeQuickRedirect? = null
            }
            override fun onConfigReady() {
                PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3082).isSupported && return
                // Emitting one value and then completing makes the source one-shot, which gives
                // zip exactly one value from this side.
                emitter.onNext(true)
                emitter.onComplete()
            }
        }
    }

    /**
     * Same one-shot pattern as GlobalInitObservable, but driven by AdInitializer's init-success
     * callback instead of the config-ready signal.
     */
    private class SdkInitObservable private constructor() : ObservableOnSubscribe<Boolean> {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null

            val InstanceHolder = SdkInitObservable()
        }
        override fun subscribe(emitter: ObservableEmitter<Boolean>) {
            PatchProxy.proxy(arrayOf(emitter), this, patchRedirect, false, 3085).isSupported && return
            AdInitializer.addCallback(SdkInitListener(emitter))
        }

        private class SdkInitListener(private val emitter: ObservableEmitter<Boolean>) :
            AdInitSuccessCallback {
            companion object {
                @JvmField
                var patchRedirect: ChangeQuickRedirect? = null
            }
            override fun initSuccess() {
                PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3084).isSupported && return
                emitter.onNext(true)
                emitter.onComplete()
            }
        }
    }

    /**
     * Stateless singleton registered through AdServiceFacade. It reports the duration that
     * AdSdkManager already measured rather than timing anything itself.
     */
    private object MsdkInitListener : AdInitCallback {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        override fun onInitialized() {
            PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3086).isSupported && return
            HomeAdInitReporter.reportHomeAdInit(
                "msdk_initialize",
                AdSdkManager.getInstance().initDuration
            )
        }
    }

    private class CsjLoadReporter : CsjInitSuccessCallback {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onSuccess() {
            PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3087).isSupported && return
            // Elapsed time since SDK init began, e.g. a start of 10,000 ms and success at 12,500
            // ms reports 2,500. The value is meaningful only if initStartTime comes from the same
            // elapsedRealtime clock.
            val duration = SystemClock.elapsedRealtime() - AdSdkManager.getInstance().initStartTime
            HomeAdInitReporter.reportHomeAdInit(
                "csj_sdk",
                duration
            )
        }

        override fun onFail(code: Int, message: String?) {}
    }

    /**
     * Zip combiner that keeps both readiness flags instead of merging them, so the observer can
     * check each one separately.
     */
    private object BooleanPairFunction : BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        override fun apply(t1: Boolean, t2: Boolean): Pair<Boolean, Boolean> {
            val patchProxy = PatchProxy.proxy(arrayOf(t1, t2), this, patchRedirect, false, 3088)
            // Without a proxied result, the pair is simply (t1, t2), so true and true give (true,
            // true).
            return if (patchProxy.isSupported) patchProxy.result as Pair<Boolean, Boolean> else (t1 to t2)
        }
    }

    private class HomeAdInitObserver : Observer<Pair<Boolean, Boolean>> {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onSubscribe(d: Disposable) {
            PatchProxy.proxy(arrayOf(d), this, patchRedirect, false, 3091).isSupported && return
        }

        override fun onNext(t: Pair<Boolean, Boolean>) {
            PatchProxy.proxy(arrayOf(t), this, patchRedirect, false, 3089).isSupported && return
            // Both flags must be true. A pair such as (true, false) returns without starting home
            // ads, and since each source emits only once, no later pair arrives.
            if (!t.first || !t.second) return
            HomeAdProvider.init()
        }

        override fun onError(e: Throwable) {
            PatchProxy.proxy(arrayOf(e), this, patchRedirect, false, 3090).isSupported && return
        }

        override fun onComplete() {}
    }

    /**
     * Second CSJ success callback, added in requestCsjTimeout. It loads CSJ ad info into
     * HomeAdProvider, while CsjLoadReporter only reports timing.
     */
    private class CsjInitListener : CsjInitSuccessCallback {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onSuccess() {
            PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3092).isSupported && return
            AdLogger.info("ad_core", "initHomePageWhenCsjInited")
            HomeAdProvider.initCsjAdInfo()
        }

        override fun onFail(code: Int, message: String?) {}
    }

    /**
     * Host-side AdProvider installed into AdProviderHolder. It maps provider queries onto
     * HomeAdManager, LaunchCountUtil and AdDownloadManager.
     */
    private class AdHostCallbacks : AdProvider {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun obtainCallback(model: AdInfoModel): AdCallback2 {
            val patchProxy = PatchProxy.proxy(arrayOf(model), this, patchRedirect, false, 3099)
            // Each call returns a new GameShowReporter, so every ad model gets its own reporting
            // state.
            return if (patchProxy.isSupported) patchProxy.result as AdCallback2 else GameShowReporter(model)
        }

        override fun isEmpty(): Boolean {
            val patchProxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3097)
            // isEmpty answers with HomeAdManager's isValidIp value as it stands; nothing else is
            // checked here.
            return if (patchProxy.isSupported) patchProxy.result as Boolean else HomeAdManager.getInstance().isValidIp
        }

        override fun getLimit(): Int {
            val patchProxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3095)
            // The limit equals the app's launch count from LaunchCountUtil.
            return if (patchProxy.isSupported) patchProxy.result as Int else LaunchCountUtil.getLaunchCount()
        }

        override fun release(model: AdInfoModel?) {
            PatchProxy.proxy(arrayOf(model), this, patchRedirect, false, 3096).isSupported && return
            // The model is nullable and is passed to the download cache unchanged.
            AdDownloadManager.cacheDownloadInfo(model)
        }

        private class GameShowReporter(private val model: AdInfoModel) : AdCallback2 {
            companion object {
                @JvmField
                var patchRedirect: ChangeQuickRedirect? = null
            }
            /**
             * Created once per callback object, so onShown and onClicked act on the same reporter
             * for this model.
             */
            private val reporter = ReportAsGameShowV2(model)
            override fun onShown() {
                PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3093).isSupported && return
                // Showing the ad attempts the game-show report; a later click calls stopReport on
                // that same reporter.
                reporter.tryReport()
            }

            override fun onClicked() {
                PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3094).isSupported && return
                reporter.stopReport()
            }
        }
    }

    fun init() {
        // Steps run in this order: the provider is installed, the device-id listener is
        // registered, AdInitializer starts, the service listeners are added, the home-ad gate is
        // subscribed, and the CSJ timeout is scheduled.
        PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3101).isSupported && return
        AdLogger.info("ad_core", "AdPlatformInit")
        initAdCallbacks()
        HomeAdManager.getInstance().registerDeviceIdListener()
        AdInitializer.start()
        registerServiceListeners()
        initHomeAd()
        requestCsjTimeout()
    }

    private fun initAdCallbacks() {
        PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3103).isSupported && return
        // A new AdHostCallbacks is created on each call and handed to AdProviderHolder.
        AdProviderHolder.setProvider(AdHostCallbacks())
    }

    private fun registerServiceListeners() {
        PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3105).isSupported && return
        // MsdkInitListener is a singleton, so the same instance is registered each time this runs.
        AdServiceFacade.registerAdInitializedCallback(MsdkInitListener)
        AdServiceFacade.registerCsjInitSuccessCallback(CsjLoadReporter())
    }

    private fun requestCsjTimeout() {
        PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 3102).isSupported && return
        // The CSJ request timeout is started before CsjInitListener is added to AdSdkManager.
        HomeAdProvider.runCsjRequestTimeOut()
        AdSdkManager.getInstance().addSdkCallback(CsjInitListener())
    }

    // Home ads start only once both the SDK and the global IAA config report ready.
    private fun initHomeAd() {
        PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3104).isSupported && return
        val globalInit = createGlobalInitObservable()
        // zip waits until each source has emitted once, then passes the pair built by
        // BooleanPairFunction. If either source never emits, nothing reaches the observer.
        val zip = Observable.zip(
            createSdkInitObservable(),
            globalInit,
            BooleanPairFunction
        )
        // observeOn moves delivery to the Android main thread, so HomeAdProvider.init runs there
        // whichever thread fired the init callbacks.
        zip.observeOn(AndroidSchedulers.mainThread())
            .subscribe(HomeAdInitObserver())
    }

    private fun createSdkInitObservable(): Observable<Boolean> {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3107)
        // Observable.create defers work until subscription, so the AdInitializer callback is
        // registered only when zip subscribes.
        return if (patchProxy.isSupported) patchProxy.result as Observable<Boolean> else Observable.create(
            SdkInitObservable.InstanceHolder
        )
    }

    private fun createGlobalInitObservable(): Observable<Boolean> {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 3106)
        // Like createSdkInitObservable, this registers with HomeAdManager only when the zip
        // subscribes.
        return if (patchProxy.isSupported) patchProxy.result as Observable<Boolean> else Observable.create(
            GlobalInitObservable.InstanceHolder
        )
    }

    companion object {
        /**
         * Redirect handle passed to every PatchProxy call made from AdPlatformInitializer's own
         * methods.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
