/*
 * Binds one home-feed ad card to its row and passes its lifecycle to a renderer that is created
 * lazily. On bind, the card's ad may first be swapped for a cached one, either because it was
 * already shown or because the provider's pre-bind callback supplies one. The ad then gets
 * position info and is handed to the renderer. Unbind, resume, pause and video preload all act on
 * the ad held in currentInfo. Show events are reported from onExposed or, for dynamically inserted
 * cards, from a posted visibility check that may wait until the row is attached.
 */
package com.bd.ad.v.game.center.home.v3.holder

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.PositionInfo
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdConfig
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider
import com.bd.ad.v.game.center.ad.homead.v2.render.HomeAdViewRender
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.game.center.common.statistic.LaunchOptFlags
import com.bd.ad.v.game.center.databinding.ItemHomeFeedAdCardBinding
import com.bd.ad.v.game.center.gray.GrayStyler
import com.bd.ad.v.game.center.home.utils.ViewUtils2
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.FeedExposureTracker
import com.bd.ad.v.game.center.home.v2.feed.holder.BaseVideoCardHolder
import com.bd.ad.v.game.center.home.v2.feed.holder.FeedCardUtils
import com.bd.ad.v.game.center.home.v3.video.VideoLayoutFactory
import com.bd.ad.v.game.center.home.v3.model.AdCardInfo
import com.bd.ad.v.game.center.utils.JatoUtils
import com.ss.android.videoshop.mediaview.VideoPatchLayout

class AdCardHolder(
    private val binding: ItemHomeFeedAdCardBinding,
    private var adVideoPatchLayout: VideoPatchLayout?
) :
    BaseVideoCardHolder<AdCardInfo>(binding.root), View.OnAttachStateChangeListener {
    /**
     * Set by bind; until the first bind it is null, so unbind, resume, pause, preload and exposure
     * do nothing.
     */
    private var currentInfo: AdCardInfo? = null
    /**
     * Holds the views the renderer fills; bind may later replace its video patch layout and sets
     * its loading view.
     */
    private var adViewAction = AdViewAction(
        binding.adGroupLayout.innerAdLayout,
        binding.adGroupLayout.adViewParent,
        binding.adGroupLayout.adVideoMediaView,
        adVideoPatchLayout,
        binding.adGroupLayout.adCover,
        binding.adGroupLayout.adClickLayout,
        binding.adGroupLayout.tvAdName,
        binding.adGroupLayout.ivAdIcon,
        binding.adGroupLayout.ivAdLogo,
        binding.adGroupLayout.tvAdLogo,
        binding.adGroupLayout.tvAdDesc,
        binding.adGroupLayout.adClickBtn.apply {
            GrayStyler.applyToView(this)
        },
        binding.adGroupLayout.adExtraView
    )

    /**
     * Built on first use through getRender, after adViewAction exists.
     */
    private val renderLazy = lazy {
        HomeAdViewRender(
            adViewAction
        )
    }

    override fun bind(feedContext: FeedContext, info: AdCardInfo, position: Int) {
        val startTime = System.currentTimeMillis()
        currentInfo = info
        AdLogger.debug(FEED_TAG_TIMELINE, "bindUI")
        // A card without an ad leaves the row untouched, so views from an earlier bind stay as
        // they were.
        if (info.adCard != null) {
            AdLogger.debug(FEED_TAG_TIMELINE, "bindUI, data.adCard != null")
            // Runs first because it can replace info.adCard, and every later step reads the
            // replaced ad.
            prepareAdInfo(info)
            handleDynamicInsert()
            // A patch layout is created only for this brand literal and only when none exists, so
            // a reused holder keeps its first one; the cast requires adViewParent to be a
            // FrameLayout.
            if (info.adCard!!.brand == "穿山甲" && adViewAction.adVideoPatchLayout == null) {
                adViewAction.adVideoPatchLayout =
                    VideoLayoutFactory.createVideoPatchLayout(
                        adViewAction.adViewParent.context,
                        adViewAction.adViewParent as FrameLayout
                    )
            }

            FeedCardUtils.unbindLongPress(binding.adCardLayout)
            FeedCardUtils.hidePlaceholder(binding.adCardLayout)
            adViewAction.ttNativeAdView.visibility = View.VISIBLE
            adViewAction.adLoading = binding.adGroupLayout.adLoading
            // Both positions come from the same adapter position through the card's own
            // conversions, and they are set before rendering.
            info.adCard!!.positionInfo =
                PositionInfo(info.convertToCPosition(position), info.convertToGPosition(position))
            getRender().bind(info.adCard!!)
            // The close button shows only for back-home ads; tapping it removes the card from the
            // adapter and reports the close.
            binding.adGroupLayout.adCloseImg.visibility = if (info.isBackHomeAd) View.VISIBLE else View.GONE
            binding.adGroupLayout.adCloseImg.setOnClickListener {
                feedContext.getFeedAdapter().removeItem(info)
                AdEventReporter.reportClose(info.adCard)
            }
        }
    }

    private fun prepareAdInfo(info: AdCardInfo) {
        // 已展示过的广告替换为缓存中的广告，展示原因为refresh
        if (HomeAdConfig.isReplaceAdInfoIfShowed() && info.adCard != null && info.adCard!!.showCount >= 1) {
            // The old hash is kept so the shown ad can be released once a cached replacement is
            // taken.
            val adHashCode = info.adCard!!.adHashCode
            val (adData, _) = HomeAdProvider.getReplaceAdData()
            AdLogger.debug(FEED_TAG_TIMELINE, "replace Ad Info If Showed: hasData = ${adData != null}")
            if (adData != null) {
                info.adCard = adData
                info.adCard!!.showReason = SHOW_REASON_REFRESH
                // The scene is backScene for back-home ads and otherwise "scroll"; it is read
                // before isBackHomeAd is cleared below.
                info.adCard!!.scene =
                    if (info.isBackHomeAd) info.backScene else "scroll"
                HomeAdProvider.release(adHashCode)
            } else {
                // When the cache is empty, the failure is reported with reason refresh and the
                // same scene rule.
                AdEventReporter.reportShowFail(
                    "feed_ad", FEED_TAG_TIMELINE, "no cache", info.adCard!!.showCount,
                    null,
                    Bundle().apply {
                        putString(
                            "show_reason",
                            SHOW_REASON_REFRESH
                        )
                        putString(
                            "show_scene",
                            if (info.isBackHomeAd) info.backScene else "scroll"
                        )
                    }
                )
            }
            // Cleared in both branches, so a later bind of this card hides the close button and
            // uses scene "scroll".
            info.isBackHomeAd = false
        }

        // 从缓存替换广告，用于最近应用场景
        HomeAdProvider.beforeAdBind(info.adCard) {
            // Runs only if the provider calls back; the pair's second item becomes the ad, with
            // scene recent_used.
            info.adCard = it.second
            info.adCard!!.showReason = SHOW_REASON_REFRESH
            info.adCard!!.scene = "recent_used"
            info.isBackHomeAd = false
        }
        // The flag is set before posting, so the runnable is posted at most once while the flag
        // stays true.
        if (LaunchOptFlags.isLaunchOptStarted() && !JatoUtils.jatoEnabled) {
            JatoUtils.jatoEnabled = true
            MainThreadHandler.getMainHandler().post(FlushRunnable)
        }
    }

    override fun unBind2(feedContext: FeedContext) {
        AdLogger.debug(FEED_TAG_TIMELINE, "unBind")
        currentInfo?.adCard?.let {
            getRender().unBind(it)
        }
    }

    override fun resume2() {
        currentInfo?.adCard?.let {
            getRender().resume(it)
        }
    }

    override fun pause2() {
        currentInfo?.adCard?.let {
            getRender().pause(it)
        }
    }

    override fun onExposed() {
        currentInfo?.let { reportShow(it) }
    }

    private fun reportShow(info: AdCardInfo) {
        // Cached cards never report a show, neither from exposure nor from the dynamic-insert
        // path.
        if (info.isFromCache) {
            VLog.d("AdCardHolder", "缓存数据不上报埋点")
            return
        }
        info.adCard?.let {
            // The adapter position is read again here because it can differ from the position bind
            // received.
            val position = adapterPosition
            it.positionInfo =
                PositionInfo(
                    info.convertToCPosition(position), info.convertToGPosition(position)
                )
            // A card on its first dynamic insert reports "delay"; otherwise it reports "normal".
            it.showTime =
                if (currentInfo!!.isFirstDynamicInsert) "delay" else "normal"
            AdEventReporter.reportShow(it)
        }
    }

    private fun getRender() = renderLazy.value

    //// region video
    override fun isVideoPlaying() = adViewAction.adVideoPatchLayout?.isPlaying ?: false

    override fun preloadVideo3() {
        currentInfo?.adCard?.let {
            getRender().preloadVideo(it)
        }
    }
    //// endregion

    private fun handleDynamicInsert() {
        // 避免复用时的错误数据
        itemView.removeOnAttachStateChangeListener(this)
        // The flag is cleared before anything else, so a later bind of the same card skips this
        // path.
        currentInfo?.let {
            if (it.isDynamicInsert) {
                currentInfo?.isDynamicInsert = false
                //有可能在绑定广告时不可见，导致无法上报展示埋点
                if (itemView.isAttachedToWindow) {
                    bindWhenVisible()
                } else {
                    itemView.addOnAttachStateChangeListener(this)
                }
            }
        }
    }

    /**
     * 可见时上报展示埋点并登记曝光
     */
    private fun bindWhenVisible() {
        val info = currentInfo ?: return
        // Posted so the check runs later on the main thread; only a ratio above 0.66 counts, so a
        // row at 0.5 neither reports nor registers.
        MainThreadHandler.post {
            //在移动的时候判断是否可见
            if (ViewUtils2.getVisibleRatioNoFocus(itemView) > 0.66f) {
                reportShow(info)
                //仍在窗口上时登记曝光
                if (itemView.isAttachedToWindow) {
                    // Tracking is skipped if the row was detached before the posted check ran.
                    FeedExposureTracker.getInstance().trackHolder(this)
                }
            }
        }
    }

    /**
     * Reached only when the row was detached at bind time; the visibility check still applies.
     */
    override fun onViewAttachedToWindow(v: View) {
        bindWhenVisible()
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Removing the listener makes it one-shot, so a later reattach does not report again.
        itemView.removeOnAttachStateChangeListener(this)
    }

    // 在主线程开启类校验
    private object FlushRunnable : Runnable {
        /**
         * Runs on the main thread, posted once from prepareAdInfo.
         */
        override fun run() {
            JatoUtils.enableClassVerify()
        }
    }

    companion object {
        private const val FEED_TAG_TIMELINE = "timeline"
        private const val SHOW_REASON_REFRESH = "refresh"
    }
}
