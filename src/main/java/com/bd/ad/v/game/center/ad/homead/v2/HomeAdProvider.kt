/*
 * Schedules the filling of the home-feed ad caches and hands ads out of them. init either starts
 * caching at once, or in delay mode posts itself to the main thread as a countdown. The countdown
 * pauses in the background and resumes in the foreground, and run finally calls startCache. A
 * dialog can cancel the countdown through stopDelayAdRequestCountdown, after which tryGetAd starts
 * caching once the dialog is dismissed. getAdData and getReplaceAdData take ads from HomeAdCache,
 * give an error pair when nothing can be served, and record each result in HomeUsedNativeAd for
 * later binding and release.
 */
package com.bd.ad.v.game.center.ad.homead.v2

import android.os.SystemClock
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.game.center.ad.AdInitializer
import com.bd.ad.game.center.ad.HomeAdManager
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.homead.v2.cache.AdCacheBean
import com.bd.ad.v.game.center.ad.homead.v2.cache.CsjSingleAdCache
import com.bd.ad.v.game.center.ad.homead.v2.cache.HomeAdCache
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.utils.SingleLiveEvent

/**
 * Implementing Runnable lets this one instance be posted with postDelayed and cancelled with
 * removeCallbacks(this), so only one countdown is pending at a time.
 */
object HomeAdProvider : VActivityManager.VAppLifecycleCallback, Runnable {

    /**
     * Both caches are created lazily on first use, so touching the provider alone does not build
     * them.
     */
    private val mHomeAdCache: HomeAdCache by lazy { HomeAdCache() }
    private val mCsjSingleAdCache: CsjSingleAdCache by lazy { CsjSingleAdCache() }
    /**
     * Holds ads that have already been handed out, keyed for lookup during rendering, binding and
     * release.
     */
    private val mHomeUsedNativeAd = HomeUsedNativeAd()

    /**
     * Becomes true after the first successful startCache or when a dialog stops the countdown;
     * afterwards init returns early and tryGetAd may start caching.
     */
    private var mStopDelayAdRequestCountdown = false
    private var dialogShow: Boolean = false
    /**
     * Remaining countdown in milliseconds, starting at 3000 and reduced each time the app goes to
     * the background.
     */
    private var mMillisInFuture = 3 * 1000L
    /**
     * Start of the current countdown segment, read from elapsedRealtime so wall-clock changes do
     * not affect it.
     */
    private var mCountDownStartTime: Long = 0L
    /**
     * Set whenever startCache is blocked by SDK, config or enable state; once set, init goes
     * straight to startCache, skipping the delay and stop checks.
     */
    private var needStartCacheNow = false
    /**
     * Ensures the cache requests in startCache are issued at most once.
     */
    private var adCacheStarted = false


    val mFirstAd = SingleLiveEvent<Boolean>()

    /**
     * 首屏广告位置
     */
    var firstFrameAdPosition = -1

    val mSplashEnd = SingleLiveEvent<Boolean>()


    /**
     * The order matters: a pending blocked start wins over everything, a stopped countdown makes
     * init do nothing, and only then is delay mode considered.
     */
    fun init() {
        if (needStartCacheNow) {
            AdLogger.info("timeline", "start request ad")
            startCache("init")
            return
        }

        if (mStopDelayAdRequestCountdown) {
            AdLogger.info("timeline", "start request ad stop")
            return
        }

        if (!HomeAdConfig.isGetAdDelay()) {
            startCache("init")
        } else {
            //延迟请求
            mCountDownStartTime = SystemClock.elapsedRealtime()
            // The lifecycle callback pauses and resumes the countdown; if the app is already in
            // the background, nothing is posted here and onAppForeground posts the first run
            // instead.
            VActivityManager.addAppLifecycleCallback(this)
            if (VActivityManager.isForeground()) {
                AdLogger.info(
                    "timeline",
                    "start request ad delay $mMillisInFuture"
                )
                MainThreadHandler.getHandler().postDelayed(this, mMillisInFuture)
            } else {
                AdLogger.info("timeline", "start request ad back")
            }
        }
    }

    fun initCsjAdInfo() {
        // The fixed code chosen by isTestAppId fills the slot where startCache passes getCsjAdRit;
        // this request is not gated by the SDK or config checks that startCache applies.
        val ownerCode =
            if (!AdServiceFacade.isTestAppId()) "948501819" else "949672812"
        val bean = AdCacheBean(
            "timeline",
            HomeAdConfig.isHomeAdEnable(),
            HomeAdConfig.isHitTestThird(),
            HomeAdConfig.getMAdRit(),
            HomeAdConfig.getYlhAdRit(),
            ownerCode,
            HomeAdConfig.isYlhAdSettingsIllegal(),
            HomeAdConfig.isMAdSettingsIllegal(),
            HomeAdConfig.getAdLoadCount(),
            HomeAdConfig.getMCacheCount(),
            HomeAdConfig.getAllowTryCount(),
            HomeAdConfig.getFilterNumber()
        )
        mCsjSingleAdCache.startCache(bean)
    }

    fun runCsjRequestTimeOut() {
        mCsjSingleAdCache.runTimeOutEvent()
    }

    /**
     * Only acts in delay mode, does nothing while a dialog is showing, and calls startCache only
     * after the countdown has been stopped.
     */
    fun tryGetAd(source: String) {
        if (!HomeAdConfig.isGetAdDelay()) return

        if (dialogShow) {
            AdLogger.info(
                "timeline",
                "start request ad dialog not dismiss in $source"
            )
            return
        }

        if (mStopDelayAdRequestCountdown) {
            startCache(source)
        }
    }

    /**
     * 开启广告缓存
     */
    private fun startCache(source: String) {
        // Each gate that fails sets needStartCacheNow and returns without touching adCacheStarted,
        // so a later call can retry.
        if (!AdInitializer.isInitialized()) {
            needStartCacheNow = true
            AdLogger.info(
                "timeline",
                "start request ad sdk not inited in $source"
            )
            return
        }
        val instance = HomeAdManager.getInstance()
        if (!instance.isConfigLoaded) {
            needStartCacheNow = true
            AdLogger.info(
                "timeline",
                "start request config not loaded in $source"
            )
            return
        }
        if (!HomeAdConfig.isHomeAdEnable()) {
            needStartCacheNow = true
            AdLogger.info(
                "timeline",
                "start request config not enable in $source"
            )
            return
        }

        if (!adCacheStarted) {
            adCacheStarted = true
            // Marking the countdown as stopped here makes later init calls return early even when
            // caching began from the countdown.
            mStopDelayAdRequestCountdown = true
            AdLogger.info(
                "timeline",
                "start request ad by dialog action in $source"
            )
            val bean = AdCacheBean(
                "timeline",
                HomeAdConfig.isHomeAdEnable(),
                HomeAdConfig.isHitTestThird(),
                HomeAdConfig.getMAdRit(),
                HomeAdConfig.getYlhAdRit(),
                HomeAdConfig.getCsjAdRit(),
                HomeAdConfig.isYlhAdSettingsIllegal(),
                HomeAdConfig.isMAdSettingsIllegal(),
                HomeAdConfig.getAdLoadCount(),
                HomeAdConfig.getMCacheCount(),
                HomeAdConfig.getAllowTryCount(),
                HomeAdConfig.getFilterNumber()
            )
            mHomeAdCache.startCache(bean)
            // The replace cache starts only when its settings are not flagged illegal; its bean
            // forces the hit-test flag to true, leaves the YLH rit empty and passes false for the
            // YLH illegal flag.
            if (!HomeAdConfig.isReplaceMAdSettingsIllegal()) {
                val replaceCache = AdCacheBean(
                    "timeline",
                    HomeAdConfig.isHomeAdEnable(),
                    true,
                    HomeAdConfig.getReplaceMAdRit(),
                    "",
                    HomeAdConfig.getReplaceCsjAdRit(),
                    false,
                    HomeAdConfig.isReplaceMAdSettingsIllegal(),
                    HomeAdConfig.getAdLoadCount(),
                    HomeAdConfig.getMCacheCount(),
                    HomeAdConfig.getAllowTryCount(),
                    HomeAdConfig.getFilterNumber()
                )
                mHomeAdCache.startReplaceCache(replaceCache)
            }
        }
    }

    /**
     * Starts a new segment with whatever time is left; with 0 remaining, run executes on the next
     * main-loop pass.
     */
    override fun onAppForeground() {
        AdLogger.info("timeline", "start request ad fore delay $mMillisInFuture")
        mCountDownStartTime = SystemClock.elapsedRealtime()
        MainThreadHandler.getHandler().postDelayed(this, mMillisInFuture)
    }

    override fun onAppBackground() {
        AdLogger.info("timeline", "start request ad count down stop in back")
        // 记录剩余的倒计时时间，回到前台后继续
        mMillisInFuture = 0L.coerceAtLeast(
            mMillisInFuture - (SystemClock.elapsedRealtime() - mCountDownStartTime)
        )
        MainThreadHandler.getHandler().removeCallbacks(this)
    }

    /**
     * Unregisters first so no further pause or resume can repost; if startCache is then blocked,
     * nothing reschedules the countdown and only needStartCacheNow records it.
     */
    override fun run() {
        AdLogger.info("timeline", "start request ad by count down")
        VActivityManager.removeAppLifecycleCallback(this)
        startCache("count down")
    }

    fun dialogDismiss() {
        // Only clears the flag; caching resumes when tryGetAd is called next.
        dialogShow = false
    }

    fun stopDelayAdRequestCountdown(source: String) {
        // Ignored outside delay mode; otherwise marks the countdown stopped and the dialog shown,
        // then cancels both the pending run and the lifecycle callback.
        if (!HomeAdConfig.isGetAdDelay()) return
        //取消倒计时
        AdLogger.info(
            "timeline",
            "start request ad dialog show and stop countdown in $source"
        )
        mStopDelayAdRequestCountdown = true
        dialogShow = true
        MainThreadHandler.getHandler().removeCallbacks(this)
        VActivityManager.removeAppLifecycleCallback(this)
    }

    fun getAdData(needFilter: Boolean): Pair<AdInfoModel?, Pair<Int, String>?> {
        // Any ready single ad is first moved to the head of HomeAdCache, but only when both parts
        // of the pair are non-null.
        val adData = mCsjSingleAdCache.getAdData(null, false)
        if (adData.first != null && adData.second != null) {
            mHomeAdCache.putToGMHeadCache(adData.first!!, adData.second!!)
        }
        // 缓存为空时，返回无法提供广告的原因
        if (mHomeAdCache.getAllCacheAdCount() == 0) {
            // The checks run in this order, and the first failure decides the reason; for example,
            // an empty cache in delay mode before the countdown fires returns (null, (1040002,
            // "in_delay")).
            if (!AdInitializer.isInitialized()) {
                val initResult = AdInitializer.getInitResult()
                AdLogger.info(
                    "timeline",
                    "provider ad data fail: msg=" + initResult.second
                )
                return Pair(null, initResult)
            }
            val instance = HomeAdManager.getInstance()
            if (!instance.isConfigLoaded) {
                AdLogger.info(
                    "timeline", "provider ad data fail: msg=config_empty"
                )
                return Pair(null, Pair(1040002, "config_empty"))
            }
            if (!HomeAdConfig.isHomeAdEnable()) {
                AdLogger.info(
                    "timeline", "provider ad data fail: msg=config_disallow"
                )
                return Pair(
                    null, Pair(1040002, "config_disallow")
                )
            }
            if (!adCacheStarted && HomeAdConfig.isGetAdDelay()) {
                AdLogger.info("timeline", "provider ad data fail: msg=in delay")
                return Pair(null, Pair(1040002, "in_delay"))
            }
        }
        // 取出广告并放入已使用的广告缓存
        val data = mHomeAdCache.getAdData(false, needFilter)
        putAdDataToUsedCache(data)
        return Pair(data.second, data.third)
    }

    /**
     * Mirrors getAdData against the replace cache count, prefixes its messages with "replace->",
     * skips the single-ad transfer and never filters.
     */
    fun getReplaceAdData(): Pair<AdInfoModel?, Pair<Int, String>?> {
        AdLogger.info("timeline", "getReplaceAdData() ===> 替换广告")
        // 缓存为空时，返回无法提供广告的原因
        if (mHomeAdCache.getReplaceCacheAdCount() == 0) {
            if (!AdInitializer.isInitialized()) {
                val initResult = AdInitializer.getInitResult()
                AdLogger.info(
                    "timeline",
                    "replace-> provider ad data fail: msg=" + initResult.second
                )
                return Pair(null, initResult)
            }
            val instance = HomeAdManager.getInstance()
            if (!instance.isConfigLoaded) {
                AdLogger.info(
                    "timeline", "replace-> provider ad data fail: msg=config_empty"
                )
                return Pair(
                    null,
                    Pair(1040002, "replace-> config_empty")
                )
            }
            if (!HomeAdConfig.isHomeAdEnable()) {
                AdLogger.info(
                    "timeline", "replace-> provider ad data fail: msg=config_disallow"
                )
                return Pair(
                    null, Pair(1040002, "replace-> config_disallow")
                )
            }
            if (!adCacheStarted && HomeAdConfig.isGetAdDelay()) {
                AdLogger.info("timeline", "replace-> provider ad data fail: msg=in delay")
                return Pair(null, Pair(1040002, "replace-> in_delay"))
            }
        }
        // 取出广告并放入已使用的广告缓存
        val data = mHomeAdCache.getAdData(true, false)
        putAdDataToUsedCache(data)
        return Pair(data.second, data.third)
    }

    fun getCsjErrorInfo(): Pair<Int, String> {
        return mCsjSingleAdCache.getErrorInfo()
    }

    /**
     * 首屏没有足够的区域展示广告
     */
    fun noEnoughAreaToExposeInFirstFrame() {
        mCsjSingleAdCache.noEnoughAreaToExposeInFirstFrame()
    }

    private fun putAdDataToUsedCache(info: Triple<Any?, AdInfoModel?, Pair<Int, String>?>) {
        // The triple carries the raw ad object, its model and an error pair, and it is recorded
        // even when the model is null.
        mHomeUsedNativeAd.putAdDataToUsedCache(info)
    }

    fun getCacheAdCount(): Int {
        // Counts ads waiting in both caches, so it can be nonzero while getAdData's empty check
        // still sees zero in HomeAdCache.
        return mHomeAdCache.getAllCacheAdCount() + mCsjSingleAdCache.getCacheAdCount()
    }

    fun getCacheMAdCount(): Int {
        // Returns 0 before the SDK is initialized without asking the cache.
        return if (!AdInitializer.isInitialized()) 0 else mHomeAdCache.getCacheMAdCount()
    }

    fun getCurrentRenderAd(model: AdInfoModel): Pair<Any, AdInfoModel>? {
        // Looks up, among ads already handed out, the one that matches this model.
        return mHomeUsedNativeAd.getCurrentRenderAd(model)
    }

    fun beforeAdBind(adCard: AdInfoModel?, callback: (Pair<Any, AdInfoModel>) -> Unit) {
        mHomeUsedNativeAd.beforeAdBind(adCard, callback)
    }

    fun adBind(adInfo: AdInfoModel) {
        mHomeUsedNativeAd.adBind(adInfo)
    }

    fun release() {
        // Releases used ads before the home cache.
        mHomeUsedNativeAd.release()
        mHomeAdCache.release()
    }

    fun release(adHashCode: Int) {
        // Releases one used ad selected by its hash code.
        mHomeUsedNativeAd.release(adHashCode)
    }

    fun getHomeYLHAd(): Triple<Any?, AdInfoModel?, Pair<Int, String>?> {
        return mHomeAdCache.getHomeYLHAd()
    }

    const val FIRST_FRAME_COUNT = 4
}
