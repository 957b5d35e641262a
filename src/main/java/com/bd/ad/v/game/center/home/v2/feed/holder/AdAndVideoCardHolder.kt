/*
 * Binds one home feed item that shows two cards side by side: a game video card, and an ad slot
 * that shows an ad when one is available, otherwise a substitute game video, or a loading state
 * while the first dynamically inserted ad is pending. bind() places the two cards around a shared
 * guide, sets up the game video, then picks ad, substitute game or loading from the card's flags
 * and HomeAdProvider state. The chosen branch is recorded only by which inner layout is visible,
 * and isAdVisible() later reads that to decide which show event exposure reports. The current
 * card, both play entities and their player listeners are held as state shared by binding,
 * playback, preloading and reporting; unbind() detaches and releases both videos, unbinds the ad
 * render and drops the game summary listener. Every method first asks PatchProxy whether to take
 * over the call and returns early, or with its result, when it does.
 */
package com.bd.ad.v.game.center.home.v2.feed.holder

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.PositionInfo
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.core.log.AdLogger
import com.bd.ad.game.center.ad.HomeAdManager
import com.bd.ad.game.center.ad.AdEventLogger
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdConfig
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider
import com.bd.ad.v.game.center.ad.homead.v2.render.HomeAdViewRender
import com.bd.ad.v.game.center.ad.hook.CsjAdGameSummary
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.isVisible
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.databinding.ItemHomeFeedAdAndVideoCardBinding
import com.bd.ad.v.game.center.gray.GrayStyler
import com.bd.ad.v.game.center.home.v2.feed.action.DoubleVideoCardPlayerListener
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.HomeFeedAdapter
import com.bd.ad.v.game.center.home.v2.model.AdAndVideoCard
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.player.VideoBufferConfig
import com.bd.ad.v.game.center.player.PreloadHelper
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.VideoPatchLayout
import com.ss.ttvideoengine.Resolution

/**
 * Takes the item binding plus a separate VideoPatchLayout that is handed to the ad view wrapper
 * and checked by isVideoPlaying; implements OnNewGameSummaryGet so a game summary that arrives
 * after an ad was shown can still be logged against that ad.
 */
class AdAndVideoCardHolder(
    private val binding: ItemHomeFeedAdAndVideoCardBinding, private val adVideoPatchLayout: VideoPatchLayout
) : BaseVideoCardHolder<AdAndVideoCard>(binding.root),
    CsjAdGameSummary.OnNewGameSummaryGet {

    /**
     * Card from the latest bind; null until the first bind, and read afterwards by layout,
     * dislike, playback, preload and reporting code.
     */
    private var currentCard: AdAndVideoCard? = null

    /**
     * Listeners registered on the main and substitute video views; each bind detaches the old ones
     * first, so a recycled holder's previous listener stops driving these views.
     */
    private var videoPlayer: DoubleVideoCardPlayerListener? = null
    private var subVideoPlayer: DoubleVideoCardPlayerListener? = null

    /**
     * Kept so preloadVideo2 can preload the same entities; set to null when the bound card has no
     * video, which makes preloading skip that side.
     */
    private var playEntity: PlayEntity? = null
    private var subPlayEntity: PlayEntity? = null

    /**
     * Used both for the fallback play config of the two videos and as the preload resolution.
     */
    private val resolution: Resolution = Resolution.High

    /**
     * Declared lateinit but assigned in init, so it is set before any other method can run.
     */
    private lateinit var adViewAction: AdViewAction

    /**
     * Wraps all ad group views in one AdViewAction that the lazily created HomeAdViewRender draws
     * into; the click button gets the gray style here once rather than on each bind.
     */
    init {
        adViewAction = AdViewAction(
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
            binding.adGroupLayout.adClickBtn.apply { GrayStyler.applyToView(this) },
            binding.adGroupLayout.adExtraView
        )
    }

    /**
     * Order matters: store the card, fix the left/right layout, detach old video listeners, bind
     * the video card, and only then fill the ad slot, since the ad slot branches register new
     * listeners and switch layouts.
     */
    override fun bind(feedContext: FeedContext, model: AdAndVideoCard, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(feedContext, model, position), this, changeQuickRedirect, false, 24034).isSupported) {
            return
        }
        // Only items at positions 0, 1 and 2 may wait for the first dynamically inserted ad, and
        // only when HomeAdConfig enables it; for example an item at position 3 always gets false
        // and so never shows the loading state.
        model.needLoadingFirst = if (position <= 2) {
            HomeAdConfig.isFirstDynamicInsert()
        } else {
            false
        }
        // Must be set before updateCardLayoutParams, which returns early while currentCard is
        // null.
        currentCard = model
        updateCardLayoutParams()
        // Detaching before bindVideoCard and bindSubGame register fresh listeners keeps two
        // listeners from driving the same view on rebind.
        videoPlayer?.detachVideoLayout(
            binding.video
        )
        subVideoPlayer?.detachVideoLayout(
            binding.subVideo
        )

        // Decides the ad slot content: a stored ad wins; otherwise a substitute game, unless the
        // item is waiting for the first dynamic insert, in which case the shared
        // HomeAdProvider.mFirstAd state or the card's recorded outcome decides.
        fun bindAdOrSubGame(card: AdAndVideoCard) {
            //优先加载和展示广告
            if (!card.tryGetAd) {
                // First bind of this card fetches an ad once; tryGetAd makes later rebinds keep
                // the stored ad and go through replaceAdInfoIfShowed instead of fetching again.
                val (adInfoModel, errorInfo) = HomeAdProvider.getAdData(true)
                card.adCard = adInfoModel
                card.adErrorInfo = errorInfo
                card.tryGetAd = true
            } else {
                replaceAdInfoIfShowed(card)
            }

            when {
                // Any ad on the card, whether fetched now, kept from before or swapped in by
                // replaceAdInfoIfShowed, is shown ahead of every loading rule.
                card.adCard != null -> {
                    AdLogger.info(DEBUG_TAG, "showAd 1")
                    bindAdCard(feedContext, card, position)
                }

                // No ad and not waiting for the first insert, so the substitute game fills the
                // slot at once.
                !card.needLoadingFirst -> {
                    AdLogger.info(DEBUG_TAG, "showSubGame 2")
                    bindSubGame(feedContext, card, position)
                }

                card.isFirstDynamicInsertSuccess == null -> {//加载第一次动态插入广告
                    when {
                        // isLoading stays true after showLoading or after the ad close listener; a
                        // rebind in that state shows the substitute game instead of the spinner,
                        // and bindSubGame clears the flag.
                        card.isLoading -> {
                            //展示视频，已在请求广告
                            AdLogger.info(DEBUG_TAG, "showSubGame 3")
                            bindSubGame(feedContext, card, position)
                        }

                        // A null mFirstAd means no outcome for the first insert yet, so the
                        // spinner is shown; true means an ad should now be available; any other
                        // value falls to the failure branch.
                        HomeAdProvider.mFirstAd.value == null -> {
                            AdLogger.info(DEBUG_TAG, "show loading")
                            showLoading(card)
                        }

                        HomeAdProvider.mFirstAd.value == true -> {
                            // tryGetAdAgain limits this second fetch to one per card, so repeated
                            // rebinds do not keep pulling ads from the provider.
                            if (!card.tryGetAdAgain) {
                                val (adInfoModel, errorInfo) = HomeAdProvider.getAdData(false)
                                card.adCard = adInfoModel
                                card.adErrorInfo = errorInfo
                                card.tryGetAdAgain = true
                            }

                            if (card.adCard != null) {
                                AdLogger.info(DEBUG_TAG, "showAd 2")
                                bindAdCard(feedContext, card, position)
                            } else {
                                AdLogger.info(DEBUG_TAG, "showSubGame 4")
                                bindSubGame(feedContext, card, position)
                            }
                        }

                        else -> {
                            //广告加载失败展示视频
                            card.adErrorInfo = HomeAdProvider.getCsjErrorInfo()
                            // The stored error info is what reportSubGameShow later sends as the
                            // show-fail reason.
                            AdLogger.info(DEBUG_TAG, "showSubGame 5")
                            bindSubGame(feedContext, card, position)
                        }
                    }
                }

                else -> {
                    // Reached once the card holds a non-null first insert outcome; true repeats
                    // the single second fetch, false shows the substitute game with the provider's
                    // error info.
                    if (card.isFirstDynamicInsertSuccess == true) {
                        if (!card.tryGetAdAgain) {
                            val (adInfoModel, errorInfo) = HomeAdProvider.getAdData(false)
                            card.adCard = adInfoModel
                            card.adErrorInfo = errorInfo
                            card.tryGetAdAgain = true
                        }

                        if (card.adCard != null) {
                            AdLogger.info(DEBUG_TAG, "showAd 2")
                            bindAdCard(feedContext, card, position)
                        } else {
                            AdLogger.info(DEBUG_TAG, "showSubGame 4")
                            bindSubGame(feedContext, card, position)
                        }
                    } else {
                        //广告加载失败展示视频
                        card.adErrorInfo = HomeAdProvider.getCsjErrorInfo()
                        AdLogger.info(DEBUG_TAG, "showSubGame 5")
                        bindSubGame(feedContext, card, position)
                    }
                    // Reports the slot once per card after its first insert outcome is known,
                    // passing true so a side that already counted a show is not reported again.
                    if (!card.hasReportByFirstDynamicInsert) {
                        card.hasReportByFirstDynamicInsert = true
                        reportAdOrSubGame(true)
                    }
                }
            }
        }

        // Cached items never request ads; the slot always shows the substitute game.
        fun showCache() {
            AdLogger.info(DEBUG_TAG, "showSubGame 1")
            bindSubGame(feedContext, model, position)
        }

        // The video card is bound on every path, before the ad slot, so it is filled even while
        // the slot shows loading.
        bindVideoCard(feedContext, model, position)

        when {
            model.isFromCache -> {//缓存数据
                showCache()
            }

            else -> {
                bindAdOrSubGame(model)
            }
        }
    }

    /**
     * Fills the game video card; when the card has no videoCardBean nothing here changes, leaving
     * the views from the previous bind.
     */
    private fun bindVideoCard(feedContext: FeedContext, card: AdAndVideoCard, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(feedContext, card, position), this, changeQuickRedirect, false, 24030).isSupported) {
            return
        }
        val finalCard = card.videoCardBean
        if (finalCard != null) {
            // A disliked card shows only the placeholder; player state is left as it was and
            // gameSummaryView is still set below.
            if (finalCard.markAsDislike) {
                FeedCardUtils.showPlaceholder(
                    binding.videoCardLayout
                )
                FeedCardUtils.unbindLongPress(
                    binding.videoCardLayout
                )
            } else {
                FeedCardUtils.hidePlaceholder(
                    binding.videoCardLayout
                )
                val video = finalCard.video
                // Column index of the video card, where 0 is left and 1 is right: with the ad on
                // the left the video card is 1 and the substitute game in the ad slot is 0.
                val videoPosition = if (card.isAdCardOnLeft) 1 else 0
                if (video != null) {
                    binding.video.visibility = View.VISIBLE
                    binding.video.setVideoEngineFactory(
                        VideoEngineFactory()
                    )
                    // A new entity is made on each bind; only this main entity carries TAG, the
                    // substitute one has none.
                    playEntity = PlayEntity().apply {
                        tag = TAG
                        id = videoPosition
                        videoId = video.video_id
                        rotateToFullScreenEnable = false
                        portrait = false
                        playAuthToken = video.play_auth_token
                        playSettings = FeedCardUtils.createPlaySettings()
                    }

                    binding.video.playEntity = playEntity
                    binding.video.setTextureLayout(2)
                    binding.video.setVideoPlayConfiger(
                        FallbackVideoPlayConfig(resolution.ordinal - 1)
                    )

                    // The listener is given this card's loading and cover views and the column
                    // index so it can switch them as playback changes.
                    videoPlayer = DoubleVideoCardPlayerListener(
                        binding.loading,
                        binding.cover
                    ).also {
                        it.cardBean = finalCard
                        it.position = position
                        it.subPosition = videoPosition
                        it.videoLayout = binding.video
                        binding.video.registerVideoPlayListener(it)
                    }
                } else {
                    // Without a video, playback is paused and the entity cleared so preloadVideo2
                    // skips this side; the cover stays as the only visual.
                    pauseVideo(binding.video)
                    playEntity = null
                    binding.video.playEntity = null

                    binding.loading.visibility = View.GONE
                    binding.cover.visibility = View.VISIBLE
                    binding.video.visibility = View.GONE
                }

                // The cover is loaded whether or not a video exists, since it shows before
                // playback starts and whenever video is hidden.
                FeedCardUtils.loadCover(
                    binding.cover, finalCard, position, videoPosition
                )

                val gameSummary = finalCard.game_summary
                if (gameSummary != null) {
                    binding.tvGameName.text = gameSummary.name
                    // The game name travels in the entity bundle under
                    // KEY_VIDEO_RELEVANT_GAME_NAME, where preloadVideo2 reads it back.
                    playEntity?.let {
                        it.bundle = Bundle().apply {
                            putString(KEY_VIDEO_RELEVANT_GAME_NAME, gameSummary.name)
                        }
                    }

                    FeedCardUtils.bindDownloadButton(
                        binding.videoCardLayout, binding.video, binding.downloadButton, finalCard, position, videoPosition
                    )

                    // Dislike on this card calls markDislike(false), which hides only the main
                    // video side.
                    FeedCardUtils.bindDislike(
                        binding.videoCardLayout,
                        GameShowScene.TIMELINE.value,
                        position,
                        videoPosition,
                        currentCard?.id,
                        video?.video_id,
                        gameSummary
                    ) {
                        markDislike(false)
                    }

                    BindingAdapter.setImageBean(binding.ivGameIcon, gameSummary.icon)
                    FeedCardUtils.bindMark(
                        gameSummary,
                        binding.topLeftMarkLayout,
                        binding.ivMark,
                        binding.tvMarkTitle
                    )

                    // With UGC posting info the share author and content texts are bound and the
                    // score and test label are not; without it the score and test label are bound
                    // instead.
                    if (gameSummary.ugcPostingInfo != null) {
                        FeedCardUtils.bindShareLabel(
                            true,
                            arrayOf<View>(binding.scoreLayout, binding.tvTestLabel),
                            binding.tvUgcShare,
                            gameSummary.ugcPostingInfo.authorInfo?.nickname,
                            binding.tvUgcContent,
                            gameSummary.ugcPostingInfo.content,
                            binding.tvGameName
                        )
                    } else {
                        FeedCardUtils.bindShareLabel(
                            false,
                            arrayOf<View>(binding.tvUgcShare, binding.tvUgcContent),
                            historyView = binding.tvGameName,
                            followedView = binding.scoreLayout
                        )

                        FeedCardUtils.bindScore(
                            gameSummary,
                            binding.tvGameScore,
                            binding.tvGameScoreNormal
                        )
                        FeedCardUtils.bindTestLabel(
                            binding.tvTestLabel,
                            gameSummary
                        )
                    }
                }
            }


            // Set even for a disliked card or a null game summary, so this view always reflects
            // the current bean.
            binding.gameSummaryView.setData(finalCard.game_summary)
        }
    }

    /**
     * Requires card.adCard to be non-null; each !! below throws otherwise, so callers reach this
     * only after checking the ad.
     */
    private fun bindAdCard(feedContext: FeedContext, card: AdAndVideoCard, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(feedContext, card, position), this, changeQuickRedirect, false, 24037).isSupported) {
            return
        }
        // Clearing isLoading lets onExposure report this item again.
        card.isLoading = false
        binding.subGameLoading.hide()
        showAdLayout()
        FeedCardUtils.unbindLongPress(
            binding.adCardLayout
        )
        FeedCardUtils.hidePlaceholder(
            binding.adCardLayout
        )
        // Ad column index, 0 for left and 1 for right, attached before binding so show events
        // carry the position.
        card.adCard!!.positionInfo = PositionInfo(position, if (card.isAdCardOnLeft) 0 else 1)
        adViewAction.adLoading = binding.adGroupLayout.adLoading
        // Back-home ads get their reason and scene set here, before the render binds them.
        if (card.isBackHomeAd) {
            card.adCard!!.showReason = "back_home"
            card.adCard!!.scene = card.backScene
        }
        getAdRender().bind(card.adCard!!)

        // Only back-home ads show a close button; its listener clears the ad and rebinds the item.
        binding.adGroupLayout.adCloseImg.visibility = if (card.isBackHomeAd) View.VISIBLE else View.GONE
        binding.adGroupLayout.adCloseImg.setOnClickListener(AdCloseClickListener(card, feedContext, position))
    }

    /**
     * Shows the substitute game in the ad slot; called when no ad is shown, for cached items, and
     * after an ad is closed.
     */
    private fun bindSubGame(feedContext: FeedContext, card: AdAndVideoCard, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(feedContext, card, position), this, changeQuickRedirect, false, 24020).isSupported) {
            return
        }
        card.isLoading = false
        showSubGameLayout()
        val finalCard = card.substitutionGameCardForAd
        // No substitute card: the slot stays on the substitute layout with its video paused and
        // hidden.
        if (finalCard == null) {
            AdLogger.info(DEBUG_TAG, "showSubGame gameCardBean == null")
            binding.subVideo.pause()
            subPlayEntity = null
            binding.subVideo.playEntity = null
            binding.subVideo.visibility = View.GONE
            return
        }
        if (finalCard.markAsDislike) {
            AdLogger.info(DEBUG_TAG, "showSubGame markAsDislike")
            FeedCardUtils.showPlaceholder(
                binding.adCardLayout
            )
            FeedCardUtils.unbindLongPress(
                binding.adCardLayout
            )
        } else {
            FeedCardUtils.hidePlaceholder(
                binding.adCardLayout
            )
            val video = finalCard.video
            // Same column index as the ad slot: 0 when the ad slot is on the left, 1 when it is on
            // the right.
            val videoPosition = if (!card.isAdCardOnLeft) 1 else 0
            if (video != null) {
                binding.subVideo.visibility = View.VISIBLE
                binding.subVideo.setVideoEngineFactory(
                    VideoEngineFactory()
                )
                subPlayEntity = PlayEntity().apply {
                    id = videoPosition
                    videoId = video.video_id
                    rotateToFullScreenEnable = false
                    portrait = false
                    playAuthToken = video.play_auth_token
                    playSettings = FeedCardUtils.createPlaySettings()
                }

                binding.subVideo.playEntity = subPlayEntity
                binding.subVideo.setTextureLayout(2)
                binding.subVideo.setVideoPlayConfiger(
                    FallbackVideoPlayConfig(resolution.ordinal - 1)
                )

                subVideoPlayer = DoubleVideoCardPlayerListener(
                    binding.subGameLoading,
                    binding.subCover
                ).also {
                    it.cardBean = finalCard
                    it.position = position
                    it.subPosition = videoPosition
                    it.videoLayout = binding.subVideo
                    binding.subVideo.registerVideoPlayListener(it)
                }

                AdLogger.info(DEBUG_TAG, "showSubGame video")
            } else {
                AdLogger.info(DEBUG_TAG, "showSubGame video == null")
                binding.subVideo.pause()
                subPlayEntity = null
                binding.subVideo.playEntity = null

                // Hides the spinner that showLoading may have left on, since there is no video to
                // drive it.
                binding.subGameLoading.hide()
                binding.subCover.visibility = View.VISIBLE
                binding.subVideo.visibility = View.GONE
            }
            FeedCardUtils.loadCover(
                binding.subCover, finalCard, position, videoPosition
            )
            val gameSummary = finalCard.game_summary
            if (gameSummary != null) {
                binding.subGameName.text = gameSummary.name
                subPlayEntity?.let {
                    it.bundle = Bundle().apply {
                        putString(KEY_VIDEO_RELEVANT_GAME_NAME, gameSummary.name)
                    }
                }

                FeedCardUtils.bindDownloadButton(
                    binding.adCardLayout, binding.subVideo, binding.subDownloadButton, finalCard, position, videoPosition
                )

                FeedCardUtils.bindDislike(
                    binding.adCardLayout,
                    GameShowScene.TIMELINE.value,
                    position,
                    videoPosition,
                    currentCard?.id,
                    video?.video_id,
                    gameSummary
                ) {
                    // Dislike here calls markDislike(true), which hides the substitute game side.
                    markDislike(true)
                }

                FeedCardUtils.bindScore(
                    gameSummary,
                    binding.subGameScore,
                    binding.subGameScoreNormal
                )

                BindingAdapter.setImageBean(
                    binding.subGameIcon, gameSummary.icon
                )
                FeedCardUtils.bindMark(
                    gameSummary,
                    binding.subTopLeftMarkLayout,
                    binding.subMark,
                    binding.subMarkTitle
                )

                FeedCardUtils.bindTestLabel(
                    binding.subTestLabel,
                    gameSummary
                )
            }
        }
    }

    /**
     * Sets isLoading so onExposure skips ad and substitute reports until bindAdCard or bindSubGame
     * clears it.
     */
    private fun showLoading(card: AdAndVideoCard) {
        if (PatchProxy.proxy(arrayOf<Any>(card), this, changeQuickRedirect, false, 24027).isSupported) {
            return
        }
        card.isLoading = true
        showSubGameLayout()
        binding.subGameLoading.show()
    }

    /**
     * Runs on every rebind after the first fetch. If replacing is enabled and the stored ad was
     * shown at least once, a fresh ad is swapped in and the old one released; for example
     * showCount 1 triggers a swap while showCount 0 keeps the ad. If no fresh ad exists a show
     * failure with reason no cache is reported. The provider may then replace the ad once more
     * through the callback.
     */
    private fun replaceAdInfoIfShowed(card: AdAndVideoCard) {
        if (PatchProxy.proxy(arrayOf<Any>(card), this, changeQuickRedirect, false, 24038).isSupported) {
            return
        }
        if (HomeAdConfig.isReplaceAdInfoIfShowed() && card.adCard != null && card.adCard!!.showCount >= 1) {
            // Taken before card.adCard is overwritten so the old ad, not the new one, is released.
            val adHashCode = card.adCard!!.adHashCode
            val (first, _) = HomeAdProvider.getReplaceAdData()
            AdLogger.debug(DEBUG_TAG, "replace Ad Info If Showed: hasData = ${first != null}")
            if (first != null) {
                card.adCard = first
                card.adCard?.showReason = "refresh"
                card.adCard?.scene = if (card.isBackHomeAd) card.backScene else "scroll"
                HomeAdProvider.release(adHashCode)
            } else {
                val bundle = Bundle()
                bundle.putString("show_reason", "refresh")
                bundle.putString(
                    "show_scene", if (card.isBackHomeAd) card.backScene else "scroll"
                )
                AdEventReporter.reportShowFail("feed_ad", "timeline", "no cache", null, bundle)
            }
            // Cleared whether or not a new ad was found, so later binds no longer treat this slot
            // as back-home.
            card.isBackHomeAd = false
        }
        // If HomeAdProvider invokes the callback, the ad in the pair's second element replaces the
        // stored one and is tagged refresh with scene recent_used.
        HomeAdProvider.beforeAdBind(card.adCard) {
            card.adCard = it.second
            card.adCard!!.showReason = "refresh"
            card.adCard!!.scene = "recent_used"
            card.isBackHomeAd = false
        }
    }

    /**
     * Visibility of innerAdLayout is the flag isAdVisible reads; the substitute video is paused
     * and hidden so it does not keep playing under the ad.
     */
    private fun showAdLayout() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24029).isSupported) {
            return
        }
        binding.adGroupLayout.innerAdLayout.visible()
        binding.subVideo.pause()
        binding.subVideo.visibility = View.GONE
        binding.innerSubGameCard.gone()
    }

    /**
     * Only swaps visibility; the ad render is not paused here, and the substitute video is started
     * later by checkVisibleAndPlay.
     */
    private fun showSubGameLayout() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24040).isSupported) {
            return
        }
        binding.innerSubGameCard.visible()
        binding.adGroupLayout.innerAdLayout.gone()
    }

    private fun updateCardLayoutParams() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24039).isSupported) {
            return
        }
        currentCard ?: return
        // Both casts assume the two cards sit directly in a ConstraintLayout; other parent params
        // would throw ClassCastException.
        val cardLayoutParams = binding.adCardLayout.layoutParams as ConstraintLayout.LayoutParams
        val videoCardLayoutParams = binding.videoCardLayout.layoutParams as ConstraintLayout.LayoutParams
        val cardLeft = binding.guide
        val cardRight = binding.guide


        // In ConstraintLayout params, UNSET clears a constraint. Both cards
        // meet at the same guide, each with a 4dp margin. Example: with the ad on the left, the ad
        // runs from the parent start to the guide minus 4dp, the video from the guide plus 4dp to
        // the parent end, leaving an 8dp gap.
        if (currentCard!!.isAdCardOnLeft) {
            cardLayoutParams.apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                startToEnd = ConstraintLayout.LayoutParams.UNSET

                endToStart = cardLeft.id
                endToEnd = ConstraintLayout.LayoutParams.UNSET

                marginStart = 0
                marginEnd = DensityUtils.dp2px(4f)
            }
            videoCardLayoutParams.apply {
                startToStart = ConstraintLayout.LayoutParams.UNSET
                startToEnd = cardRight.id

                endToStart = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

                marginStart = DensityUtils.dp2px(4f)
                marginEnd = 0
            }
        } else {
            cardLayoutParams.apply {
                startToStart = ConstraintLayout.LayoutParams.UNSET
                startToEnd = cardLeft.id

                endToStart = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

                marginStart = DensityUtils.dp2px(4f)
                marginEnd = 0
            }

            videoCardLayoutParams.apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                startToEnd = ConstraintLayout.LayoutParams.UNSET

                endToStart = cardRight.id
                endToEnd = ConstraintLayout.LayoutParams.UNSET

                marginStart = 0
                marginEnd = DensityUtils.dp2px(4f)
            }
        }
    }

    /**
     * Listeners are detached and nulled before the views are released so no callback reaches a
     * released view.
     */
    override fun unbind(feedContext: FeedContext) {
        if (PatchProxy.proxy(arrayOf<Any>(feedContext), this, changeQuickRedirect, false, 24042).isSupported) {
            return
        }
        videoPlayer?.detachVideoLayout(binding.video)
        videoPlayer = null
        releaseVideo(binding.video)
        subVideoPlayer?.detachVideoLayout(binding.subVideo)
        subVideoPlayer = null
        releaseVideo(binding.subVideo)
        // The ad render is told to drop the ad only if the current card still holds one.
        currentCard?.adCard?.also { getAdRender().unBind(it) }
        // Removing the listener keeps a recycled holder from logging a late summary against an ad
        // it no longer shows.
        CsjAdGameSummary.getInstance().removeOnNewGameSummaryGet(this)
        clearImages()
    }

    /**
     * Only clears the cover and icon images when MemoryOpt is enabled; otherwise they remain until
     * the next bind loads new ones.
     */
    private fun clearImages() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24021).isSupported) {
            return
        }
        if (MemoryOpt.enable()) {
            binding.cover.setImageDrawable(null)
            binding.subCover.setImageDrawable(null)
            binding.ivGameIcon.setImageDrawable(null)
            binding.subGameIcon.setImageDrawable(null)
        }
    }

    /**
     * True if any of the three players is playing: main video, substitute video or the ad's patch
     * layout.
     */
    override fun isVideoPlaying(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24033)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return (binding.video.isPlaying || binding.subVideo.isPlaying || adVideoPatchLayout.isPlaying)
    }

    /**
     * Preloads each non-null entity with the game name saved in its bundle, then the ad's video
     * through the render when an ad is stored.
     */
    override fun preloadVideo2() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24025).isSupported) {
            return
        }
        playEntity?.also { PreloadHelper.preloadVideoWithTag(it, resolution, VideoBufferConfig.bufferSize, it.bundle?.getString(KEY_VIDEO_RELEVANT_GAME_NAME)) }
        subPlayEntity?.also { PreloadHelper.preloadVideoWithTag(it, resolution, VideoBufferConfig.bufferSize, it.bundle?.getString(KEY_VIDEO_RELEVANT_GAME_NAME)) }
        currentCard?.also {
            if (it.adCard != null) {
                getAdRender().preloadVideo(it.adCard!!)
            }
        }
    }


    /**
     * Counts and reports a show of the video card with its column index; disliked or missing cards
     * are not counted.
     */
    private fun reportCardShow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24035).isSupported) {
            return
        }
        val finalCard = currentCard?.videoCardBean
        if (finalCard != null && !finalCard.markAsDislike) {
            finalCard.showCount++
            FeedCardUtils.reportCardShow(
                finalCard,
                adapterPosition,
                if (currentCard!!.isAdCardOnLeft) 1 else 0
            )
        }
    }

    /**
     * Sends the substitute card show when not disliked, then always a show-fail event for the ad
     * slot; for example on first exposure showCount goes from 0 to 1 and the fail event carries 1
     * and the reason from adErrorInfo's second element, or unknown.
     */
    private fun reportSubGameShow(isFirst: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (isFirst) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 24043).isSupported) {
            return
        }
        // When isFirst is true, a substitute game that already counted a show is skipped.
        if (currentCard?.substitutionGameCardForAd == null) {
            return
        }
        if (isFirst && currentCard!!.substitutionGameCardForAd!!.showCount != 0) {
            return
        }
        if (!currentCard!!.substitutionGameCardForAd!!.markAsDislike) {
            currentCard!!.substitutionGameCardForAd!!.showCount++
            FeedCardUtils.reportCardShow(
                currentCard!!.substitutionGameCardForAd!!,
                adapterPosition,
                if (currentCard!!.isAdCardOnLeft) 0 else 1,
                currentCard
            )
        }
        AdEventReporter.reportShowFail(
            "feed_ad",
            "timeline",
            currentCard!!.adErrorInfo?.second ?: "unknown",
            currentCard!!.substitutionGameCardForAd!!.showCount,
            if (currentCard!!.isBackHomeAd) "back_home" else "normal",
            PositionInfo(adapterPosition, if (currentCard!!.isAdCardOnLeft) 0 else 1),
            null
        )
    }

    /**
     * Reports the stored ad with showTime delay when the first dynamic insert succeeded, else
     * normal; with isFirst true an ad whose showCount is not 0 is skipped, and showCount is not
     * changed here.
     */
    private fun reportAdShow(isFirst: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (isFirst) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 24028).isSupported) {
            return
        }
        currentCard?.adCard?.let {
            if (isFirst && it.showCount != 0) {
                return
            }
            it.showTime = if (currentCard!!.isFirstDynamicInsertSuccess == true) "delay" else "normal"
            it.positionInfo = PositionInfo(adapterPosition, if (currentCard!!.isAdCardOnLeft) 0 else 1)
            AdEventReporter.reportShow(it)
            // After reporting, links the ad to a game summary for the game show log.
            bindGameSummary(it)
        }
    }

    /**
     * Cached items send no reports at all; the video card show is always sent otherwise, while the
     * slot report waits until isLoading is false, and a null card sends nothing for the slot.
     */
    override fun onExposure() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24022).isSupported) {
            return
        }

        if (currentCard?.isFromCache == true) {
            VLog.d("AdAndVideoCardHolder", "缓存数据不上报埋点")
            return
        }

        reportCardShow()

        if (currentCard?.isLoading == false) {
            reportAdOrSubGame(false)
        }
    }

    /**
     * The visible layout, not the stored ad, picks the report, so it follows whatever bind last
     * chose to show.
     */
    private fun reportAdOrSubGame(isFirst: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (isFirst) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 24026).isSupported) {
            return
        }
        if (isAdVisible()) {
            reportAdShow(isFirst)
        } else {
            reportSubGameShow(isFirst)
        }
    }

    /**
     * With hooking enabled and download info present, a known summary is logged at once; otherwise
     * this holder registers and onNewGet logs it later.
     */
    private fun bindGameSummary(adInfoModel: AdInfoModel) {
        if (PatchProxy.proxy(arrayOf<Any>(adInfoModel), this, changeQuickRedirect, false, 24036).isSupported) {
            return
        }
        if (HomeAdManager.getInstance().isHookAdEnabled() && adInfoModel.adAppDownloadInfo != null) {
            val result = CsjAdGameSummary.getInstance().get(adInfoModel.adAppDownloadInfo)
            if (result != null) {
                AdEventLogger.logGameShow(result, adInfoModel)
            } else {
                CsjAdGameSummary.getInstance().addOnNewGameSummaryGet(this)
            }
        }
    }

    /**
     * Stops listening when the current card no longer has an ad with download info; a summary for
     * another package is ignored and the holder keeps listening for a match.
     */
    override fun onNewGet(gameSummaryBean: GameSummaryBean) {
        if (PatchProxy.proxy(arrayOf<Any>(gameSummaryBean), this, changeQuickRedirect, false, 24024).isSupported) {
            return
        }
        val adCard = currentCard?.adCard
        val adAppDownloadInfo = adCard?.adAppDownloadInfo ?: run {
            CsjAdGameSummary.getInstance().removeOnNewGameSummaryGet(this)
            return
        }
        if (adAppDownloadInfo.packageName == gameSummaryBean.packageName) {
            CsjAdGameSummary.getInstance().removeOnNewGameSummaryGet(this)
            AdEventLogger.logGameShow(gameSummaryBean, adCard)
        }
    }

    /**
     * Starts the main video if visible and not disliked; starts the substitute video under the
     * same rule, or, when that view is hidden, resumes the stored ad through the render.
     */
    override fun checkVisibleAndPlay() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24044).isSupported) {
            return
        }
        val isVideoDislike = currentCard?.videoCardBean?.markAsDislike ?: false
        if (binding.video.isVisible() && !isVideoDislike) {
            playVideo(binding.video)
            VLog.d("AdAndVideoCardHolder", "checkVisibleAndPlay: ${getVideoInfo()}")
        }

        if (binding.subVideo.isVisible()) {
            val isDislike = currentCard?.substitutionGameCardForAd?.markAsDislike ?: false
            if (!isDislike) playVideo(binding.subVideo)
            if (!isAdVisible()) {
                VLog.d("AdAndVideoCardHolder", "checkVisibleAndPlay:${currentCard?.substitutionGameCardForAd?.let { it.game_summary?.name + "，" + it.video?.video_id } ?: ""}")
            }
        } else {
            currentCard?.adCard?.also { getAdRender().resume(it) }
        }
    }

    /**
     * Pauses both game videos on every call, then pauses the ad render only when the ad layout is
     * visible.
     */
    override fun notifyStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24018).isSupported) {
            return
        }
        pauseVideo(binding.video)
        pauseVideo(binding.subVideo)
        VLog.d("AdAndVideoCardHolder", "notifyStop: ${getVideoInfo()}")
        if (!isAdVisible()) {
            VLog.d("AdAndVideoCardHolder", "notifyStop: ${currentCard?.substitutionGameCardForAd?.let { it.game_summary?.name + "，" + it.video?.video_id } ?: ""}")
        } else {
            currentCard?.adCard?.also { getAdRender().pause(it) }
        }
    }

    /**
     * Reads the visibility set by showAdLayout and showSubGameLayout, the only record of what the
     * slot currently shows.
     */
    private fun isAdVisible(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24031)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return binding.adGroupLayout.innerAdLayout.isVisible()
    }

    /**
     * Builds name，id for logs from the video card; a null name or id appears as the text null, for
     * example null，v1.
     */
    private fun getVideoInfo(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24023)
        if (result.isSupported) {
            return result.result as String
        }
        var info = ""
        val videoCardBean = currentCard?.videoCardBean
        if (videoCardBean != null) {
            info += videoCardBean.game_summary?.name + "，" + videoCardBean.video?.video_id
            if (info.isEmpty()) {
                info = videoCardBean.toString()
            }
        }
        return info
    }

    /**
     * isAd true targets the substitute game in the ad slot, false the main video card; either way
     * the side loses its click handlers, is flagged disliked so later binds show the placeholder,
     * and has its video paused and hidden.
     */
    private fun markDislike(isAd: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (isAd) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 24032).isSupported) {
            return
        }
        if (isAd) {
            FeedCardUtils.unbindLongPress(
                binding.adCardLayout
            )
            binding.adCardLayout.setOnClickListener(null)
            currentCard?.substitutionGameCardForAd?.markAsDislike = true
            pauseVideo(binding.subVideo)
            binding.subVideo.gone()
            FeedCardUtils.showPlaceholder(
                binding.adCardLayout
            )
        } else {
            FeedCardUtils.unbindLongPress(
                binding.videoCardLayout
            )
            binding.videoCardLayout.setOnClickListener(null)
            currentCard?.videoCardBean?.markAsDislike = true
            pauseVideo(binding.video)
            binding.video.gone()
            FeedCardUtils.showPlaceholder(
                binding.videoCardLayout
            )
        }
        ToastUtils2.show("反馈成功")
    }

    /**
     * Holds the card and position from the bind that created it, and rebinds that item on click.
     */
    class AdCloseClickListener(
        private val card: AdAndVideoCard,
        private val feedContext: FeedContext,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickAgent.onClick(v)
            if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 24015).isSupported) {
                return
            }
            // Clearing the ad and setting isLoading makes the rebind skip the ad and, when no
            // provider callback supplies a new one, show the substitute game, with bindSubGame
            // clearing isLoading again; without a stored ad only the rebind happens.
            card.adCard?.also {
                AdEventReporter.reportClose(it)
                card.isLoading = true
                //关闭功能
                card.isBackHomeAd = false
                card.adCard = null
            }
            (feedContext.adapter as HomeFeedAdapter).notifyItemChanged(position)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Created on first use, after init has set adViewAction, and shared by binding, preload,
     * pause, resume and unbind.
     */
    private val adRenderLazy = lazy { HomeAdViewRender(adViewAction) }

    private fun getAdRender(): HomeAdViewRender {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24019)
        return (if (result.isSupported) result.result else adRenderLazy.value) as HomeAdViewRender
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Log tag for the ad slot decisions in bind and bindSubGame.
         */
        private const val DEBUG_TAG = "timeline"
        /**
         * Tag put on the main video's play entity only.
         */
        private const val TAG = "home_tab_double"
        /**
         * Bundle key for the game name that bind writes and preloadVideo2 reads.
         */
        private const val KEY_VIDEO_RELEVANT_GAME_NAME = "video_relevant_game_name"
    }
}
