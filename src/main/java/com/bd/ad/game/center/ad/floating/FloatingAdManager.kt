/*
 * Runs the floating-ball ads shown over a game: native ads inside the game menu, feed ads outside
 * it, and reward videos outside it. Inside ads are taken from InsideAdCache by pollInsideAd, kept
 * in adPairMap, and marked through onFeedAdShown. switchGame then either returns each one to the
 * cache or destroys it, based on whether it was shown and how much time has passed. Outside feed
 * views are inflated, bound with GMAdViewRender and tracked in nativeAdMap until their close
 * button or releaseCachedAds destroys them. Reward ads are polled from FloatingAdCache and shown
 * through a lazily built RewardAdController. Most methods first call PatchProxy.proxy and, when it
 * reports supported, return its result or return early.
 */
package com.bd.ad.game.center.ad.floating

import android.app.Activity
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.mira.ad.IFloatAdShowInterface
import com.bd.ad.v.game.center.R
import com.bd.ad.game.center.ad.floating.cache.FloatingAdCache
import com.bd.ad.game.center.ad.floating.cache.InsideAdCache
import com.bd.ad.game.center.ad.floating.cache.OutsideAdCache
import com.bd.ad.v.game.center.ad.homead.v2.render.GMAdViewRender
import com.bd.ad.v.game.center.ad.loading.reward.RewardAdController
import com.bd.ad.v.game.center.ad.model.AdInvokeMmyCallback
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.tools.NativeAdReleaser
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.floating.logic.FloatApmOptChecker
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.sdk.openadsdk.TTFeedAd

/**
 * 悬浮球广告管理类，负责业务逻辑
 */
class FloatingAdManager {

    /**
     * This state lives in the companion, so it is shared by every manager instance and outlives
     * any one of them. A newly constructed manager still sees the previous game's timestamps,
     * pending ads and shown marks.
     */
    companion object {

        /**
         * Passed as the redirect argument to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // 超频控(ms)
        private var insideLastShowTime = 0L
        /**
         * Both timestamps are in milliseconds. Zero means no reference time: switchGame resets
         * both to 0, and releaseCachedAds sets both to the current time.
         */
        private var outsideLastShowTime = 0L

        // 缓存广告map
        private val adPairMap = ArrayMap<Int, Pair<Any, AdInfoModel>>()

        // 判断广告是否被展示
        private val shownAdHashes = HashSet<Int>()

        /**
         * Stays empty until switchGame is called. The first call with any non-empty name therefore
         * takes the switched-game branch. pollInsideAd passes this value to
         * InsideAdCache.reloadAd.
         */
        private var gamePkgName = ""

        fun getGamePkgName(): String {
            val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4429)
            return if (proxy.isSupported) {
                proxy.result as String
            } else gamePkgName
        }
    }

    /**
     * Runs on every construction and resets only the inside cache's ad state. The companion maps
     * and timestamps are not touched here.
     */
    init {
        InsideAdCache.resetAdState()
    }

    /**
     * Binder used to reach IFloatAdShowInterface when an ad is shown. It stays null until
     * setWindowToken is called.
     */
    private var windowToken: IBinder? = null
    /**
     * Makes the FEED notification in onFeedAdShown go out at most once per manager instance.
     */
    private var feedSceneReported = false
    private val insideScene = "game_menu_inside"
    private val outsideScene = "game_menu_outside"

    /**
     * Decides the fate of every inside ad polled since the last call. Game-change detection
     * compares the parameter with the companion field, which is why the field is written with its
     * qualified name.
     */
    fun switchGame(gamePkgName: String) {
        if (PatchProxy.proxy(
                arrayOf(gamePkgName), this, changeQuickRedirect, false, 4433
            ).isSupported
        ) return
        if (gamePkgName != FloatingAdManager.gamePkgName) {
            // 切换了游戏
            FloatingAdManager.gamePkgName = gamePkgName
            AdLogger.warn(insideScene, "切换游戏")

            // Zeroing the show counts and timestamps lets the new game start with no interval
            // wait. With insideLastShowTime at 0, the interval check on a later same-game call
            // passes for any realistic clock value.
            InsideAdCache.resetShowCount() // 重置内部缓存展示次数
            OutsideAdCache.resetShowCount() // 重置外部缓存展示次数

            FloatingAdCache.resetShowCounts() // 重置缓存展示次数
            insideLastShowTime = 0L
            outsideLastShowTime = 0L

            // On a game change, unshown ads go back to the end of the inside cache, and shown ones
            // are destroyed if they are GMNativeAd. Shown ads of any other type are dropped when
            // the map is cleared.
            if (adPairMap.isNotEmpty()) {
                adPairMap.forEach {
                    if (!shownAdHashes.contains(it.value.second.adHashCode)) {
                        // 未被展示的，缓存起来
                        InsideAdCache.addAd(it.value)
                    } else {
                        // 被展示了的，销毁
                        (it.value.first as? GMNativeAd)?.destroy()
                    }
                }
                adPairMap.clear()
            }
            // shownAdHashes is cleared only on a game change. In the same-game branch the marks
            // are kept, even though adPairMap is emptied.
            shownAdHashes.clear() // 清理缓存标记
        } else {
            // 未切换游戏

            //判断是否超过频控时间
            val currentAdSlot = InsideAdCache.slot
            // True means the interval has elapsed. Example: with adInterval null (10 s) and
            // insideLastShowTime 1,000,000, a time of 1,015,000 gives 1,010,000 < 1,015,000, so it
            // is true and shown ads are destroyed. A time of 1,005,000 gives false, and shown ads
            // are put back at index 0 to be shown again first.
            val isMmyFrequencyControl =
                (insideLastShowTime + (currentAdSlot?.adInterval ?: 10L) * 1000) < System.currentTimeMillis()

            AdLogger.warn(
                insideScene,
                "复用广告: 超频控=${isMmyFrequencyControl}(${(currentAdSlot?.adInterval ?: 10L) * 1000}), 缓存数量 ${InsideAdCache.getAdCount()}"
            )

            if (adPairMap.isNotEmpty()) {
                adPairMap.forEach {
                    if (!shownAdHashes.contains(it.value.second.adHashCode)) {
                        // 未被展示的，缓存起来
                        InsideAdCache.addAd(it.value)
                    } else {
                        // 被展示了的，处理频率
                        if (isMmyFrequencyControl) {
                            // 超频控，销毁原生广告
                            (it.value.first as? GMNativeAd)?.destroy()
                        } else {
                            // 未超频控, 重新优先展示
                            InsideAdCache.addAdAt(0, it.value)
                        }
                    }
                }
                // Clearing the map after the loop ensures each polled ad is handled by switchGame
                // only once.
                adPairMap.clear() // 判断后，清空缓存
                AdLogger.warn(insideScene, "复用广告, 处理后: 缓存数量 ${InsideAdCache.getAdCount()}")
            }
        }
    }

    /**
     * Takes the head of the inside cache and records it in adPairMap under its adHashCode, so
     * getAdPair and switchGame can find it later. A reload is always requested, even when the
     * cache was empty, in which case null is returned.
     */
    fun pollInsideAd(): AdInfoModel? {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4437)
        if (proxy.isSupported) {
            return proxy.result as AdInfoModel?
        }
        // 1.取出缓存
        val adPair = InsideAdCache.pollAd()
        if (adPair != null) {
            adPairMap[adPair.second.adHashCode] = adPair
        }
        // 2.重新加载
        InsideAdCache.reloadAd(gamePkgName)

        return adPair?.second
    }

    fun getAdPair(model: AdInfoModel): Pair<Any, AdInfoModel>? {
        val proxy = PatchProxy.proxy(arrayOf<Any>(model), this, changeQuickRedirect, false, 4436)
        if (proxy.isSupported) {
            return proxy.result as Pair<Any, AdInfoModel>?
        }
        // Finds only ads polled since adPairMap was last cleared by switchGame. Anything older
        // returns null.
        return adPairMap[model.adHashCode]
    }

    /**
     * ad展示
     */
    fun onFeedAdShown(adModel: AdInfoModel) {
        if (PatchProxy.proxy(
                arrayOf<Any>(adModel), this, changeQuickRedirect, false, 4443
            ).isSupported
        ) return
        if (!feedSceneReported) {
            // If the token is still null, the flag stays false and a later call tries again. Once
            // a token exists, the flag is set before the call, so a failed binder call is logged
            // and not retried.
            windowToken?.let {
                feedSceneReported = true
                try {
                    IFloatAdShowInterface.Stub.asInterface(it)
                        .showFloatAd("FEED")
                } catch (e: Throwable) {
                    AdLogger.error(insideScene, "feed scene adShow(): e=$e")
                }
            }
        }
        // Recorded on every call, whether or not the notification was sent. switchGame uses these
        // marks to tell shown ads from unshown ones.
        shownAdHashes.add(adModel.adHashCode)
    }

    /**
     * Sets both timestamps to now, so the next inside or outside show must wait a full adInterval.
     * Then it optionally releases the polled inside ads and destroys all tracked outside feed ads.
     * adPairMap itself is not cleared here, so switchGame still processes those entries.
     */
    @Throws(Throwable::class)
    fun releaseCachedAds() {
        if (PatchProxy.proxy(
                arrayOf<Any>(), this, changeQuickRedirect, false, 4434
            ).isSupported
        ) return
        // 重置展示时间点
        insideLastShowTime = System.currentTimeMillis()
        outsideLastShowTime = System.currentTimeMillis()

        //销毁广告
        if (FloatApmOptChecker.isFloatApmOptEnabled()) {
            // Only GMNativeAd and TTFeedAd values are handled here; other types are skipped.
            adPairMap.forEach { pair ->
                val adData = pair.value.first
                if (adData is GMNativeAd) {
                    NativeAdReleaser.releaseNativeAd(adData)
                } else if (adData is TTFeedAd) {
                    NativeAdReleaser.clearAdContainer(adData)
                }
            }
        }
        // Destroy native ad.
        destroyNativeAds()
    }

    fun setWindowToken(token: IBinder?) {
        windowToken = token
    }

    /**
     * Holds the reward ad most recently passed to renderRewardAd, including null. clearRewardAd
     * resets it.
     */
    private var rewardAdPair: Pair<GMRewardAd, AdInfoModel>? = null
    /**
     * Outside feed ads, keyed by adId. Putting an existing adId overwrites the earlier ad without
     * destroying it.
     */
    private val nativeAdMap = ArrayMap<String, GMNativeAd>()

    // The getter of the lazy delegate would clash with getAdLoader() below.
    @get:JvmName("lazyAdLoader")
    private val adLoader: RewardAdController by lazy {
        // The lazy block runs on the first getAdLoader call, and the proxy may supply the
        // controller instead.
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4432)
        if (proxy.isSupported) {
            proxy.result as RewardAdController
        } else RewardAdController()
    }

    /**
     * Shows a reward video only after the outside interval has passed. An outsideLastShowTime of 0
     * always allows a show. Otherwise, with a 10 s interval and a last show at 50,000 ms, the show
     * is allowed only once the current time exceeds 60,000.
     */
    fun showRewardAd2(activity: Activity, isVertical: Boolean, callBack: AdInvokeMmyCallback?) {
        if (PatchProxy.proxy(
                arrayOf(
                    activity, isVertical, callBack
                ), this, changeQuickRedirect, false, 4440
            ).isSupported
        ) return
        //判断是否超过频控时间
        val isMmyFrequencyControl = if (outsideLastShowTime == 0L) true else {
            val currentAdSlot = FloatingAdCache.slot
            (outsideLastShowTime + (currentAdSlot?.adInterval ?: 10L) * 1000) < System.currentTimeMillis()
        }
        AdLogger.warn(outsideScene, "激励视频->超频控=$isMmyFrequencyControl")
        if (!isMmyFrequencyControl) {
            return
        }

        if (isVertical) {
            renderRewardAd(activity, callBack, FloatingAdCache.landscapeCache.poll())
        } else {
            renderRewardAd(activity, callBack, FloatingAdCache.portraitCache.poll())
        }
    }

    /**
     * 展示激励视频广告
     */
    private fun renderRewardAd(
        activity: Activity, callBack: AdInvokeMmyCallback?,
        adPair: Pair<GMRewardAd, AdInfoModel>?,
    ) {
        if (PatchProxy.proxy(
                arrayOf(activity, callBack, adPair), this, changeQuickRedirect, false, 4445
            ).isSupported
        ) return
        // Assigned before the null check, so a missing ad also clears any earlier pair.
        rewardAdPair = adPair
        // 缓存补充加载
        FloatingAdCache.reloadAd()

        if (adPair == null) {
            AdLogger.debug(outsideScene, "renderRewardAd: No Cache")
            AdEventReporter.reportShowFail(
                "rewarded_video_ad",
                outsideScene,
                "no cache"
            )
            return
        }

        // The pair was already removed from the cache by poll. An ad that is not ready is reported
        // as a failure and dropped, not put back.
        if (!adPair.first.isReady) {
            AdLogger.debug(outsideScene, "renderRewardAd: isReady=False")
            AdEventReporter.reportShowFail(
                "rewarded_video_ad",
                outsideScene,
                "isReady=false"
            )
            return
        }
        // A null callBack leaves whatever callback the controller already holds.
        if (callBack != null) {
            getAdLoader().setCallback(callBack)
        }
        // The controller is told about the ad before the ad's own showRewardAd call starts
        // playback.
        getAdLoader().showRewardAd(adPair, outsideScene)
        AdLogger.debug(
            outsideScene,
            "renderRewardAd: codeId=${adPair.second.ritId}, activity=$activity"
        )
        adPair.first.showRewardAd(activity)

        try {
            // With no token, AIDL's asInterface returns null. The resulting exception is caught
            // here along with any remote failure, so a notification failure never blocks the show.
            IFloatAdShowInterface.Stub.asInterface(windowToken)
                .showFloatAd("OUTSIDE")
        } catch (e: Throwable) {
            AdLogger.debug(outsideScene, "showRewardAd: e=$e")
        }
    }

    fun clearRewardAd() {
        if (PatchProxy.proxy(
                arrayOf<Any>(), this, changeQuickRedirect, false, 4442
            ).isSupported
        ) return
        rewardAdPair = null
        // Releases the controller without creating a new one, because getAdLoader returns the same
        // lazy instance.
        getAdLoader().release()
    }

    /**
     * 信息流广告
     */
    fun renderFeedAd(activity: Activity, spaceViewGroup: ViewGroup, isVertical: Boolean): View? {
        // Returns null when the outside interval has not passed or the outside cache is empty.
        // Otherwise the returned view has already been added to spaceViewGroup by inflateFeedView.
        val proxy = PatchProxy.proxy(
            arrayOf(activity, spaceViewGroup, isVertical),
            this,
            changeQuickRedirect,
            false,
            4438
        )
        if (proxy.isSupported) {
            return proxy.result as View?
        }

        //判断是否超过频控时间
        val isMmyFrequencyControl = if (outsideLastShowTime == 0L) true else {
            val currentAdSlot = OutsideAdCache.slot
            (outsideLastShowTime + (currentAdSlot?.adInterval ?: 10L) * 1000) < System.currentTimeMillis()
        }
        AdLogger.warn(outsideScene, "外部信息流->超频控=$isMmyFrequencyControl")
        if (!isMmyFrequencyControl) {
            return null
        }

        // 1.从缓存拿广告
        val feedAdPair = OutsideAdCache.pollAd()
        // 2.重新加载
        OutsideAdCache.reloadAd()
        // The reload request comes before the null check, so an empty cache still triggers a
        // refill.
        if (feedAdPair == null) {
            return null
        }

        val adData = feedAdPair.first
        val adModel = feedAdPair.second
        val (adAction, resultView) = inflateFeedView(activity, isVertical, spaceViewGroup, adData, adModel)
        // 给目标view添加可以点击的view
        val sdkClickViews: MutableList<View> = ArrayList()
        // The SDK treats the download button, the cover and, if the layout has one, the
        // frosted-glass background as click targets.
        sdkClickViews.add(adAction.btnDown)
        sdkClickViews.add(adAction.adCover)
        adAction.grossGlassBg?.let { sdkClickViews.add(it) }
        adAction.sdkClickViews = sdkClickViews
        // native view binding
        GMAdViewRender(adAction).bind(adData, adModel)
        // Tracked so destroyNativeAds can release it later. The close button removes it earlier.
        nativeAdMap[adModel.adId] = adData

        try {
            IFloatAdShowInterface.Stub.asInterface(windowToken)
                .showFloatAd("OUTSIDE")
        } catch (e: Throwable) {
            AdLogger.debug(outsideScene, "renderFeedAd: e=$e")
        }
        return resultView
    }

    /**
     * Chooses one of four layouts from the isVertical flag and the media's shape, adds the
     * inflated view to container, and collects its child views into an AdViewAction for binding.
     */
    private fun inflateFeedView(
        activity: Activity, isVertical: Boolean,
        container: ViewGroup, adData: GMNativeAd, adModel: AdInfoModel,
    ): Pair<AdViewAction, View> {
        val proxy = PatchProxy.proxy(arrayOf<Any>(
            activity,
            isVertical,
            container,
            adData,
            adModel
        ), this, changeQuickRedirect, false, 4441)
        if (proxy.isSupported) {
            return proxy.result as Pair<AdViewAction, View>
        }
        val realContainerView: View
        val adImageMode: Int = adData.adImageMode
        // Image modes 5 and 15 are treated as video. Video uses the video dimensions and hides the
        // cover image; every other mode uses the image dimensions.
        val isVideo = adImageMode == 5 || adImageMode == 15
        val isWidthGreaterAspectRatio: Boolean
        if (isVideo) {
            // 视频
            AdLogger.debug(
                outsideScene,
                "initFeedView, video: ${adData.videoWidth}-${adData.videoHeight}"
            )
            // Equal width and height count as wide. For example, 720x720 gives true.
            isWidthGreaterAspectRatio = adData.videoWidth >= adData.videoHeight
        } else {
            // 图片
            AdLogger.debug(
                outsideScene,
                "initFeedView, image: ${adData.imageWidth}-${adData.imageHeight}"
            )
            isWidthGreaterAspectRatio = adData.imageWidth >= adData.imageHeight
        }
        // The blurred background is loaded for wide media when isVertical is true and for tall
        // media when it is false. The other two combinations skip it.
        val isGrossGlassLoadNow: Boolean
        if (isVertical) {
            if (isWidthGreaterAspectRatio) {
                isGrossGlassLoadNow = true
                realContainerView = LayoutInflater.from(activity).inflate(
                    R.layout.activity_float_ball_ad_vertical_horizontal, container, false
                )
            } else {
                isGrossGlassLoadNow = false
                realContainerView = LayoutInflater.from(activity).inflate(
                    R.layout.activity_float_ball_ad_vertical, container, false
                )
            }
        } else {
            if (isWidthGreaterAspectRatio) {
                AdLogger.warn(outsideScene, "信息流广告视频的宽 大于 高")
                isGrossGlassLoadNow = false
                realContainerView = LayoutInflater.from(activity).inflate(
                    R.layout.activity_float_ball_ad_horizontal, container, false
                )
            } else {
                AdLogger.warn(outsideScene, "信息流广告视频的宽 小于 高")
                isGrossGlassLoadNow = true
                realContainerView = LayoutInflater.from(activity).inflate(
                    R.layout.activity_float_ball_ad_horizontal_virtical, container, false
                )
            }
        }
        // 变更间距。
        realContainerView.findViewById<View>(R.id.adBgLayout)
            .apply {
                // Margins are given in dp and converted to pixels. isVertical sets 14 top and
                // bottom; otherwise it sets 14 left and right plus 7 top. The cast assumes
                // adBgLayout's parent produces MarginLayoutParams.
                if (isVertical) {
                    (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = DensityUtils.toPx(activity, 14f).toInt()
                        bottomMargin = DensityUtils.toPx(activity, 14f).toInt()
                    }
                } else {
                    (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        leftMargin = DensityUtils.toPx(activity, 14f).toInt()
                        rightMargin = DensityUtils.toPx(activity, 14f).toInt()
                        topMargin = DensityUtils.toPx(activity, 7f).toInt()
                    }
                }
            }
        // The view is inflated without attaching, so it gets layout params from container, and it
        // is attached here before the margins take effect.
        container.addView(realContainerView)

        val vCloseBtn = realContainerView.findViewById<View>(R.id.adCloseImg)
        //广告媒体view
        val ttMediaView = realContainerView.findViewById<ViewGroup>(R.id.ttMediaView)
        val adCover = realContainerView.findViewById<ImageView>(R.id.adCover)
        if (isVideo) {
            adCover.visibility = View.GONE
        } else {
            // The cover image is loaded only for non-video ads. For video the cover is hidden, so
            // nothing is loaded.
            BindingAdapter.loadImage(adCover, adModel.adDescInfo.coverUrl)
        }

        // A null coverUrl becomes an empty string. It is then skipped with an error log, leaving
        // the layout's default dark background.
        if (isGrossGlassLoadNow) {
            // 需要加载高斯模糊
            val blurUrl = adModel.adDescInfo.coverUrl ?: ""
            AdLogger.warn(outsideScene, "加载毛玻璃图片, url: $blurUrl")
            if (blurUrl.isNotEmpty()) {
                BindingAdapter.loadImage(
                    realContainerView.findViewById<ImageView>(R.id.ad_gross_glass_iv), blurUrl
                )
            } else {
                AdLogger.error(outsideScene, "毛玻璃url为空，默认黑屏背景")
            }
        }
        vCloseBtn.visibility = View.VISIBLE
        // INVISIBLE keeps the view's space in the layout. The ad is destroyed and removed from
        // nativeAdMap so that destroyNativeAds does not destroy it a second time, and then the
        // close is reported.
        vCloseBtn.setOnClickListener {
            ClickAgent.onClick(it)
            realContainerView.visibility = View.INVISIBLE
            adData.destroy()
            nativeAdMap.remove(adModel.adId)
            AdEventReporter.reportClose(adModel)
        }
        // ad container view
        val adContainerView = realContainerView.findViewById<ViewGroup>(R.id.ttNativeAdView)
        // adView view
        val adViewView = realContainerView.findViewById<ViewGroup>(R.id.adViewParent)
        // ad click view
        val adClickLayoutLayout = realContainerView.findViewById<View>(R.id.adClickLayout)
        // ad name text view
        val adNameTv = realContainerView.findViewById<TextView>(R.id.tvAdName)
        // ad icon image view
        val adIconImg = realContainerView.findViewById<ImageView>(R.id.ivAdIcon)
        // ad logo image view
        val adLogoImg = realContainerView.findViewById<ImageView>(R.id.ivAdLogo)
        // ad logo text view
        val adLogoTv = realContainerView.findViewById<TextView>(R.id.tvAdLogo)
        // ad desc text view
        val adDescTv = realContainerView.findViewById<TextView>(R.id.tvAdDesc)
        // ad btn text view
        val adBtn = realContainerView.findViewById<TextView>(R.id.adClickButton)
        // ad dislike view
        val adDislikeView = realContainerView.findViewById<View>(R.id.tvDislike)
        val ivGrossGlass = realContainerView.findViewById<View>(R.id.ad_gross_glass_bg)
        // The constructor arguments are positional, so their order must match AdViewAction. The
        // fourth slot is passed as null.
        return Pair(
            AdViewAction(
                adContainerView, adViewView,
                ttMediaView, null, adCover,
                adClickLayoutLayout, adNameTv,
                adIconImg, adLogoImg, adLogoTv,
                adDescTv, adBtn, adDislikeView, ivGrossGlass
            ), realContainerView
        )
    }

    @Throws(Throwable::class)
    private fun destroyNativeAds() {
        if (PatchProxy.proxy(
                arrayOf<Any>(), this, changeQuickRedirect, false, 4444
            ).isSupported
        ) return
        // When the APM option is on, each ad is released first; it is destroyed either way. The
        // map is cleared afterwards, so a second call does nothing.
        nativeAdMap.forEach { adData ->
            val curNativeAd = adData.value
            // 浮层apm优化，使用nativeAd销毁方案
            if (FloatApmOptChecker.isFloatApmOptEnabled()) {
                NativeAdReleaser.releaseNativeAd(curNativeAd)
            }
            curNativeAd.destroy()
        }
        nativeAdMap.clear()
    }

    /**
     * Every use of the controller goes through here, which sends the PatchProxy check ahead of the
     * lazy adLoader.
     */
    private fun getAdLoader(): RewardAdController {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4435)
        return if (proxy.isSupported) {
            proxy.result as RewardAdController
        } else adLoader
    }
}
