/*
 * Keeps loading-page ads ready in memory and shows them on a game loading screen. If no slots are
 * known, the slot config is fetched first. Once the ad SDK is initialized, a reward request (style
 * "0") and a feed request (style "1") fill two in-memory queues, and the Callback2 registered by
 * showLoadingAd hears onReady or onFail as requests finish or when a queue already holds an ad.
 * showRewardAd3 and showFeedAd each take one ad from their queue, attach the game's package info,
 * display it, start a show timer and request a replacement while the preload budget is above zero.
 * The close button and release stop the timer and report the show duration, and release also
 * destroys every feed ad still kept in feedViewMap.
 */
package com.bd.ad.v.game.center.ad.loading

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdPackageInfo
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.core.report.AdVideoTracker
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.game.center.ad.AdInitializer
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.v.game.center.ad.api.AdAPI
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback
import com.bd.ad.v.game.center.ad.bean.GameLoadingADConfig
import com.bd.ad.v.game.center.ad.bean.GameLoadingAdSlot
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider
import com.bd.ad.v.game.center.ad.homead.v2.render.GMAdViewRender
import com.bd.ad.v.game.center.ad.homead.v2.render.YLHAdViewRender
import com.bd.ad.v.game.center.ad.homead.v2.request.GMHomeAdRequest
import com.bd.ad.v.game.center.ad.loading.reward.RewardAdController
import com.bd.ad.v.game.center.ad.loading.reward2.RewardAdLoader
import com.bd.ad.v.game.center.ad.model.AdInvokeMmyCallback
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.ui.BaseGameLoadingActivity
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.qq.e.ads.nativ.NativeUnifiedADData
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

/**
 * All state is held by this singleton, so only one pending callback and one timed ad are tracked
 * at any moment.
 */
object LoadingAdManager2 {

    /**
     * Used both as the log tag and as the source value sent with requests, so requests made from a
     * show carry this value rather than the preload source.
     */
    private var TAG = "loading_page"
    /**
     * Both helpers are created on first use through the getters at the bottom.
     */
    private val rewardRequesterLazy = lazy { RewardAdLoader() }
    private val cacheManagerLazy = lazy { RewardAdController() }
    /**
     * A load starts only when this queue is empty and no reward request is running, and each
     * success adds just the first returned pair.
     */
    private val rewardPool: Queue<Pair<GMRewardAd, AdInfoModel>> = LinkedList()
    private val homeRequestLazy = lazy { GMHomeAdRequest() }
    /**
     * Typed as Any because it may hold a GMNativeAd from the feed request or a NativeUnifiedADData
     * from the home-page fallback.
     */
    private var feedPool: Queue<Pair<Any, AdInfoModel>> = LinkedList()
    /**
     * Maps adId to each feed ad that has been rendered, so the close button or release can destroy
     * it.
     */
    private var feedViewMap: ArrayMap<String, Any> = ArrayMap()

    /**
     * Blocks a second config request while one is in flight; both network callbacks reset it.
     */
    @Volatile
    private var configRequesting = false
    /**
     * Both flags are set before a load and cleared in every callback branch, so a request made
     * while one is running returns without notifying anyone.
     */
    private var rewardRequesting = false
    private var feedRequesting = false
    /**
     * Set only by showLoadingAd and cleared by both show methods and by release, so results of
     * refill requests made after a show go unreported.
     */
    private var callback: Callback2? = null
    private var currentAdInfo: AdInfoModel? = null
    /**
     * Zero means no show is being timed; endCurrentShow reports only when this is positive.
     */
    private var showStartTime: Long = 0

    /**
     * Answers a showLoadingAd request: onReady when an ad is cached or loaded, onFail with the SDK
     * code, or -1 for an empty fill.
     */
    interface Callback2 {
        fun onReady()
        fun onFail(code: Int, msg: String)
    }

    /**
     * 预加载Loading广告，广告位配置为空时先请求配置
     *
     * @param source 广告来源
     */
    fun loadConfigAndPreload(userId: Long, source: String) {
        if (configRequesting) return
        LoadingAdConfig.apply {
            // The comparison with false lets a null preLoading through; a budget of 0 or less
            // stops preloading.
            if (preLoading == false || preloadMaxCount <= 0) return
            // With slots already known, the network config request is skipped entirely.
            if (!adSlots.isNullOrEmpty()) {
                realPreload(source)
                return
            }
        }
        configRequesting = true
        VHttpUtils.create(AdAPI::class.java)
            .reqLoadingAdConfig(userId)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<GameLoadingADConfig>>() {
                override fun onSuccess(model: WrapperResponseModel<GameLoadingADConfig>) {
                    // The response's slots go through addValidSlots and are read back from
                    // LoadingAdConfig, and the "home_force" source preloads even when preLoading
                    // isn't true.
                    LoadingAdConfig.addValidSlots(model.data?.adSlots)
                    if (!LoadingAdConfig.adSlots.isNullOrEmpty() && (LoadingAdConfig.preLoading == true || "home_force" == source)) {
                        realPreload(source)
                    }
                    // Reset only after realPreload has been started, so a call made during that
                    // step still sees a request in progress.
                    configRequesting = false
                }

                override fun onFail(code: Int, msg: String) {
                    configRequesting = false
                    AdLogger.debug(TAG, "Loading 预加载 Fail：code-${code}, msg-${msg}")
                }
            })
    }

    /**
     * Preloads immediately if the SDK is ready; otherwise it registers an init callback that runs
     * the same preload later.
     */
    private fun realPreload(source: String) {
        if (AdInitializer.isInitialized()) preloadOnTopActivity(source)
        else {
            AdLogger.debug(TAG, "realPreLoad source =${source},此时广告SDK尚未初始化完成。")
            AdInitializer.addCallback(object : AdInitSuccessCallback {
                override fun initSuccess() {
                    // The preload is posted to the main thread because it reads the top Activity
                    // and starts ad loads.
                    MainThreadHandler.getInstance().post(object : Runnable {
                        override fun run() {
                            AdLogger.debug(TAG, "realPreLoad source =${source},广告SDK初始化完成,抛到主线程执行}")
                            preloadOnTopActivity(source)
                        }
                    })
                }
            })
        }
    }

    private fun preloadOnTopActivity(source: String) {
        val currentActivity = VActivityManager.getTopActivity()
        // A live Activity is required because the reward load is given this Activity.
        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
            AdLogger.debug(TAG, "Loading预加载：source =${source},activity =${currentActivity} ,isFinish=${currentActivity?.isFinishing}")
            return
        }

        // The budget drops by one per preload run, even when neither style has a slot; for
        // example, a budget of 2 allows this run and one refill.
        LoadingAdConfig.preloadMaxCount--
        AdLogger.debug(TAG,"Loading预加载：source =${source},activity =${currentActivity}，run in ${Thread.currentThread().name}")
        // Only the first slot of each style is used, and both a reward and a feed request may
        // start in the same run.
        LoadingAdConfig.adSlots.filter { "0" == it.adSlotStyle }.also {
            if (it.isNotEmpty()) requestRewardAd(currentActivity, it[0].adSlotId, source, true)
        }
        LoadingAdConfig.adSlots.filter { "1" == it.adSlotStyle }.also {
            if (it.isNotEmpty()) requestFeedAd(it[0].adSlotId, source, true)
        }
    }

    /**
     * 请求Loading广告
     * @param weakRef 请求激励广告时使用的Activity
     * @param adSlot 广告配置
     * @param cb 广告是否请求成功的回调
     */
    fun showLoadingAd(
        weakRef: WeakReference<BaseGameLoadingActivity?>,
        adSlot: GameLoadingAdSlot, cb: Callback2
    ) {
        // If the WeakReference has been cleared, the !! throws and the catch drops the callback,
        // so the caller gets neither onReady nor onFail.
        try {
            callback = cb
            if ("0" == adSlot.adSlotStyle) {
                // Passing TAG as the source, with isPreload false, marks this as a request made
                // from the loading page.
                requestRewardAd(weakRef.get()!!, adSlot.adSlotId, TAG, false)
            } else {
                requestFeedAd(adSlot.adSlotId, TAG, false)
            }
        } catch (e: Throwable) {
            callback = null
        }
    }

    private fun requestRewardAd(activity: Activity, adSlotId: String, source: String, isPreload: Boolean) {
        // A cached ad answers onReady at once with no network call.
        if (rewardPool.size > 0) {
            callback?.onReady()
            AdLogger.warn(TAG, "激励广告缓存池有" + rewardPool.size + "条广告")
            return
        }
        // The request already running will notify the current callback when it finishes, so this
        // call adds nothing.
        if (rewardRequesting) {
            AdLogger.warn(TAG, "激励广告正在请求，广告位: $adSlotId")
            return
        }
        rewardRequesting = true
        getRewardRequester().loadRewardAd(activity, AdRequestInfo()
            .setRitId(adSlotId)
            .setBrand("m")
            .setAdType("rewarded_video_ad")
            .setSource(TAG)
            .setRequestNum(1)
            .setExtraInfo(Bundle()
                .also {
                    it.putString("preload_source", source)
                    // Sent as the strings "true" or "false" in the extra bundle.
                    it.putString("is_preload", if (isPreload) "true" else "false")
                }), object : AdLoadCallback<GMRewardAd> {
            override fun onSuccess(adData: List<Pair<GMRewardAd, AdInfoModel>>) {
                rewardRequesting = false
                // Only the first pair returned is kept, matching the request count of 1.
                rewardPool.add(adData[0])
                callback?.onReady()
                AdLogger.debug(TAG, "激励广告请求成功，激励缓存池现有" + rewardPool.size + "条广告")
            }

            override fun onEmpty() {
                rewardRequesting = false
                callback?.onFail(-1, "fill is empty")
            }

            override fun onError(code: Int, msg: String?) {
                AdLogger.debug(TAG, "code=$code, msg=$msg")
                rewardRequesting = false
                callback?.onFail(code, msg ?: "")
            }
        })
    }

    private fun requestFeedAd(adSlotId: String, source: String, isPreload: Boolean) {
        // Same cache-first and in-flight rules as requestRewardAd, applied to the feed queue.
        if (feedPool.size > 0) {
            callback?.onReady()
            AdLogger.warn(TAG, "信息流缓存池中存在 " + feedPool.size + "条广告")
            return
        }
        if (feedRequesting) {
            AdLogger.warn(TAG, "信息流广告正在请求，广告位: $adSlotId")
            return
        }
        feedRequesting = true
        getHomeRequest().requestGMFeedAd(
            VApplication.getContext(),
            AdRequestInfo()
                .setRitId(adSlotId) // 信息流广告位
                .setBrand("m")
                .setAdType("feed_ad")
                .setSource(TAG)
                .setRequestNum(1)
                .setExtraInfo(Bundle().also {
                    it.putString("preload_source", source)
                    it.putString("is_preload", if (isPreload) "true" else "false")
                }),
            object : AdLoadCallback<GMNativeAd> {
                override fun onSuccess(adData: List<Pair<GMNativeAd, AdInfoModel>>) {
                    feedRequesting = false
                    // Every returned pair is queued, not only the first.
                    feedPool.addAll(adData)
                    callback?.onReady()
                    AdLogger.debug(TAG, "信息流请求成功，放入缓存池，当前size= ${feedPool.size}")
                }

                override fun onEmpty() {
                    feedRequesting = false
                    AdLogger.warn(TAG, "fill is empty")
                    callback?.onFail(-1, "fill is empty")
                }

                override fun onError(code: Int, msg: String?) {
                    feedRequesting = false
                    AdLogger.error(TAG,"Loading信息流广告请求失败 code=$code, msg=$msg")
                    // On a feed error, the home page's YLH ad is reused if both its ad and its
                    // info are present; its info is relabelled with TAG before it is queued.
                    val ylh = HomeAdProvider.getHomeYLHAd()
                    if (ylh.first == null || ylh.second == null) {
                        AdLogger.error(TAG, "Loading页用首页的YLH兜底继续失败")
                        callback?.onFail(code, msg ?: "")
                    } else {
                        AdLogger.info(TAG, "Loading页用首页的YLH兜底继续成功")
                        ylh.second!!.apply { setSource(TAG) }.also {
                            feedPool.add(Pair(ylh.first!!, ylh.second!!))
                            callback?.onReady()
                        }
                    }

                }
            })
    }


    /**
     * 播放激励视频，该方法不能保证广告一定能够展示，需使用 callback 来判断广告是否展示成功
     * @param activity 用作展示广告
     * @param gameDownloadModel 游戏信息，关联到广告信息中
     * @param cb 广告回调
     * @return 缓存池中有可展示的激励广告时返回 true
     */
    fun showRewardAd3(
        activity: Activity, gameDownloadModel: GameDownloadModel,
        cb: AdInvokeMmyCallback
    ): Boolean {
        // Cleared first so that later preload results do not reach the loading page.
        callback = null
        // Peek first. An ad that isn't ready is dropped from the pool and false is returned. A ready
        // ad is removed by the `poll` below.
        val item = rewardPool.peek()
        if (item == null || item.first == null || !item.first.isReady) {
            if (item != null) rewardPool.poll()
            AdLogger.debug(TAG, "renderRewardAd: isReady=False")
            // The bundle from cb.callClickAction() is attached to the show-fail report.
            AdEventReporter.reportShowFail("rewarded_video_ad", TAG, "isReady=false", null, cb.callClickAction())
            return false
        }
        // Removes the same pair that peek returned above.
        val adInfo = rewardPool.poll()
        if (adInfo != null) {
            // Package info is attached before the controller and the SDK use the model, so their
            // reports carry the game.
            adInfo.second.setPackageInfo(
                AdPackageInfo()
                    .setPackageName(gameDownloadModel.gamePackageName)
                    .setGameId(gameDownloadModel.gameId)
                    .setGameName(gameDownloadModel.gameName)
            )
            // The callback is set before showRewardAd so the controller routes this ad's events to
            // cb.
            getCacheManager().setCallback(cb)
            getCacheManager().showRewardAd(adInfo, TAG)
            AdLogger.debug(
                TAG,
                "renderRewardAd: ritId=" + adInfo.second.groMoreRitId + ", activity=" + activity
            )
            // The SDK call that actually plays the video; the timer starts right after it.
            adInfo.first.showRewardAd(activity)
            showStartTime = SystemClock.elapsedRealtime()
            currentAdInfo = adInfo.second
            // Refills using the shown ad's groMoreRitId; with a budget of 1 it becomes 0 and later
            // shows no longer refill.
            if (LoadingAdConfig.preloadMaxCount > 0) {
                LoadingAdConfig.preloadMaxCount --
                requestRewardAd(activity, adInfo.second.groMoreRitId, TAG, true)
            }
        }
        return true
    }

    /**
     * 将广告渲染到游戏加载页
     * @param activity           BaseGameLoadingActivity 的实例，用于获取root，该方法会inflate布局，一个Activity只能渲染一次
     * @param gameDownloadModel  游戏信息
     * @param cb                 广告播放回调事件
     */
    fun showFeedAd(
        activity: Activity, gameDownloadModel: GameDownloadModel,
        cb: AdInvokeMmyCallback
    ) {
        callback = null
        // An empty queue means nothing is shown and nothing is reported.
        val adInfo: Pair<Any, AdInfoModel>? = feedPool.poll()
        if (adInfo != null) {
            adInfo.second.setPackageInfo(
                AdPackageInfo()
                    .setPackageName(gameDownloadModel.gamePackageName)
                    .setGameId(gameDownloadModel.gameId)
                    .setGameName(gameDownloadModel.gameName)
            )
            //最外层为一个隐藏的 ViewGroup,需要将广告View添加进去,代码见 buildAdView 方法
            val actionGroup = buildAdView(activity, adInfo, cb.callClickAction())
            // Only the download button is handed to the SDK as a click view.
            ArrayList<View>().also {
                it.add(actionGroup.btnDown)
                actionGroup.sdkClickViews = it
            }
            val ad = adInfo.first
            // The renderer is chosen by the ad's concrete type; any other type is still recorded
            // in feedViewMap but left unbound.
            if (ad is GMNativeAd) GMAdViewRender(actionGroup).apply {
                setAdVideoListener(cb)
            }.bind(ad, adInfo.second)
            else if (ad is NativeUnifiedADData) YLHAdViewRender(actionGroup).apply {
                setAdVideoListener(cb)
            }.bind(ad, adInfo.second)
            feedViewMap[adInfo.second.adId] = ad
            showStartTime = SystemClock.elapsedRealtime()
            currentAdInfo = adInfo.second
            // The refill also needs a non-empty groMoreRitId, because that id is the slot the next
            // request uses.
            if (LoadingAdConfig.preloadMaxCount > 0 && !TextUtils.isEmpty(adInfo.second.groMoreRitId)) {
                LoadingAdConfig.preloadMaxCount--
                requestFeedAd(adInfo.second.groMoreRitId, TAG, true)
            }
        }
    }

    /**
     * Picks the horizontal or vertical layout from the ad's media size, inflates it into the page
     * and collects its views into an AdViewAction.
     */
    private fun buildAdView(
        activity: Activity,
        adInfo: Pair<Any, AdInfoModel>,
        bundle: Bundle?
    ): AdViewAction {
        val data = adInfo.first
        var isVideo = true
        var isHorizontal = true
        if (data is GMNativeAd) {
            val gm = data
            isVideo =
                gm.adImageMode == 5 || gm.adImageMode == 15
            // On screens narrower than 720 px the orientation check is skipped and isHorizontal
            // stays true.
            if (DensityUtils.getScreenWidth() < 720) {
                AdLogger.debug(TAG, "initFeedView: 小屏手机")
            } else if (isVideo) {
                AdLogger.debug(
                    TAG,
                    "initFeedView, video: " + gm.videoWidth + "-" + gm.videoHeight
                )
                // For a GroMore ad, equal sides count as horizontal; for example, 1280x720 or
                // 720x720 gives true.
                isHorizontal = gm.videoWidth >= gm.videoHeight
            } else {
                AdLogger.debug(
                    TAG,
                    "initFeedView, image: " + gm.imageWidth + "-" + gm.imageHeight
                )
                isHorizontal = gm.imageWidth >= gm.imageHeight
            }
        } else if (data is NativeUnifiedADData) {
            isVideo = data.adPatternType == 2
            if (DensityUtils.getScreenWidth() < 720) {
                AdLogger.debug(TAG, "initFeedView: 小屏手机")
            } else {
                AdLogger.debug(
                    TAG,
                    "initFeedView, YLH->video=" + isVideo + ": " + data.pictureWidth + "-" + data.pictureHeight
                )
                // For a YLH ad the test is strict, so a 720x720 picture gives the vertical layout.
                isHorizontal =
                    data.pictureWidth > data.pictureHeight
            }
        } else {
            // An unknown type gets the vertical layout and keeps isVideo true, so its cover is
            // hidden.
            isHorizontal = false
        }

        val adRootLayout = activity.findViewById<ViewGroup>(R.id.loading_ad_layout)
        adRootLayout.visibility = View.VISIBLE
        val viewStub = if (isHorizontal)
            activity.findViewById<ViewStub>(R.id.loading_ad_horizontal)
        else activity.findViewById<ViewStub>(R.id.loading_ad_vertical)
        // A ViewStub inflates once and then leaves the hierarchy, so a second render on the same
        // Activity will not find it.
        val view = viewStub.inflate()
        val closeImage = view.findViewById<View>(R.id.adCloseImg)
        val videoParent = view.findViewById<ViewGroup>(R.id.ttMediaView)
        val coverView = view.findViewById<ImageView>(R.id.adCover)
        // Video ads hide the cover image; image ads load the cover from coverUrl.
        if (isVideo) {
            coverView.visibility = View.GONE
        } else {
            BindingAdapter.loadImage(coverView, adInfo.second.adDescInfo.coverUrl)
        }
        // Closing hides the container, destroys the SDK ad, drops it from feedViewMap, reports the
        // close and ends the show timer.
        closeImage.setOnClickListener {
            val mRootContainer = adRootLayout
            // 隐藏
            mRootContainer.visibility = View.INVISIBLE
            // 销毁
            if (data is GMNativeAd) {
                (data as GMNativeAd).destroy()
            } else if (data is NativeUnifiedADData) {
                (data as NativeUnifiedADData).destroy()
            }
            feedViewMap.remove(adInfo.second.adId)
            AdEventReporter.reportClose(adInfo.second, bundle)
            endCurrentShow()
        }
        // The close button is made visible 5000 ms after render; the runnable only holds a weak
        // reference, so the view can be freed sooner.
        closeImage.postDelayed(ShowCloseRunnable(closeImage), 5000)
        val bannerLayout = view.findViewById<ViewGroup>(R.id.ttNativeAdView)
        val adClickLayout = view.findViewById<ViewGroup>(R.id.adViewParent)
        val adClickView = view.findViewById<View>(R.id.adClickLayout)
        val adName = view.findViewById<TextView>(R.id.tvAdName)
        val adIcon = view.findViewById<ImageView>(R.id.ivAdIcon)
        val adLogoIcon = view.findViewById<ImageView>(R.id.ivAdLogo)
        val adLogoTv = view.findViewById<TextView>(R.id.tvAdLogo)
        val adDesc = view.findViewById<TextView>(R.id.tvAdDesc)
        val adClickBtn = view.findViewById<TextView>(R.id.adClickButton)
        val adDislikeView = view.findViewById<View>(R.id.tvDislike)
        // The arguments are positional and the fourth slot is passed as null, so their order must
        // match the AdViewAction constructor.
        return AdViewAction(bannerLayout,
            adClickLayout,
            videoParent,
            null,
            coverView,
            adClickView,
            adName,
            adIcon,
            adLogoIcon,
            adLogoTv,
            adDesc,
            adClickBtn,
            adDislikeView)
    }

    /**
     * Ends any timed show, drops the callback, destroys the remaining feed ads and releases the
     * reward controller; the cached ad queues are left untouched.
     */
    fun release() {
        endCurrentShow()
        callback = null

        if (feedViewMap.size > 0) {
            for ((adId, item) in feedViewMap) {
                if (item is GMNativeAd) {
                    item.destroy()
                } else if (item is NativeUnifiedADData) {
                    item.destroy()
                }
            }
            feedViewMap.clear()
        }

        getCacheManager().release()
    }

    private fun endCurrentShow() {
        // Duration is measured with elapsedRealtime; for example, a start at 10 000 ms and an end
        // at 25 000 ms reports 15 000.
        if (currentAdInfo != null && showStartTime > 0) {
            val params = Bundle()
            params.putLong("show_duration_ms", SystemClock.elapsedRealtime() - showStartTime)
            AdVideoTracker.reportShowDuration(currentAdInfo!!, params)
        }
        // Both fields are reset even when nothing was reported, so a second call does not report
        // again.
        showStartTime = 0
        currentAdInfo = null
    }

    /**
     * These getters create each helper on first use and return the same instance afterwards.
     */
    private fun getRewardRequester(): RewardAdLoader {
        return rewardRequesterLazy.value
    }

    private fun getCacheManager(): RewardAdController {
        return cacheManagerLazy.value
    }

    private fun getHomeRequest(): GMHomeAdRequest {
        return homeRequestLazy.value
    }

    /**
     * Makes the close button visible when it runs, unless the view has already been collected.
     */
    private class ShowCloseRunnable(v: View) : Runnable {
        private val viewRef: WeakReference<View>
        override fun run() {
            viewRef.get()?.visibility = View.VISIBLE
            AdLogger.debug(TAG, "CloseImage ShowAction")
        }

        init {
            viewRef = WeakReference(v)
        }
    }
}
