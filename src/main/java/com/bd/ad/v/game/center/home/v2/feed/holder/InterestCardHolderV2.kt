/*
 * Binds a two-column feed card with an interest-selection entry in one column and a video card in
 * the other, and puts each on the left or right according to isInterestCardOnLeft. bind stores the
 * position and card, sets the layout params, fills the video side (player entity, play listener,
 * cover, game info, download, dislike, score) and then sets the interest side's selected
 * placeholder or click listener. The feed framework's later calls (tryAutoPlay, pauseVideo,
 * reportVideoPlay, reportExposure, recycle) read the card, position, listener and playEntity saved
 * by bind. Every method first calls PatchProxy.proxy and returns early when it reports the call as
 * supported.
 */
package com.bd.ad.v.game.center.home.v2.feed.holder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.utils.LoadingDialogFragment
import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.isVisible
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.databinding.ItemHomeFeedInterestCardV2Binding
import com.bd.ad.v.game.center.home.v2.feed.action.DoubleVideoCardPlayerListener
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.model.InterestCardV2
import com.bd.ad.v.game.center.interest.InterestDialogManager
import com.bd.ad.v.game.center.interest.InterestSelectorFragment
import com.bd.ad.v.game.center.player.PreloadHelper
import com.bd.ad.v.game.center.player.VideoBufferConfig
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.DimenUtils
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.Resolution

/**
 * 双列兴趣卡
 */
class InterestCardHolderV2(private val binding: ItemHomeFeedInterestCardV2Binding) :
    BaseVideoCardHolder<InterestCardV2>(binding.root) {

    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in this class and in its
     * inner click listener.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /** 卡片实体 */
    private var interestCard: InterestCardV2? = null

    /** 视频播放监听器 */
    private var videoCardPlayer: DoubleVideoCardPlayerListener? = null

    /** 播放实体 */
    private var playEntity: PlayEntity? = null

    /**
     * Adapter position from the last bind, sent as c_position by the exposure and click events.
     */
    private var cardPosition = 0

    /**
     * Runs only after the user finishes choosing in InterestSelectorFragment, just before the card
     * is marked as selected.
     */
    private var selectionCallback: (() -> Unit)? = null

    /**
     * Fixed at High. Used for preloading in reportVideoPlay, and its ordinal minus one goes to
     * FallbackVideoPlayConfig.
     */
    private val resolution: Resolution = Resolution.High

    /**
     * Each call replaces the earlier callback; only the latest one fires.
     */
    fun setSelectionCallback(listener: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(listener), this, quickRedirect, false, 24159).isSupported) return
        selectionCallback = listener
    }

    override fun bind(feedContext: FeedContext, interestCardV2: InterestCardV2, position: Int) {
        if (PatchProxy.proxy(
                arrayOf(feedContext, interestCardV2, position),
                this,
                quickRedirect,
                false,
                24164
            ).isSupported
        ) return
        // Position and card are stored before anything else so that reportExposure and the click
        // listener can read them later from this holder.
        cardPosition = position
        interestCard = interestCardV2
        applyCardLayout(interestCardV2)
        bindVideoCard(interestCardV2, position)

        bindSelectionState(interestCardV2)
    }

    /**
     * Holders are reused, so both branches reset the state left by an earlier card. A selected
     * card shows the placeholder and loses its click listener, so clicking it again does not
     * reopen the dialog. Any other card hides the placeholder and gets a new listener bound to
     * this bean.
     */
    private fun bindSelectionState(cardBean: InterestCardV2) {
        if (PatchProxy.proxy(arrayOf(cardBean), this, quickRedirect, false, 24169).isSupported) return
        // 已选择兴趣时展示已选占位
        if (cardBean.maskInterestIsSelected) {
            showSelectedPlaceholder(binding.interestLayout)
            binding.interestLayout.setOnClickListener(null)
        } else {
            hideSelectedPlaceholder(binding.interestLayout)
            binding.interestLayout.setOnClickListener(InterestClickListener(cardBean))

        }
    }

    /**
     * Inflates the placeholder only once per parent. On the first call findViewById finds nothing,
     * so item_home_interest_selected is inflated without attaching and then appended through
     * addView. Later calls find the view by home_interest_selected_placeholder and make it visible
     * again, which relies on the inflated layout carrying that id.
     */
    fun showSelectedPlaceholder(parent: ViewGroup) {
        if (PatchProxy.proxy(arrayOf(parent), this, quickRedirect, false, 24154).isSupported) return
        val selectedView = parent.findViewById<View?>(R.id.home_interest_selected_placeholder)
        if (selectedView == null) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_interest_selected, parent, false)
                .let(parent::addView)
        } else {
            selectedView.visible()
        }
    }

    /**
     * Only hides the placeholder and never removes it, so showSelectedPlaceholder can reuse it. If
     * it was never inflated, nothing happens.
     */
    fun hideSelectedPlaceholder(card: ViewGroup) {
        if (PatchProxy.proxy(arrayOf(card), this, quickRedirect, false, 24160).isSupported) return
        val selectedView = card.findViewById<View?>(R.id.home_interest_selected_placeholder)
        selectedView?.gone()
    }

    /**
     * Both param sets have width 0 and are anchored between a parent edge and the guide view, so
     * each column fills its side of the guide, with 4dp of margin on each side of it. New params
     * are built on every bind, so the side chosen for a recycled holder always replaces the old
     * one.
     */
    private fun applyCardLayout(cardBean: InterestCardV2) {
        if (PatchProxy.proxy(
                arrayOf(cardBean), this, quickRedirect, false, 24155
            ).isSupported
        ) return
        val interestLayoutParams = RelativeLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        interestLayoutParams.marginEnd = DimenUtils.dp(4f)
        interestLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        interestLayoutParams.addRule(RelativeLayout.START_OF, binding.guide.id)

        val videoLayoutParams = RelativeLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        videoLayoutParams.marginStart = DimenUtils.dp(4f)
        videoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        videoLayoutParams.addRule(RelativeLayout.END_OF, binding.guide.id)

        // If isInterestCardOnLeft is true, the interest layout gets the start-aligned params and
        // the video the end-aligned ones. If it is false, the two sets are swapped.
        if (cardBean.isInterestCardOnLeft) {
            binding.interestLayout.layoutParams = interestLayoutParams
            binding.videoLayout.layoutParams = videoLayoutParams
        } else {
            binding.videoLayout.layoutParams = interestLayoutParams
            binding.interestLayout.layoutParams = videoLayoutParams
        }
    }

    private fun bindVideoCard(cardBean: InterestCardV2, position: Int) {
        if (PatchProxy.proxy(
                arrayOf(cardBean, position),
                this,
                quickRedirect,
                false,
                24167
            ).isSupported
        ) return
        // 移除之前的监听器
        if (null != videoCardPlayer) {
            // Detaches the listener registered by the previous bind, so it stops driving this
            // holder's loading and cover views before new data arrives.
            videoCardPlayer?.detachVideoLayout(binding.video1)
        }

        val videoCardDataBean = cardBean.videoCardInfo
        // 卡片不喜欢
        if (videoCardDataBean.markAsDislike) {
            FeedCardUtils.showPlaceholder(binding.videoLayout)
            FeedCardUtils.unbindLongPress(binding.videoLayout)
            playEntity = null
            return
        }
        // Hides a placeholder left over from a disliked card bound earlier to this holder.
        FeedCardUtils.hidePlaceholder(binding.videoLayout)
        val cardOnLeft = cardBean.isInterestCardOnLeft
        // 视频数据不可用, 直接加载封面
        val video = videoCardDataBean.video
        // With no video data, playback stops, both the holder's and the view's entity are cleared
        // and only the cover stays visible. The cover and game info below are still bound.
        if (video == null) {
            stopVideo(binding.video1)
            playEntity = null
            binding.loading1.visibility = View.GONE
            binding.video1.playEntity = null
            binding.video1.visibility = View.GONE
            binding.cover1.visibility = View.VISIBLE
        } else {
            // 视频播放逻辑
            binding.video1.apply {
                visibility = View.VISIBLE
                setVideoEngineFactory(VideoEngineFactory())
                val entity = PlayEntity().apply {
                    tag = "home_tab_double"
                    // Column index of the video: 1 when the interest card is on the left, which
                    // puts the video in the right column, else 0. The same value is passed below
                    // as subPosition and to loadCover, download, dislike and reportCardShow.
                    id = if (cardOnLeft) 1 else 0
                    videoId = video.video_id
                    isRotateToFullScreenEnable = false
                    isPortrait = false
                    playAuthToken = video.play_auth_token
                    playSettings = FeedCardUtils.createPlaySettings()
                }
                // The holder and the view keep the same PlayEntity instance. The game-name bundle
                // attached further down is therefore visible to the view as well.
                this@InterestCardHolderV2.playEntity = entity
                playEntity = entity
                setTextureLayout(2)
                // Passes the ordinal of resolution minus one.
                setVideoPlayConfiger(FallbackVideoPlayConfig(this@InterestCardHolderV2.resolution.ordinal.minus(1)))
                // The listener gets the loading and cover views, the card data, position, column
                // index and the video view. It is kept in a field so the next bind or recycle can
                // detach it.
                videoCardPlayer = DoubleVideoCardPlayerListener(
                    binding.loading1,
                    binding.cover1
                ).also {
                    it.cardBean = videoCardDataBean
                    it.position = position
                    it.subPosition = if (cardOnLeft) 1 else 0
                    it.videoLayout = binding.video1
                }
                registerVideoPlayListener(videoCardPlayer)
            }
        }

        // 封面加载
        FeedCardUtils.loadCover(
            binding.cover1,
            videoCardDataBean,
            position,
            if (cardOnLeft) 1 else 0
        )

        // 游戏信息
        val gameSummary = videoCardDataBean.game_summary
        // Game-dependent views are filled only when a summary exists. The bundle stores the name
        // under the key that reportVideoPlay reads back, and it replaces any earlier bundle. When
        // playEntity is null (no video) no bundle is set.
        if (gameSummary != null) {
            playEntity?.also {
                it.bundle = Bundle().apply {
                    putString("video_relevant_game_name", gameSummary.name)
                }
            }
            // 游戏名字
            binding.tvGameName1.text = gameSummary.name
            // 下载按钮
            FeedCardUtils.bindDownloadButton(
                binding.videoLayout,
                binding.video1,
                binding.downloadButton1,
                videoCardDataBean,
                position,
                if (cardOnLeft) 1 else 0
            )
            // 反馈功能
            FeedCardUtils.bindDislike(
                binding.videoLayout,
                GameShowScene.TIMELINE.value,
                position,
                if (cardOnLeft) 1 else 0,
                subTitle = video?.video_id,
                gameData = gameSummary
            ) { markCardDisliked() }
            // 游戏图标
            BindingAdapter.setImageBean(binding.ivIcon1, gameSummary.icon)
            // 角标
            FeedCardUtils.bindMark(
                gameSummary,
                binding.topLeftMaskGroup1,
                binding.ivMark1,
                binding.tvMarkTitle1
            )
            // UGC 分享信息
            if (gameSummary.ugcPostingInfo != null) {
                // With UGC posting info, bindShareLabel gets true, the score and test-label views,
                // and the author's nickname and content. Otherwise it gets false with the UGC
                // views, and the score and test label are bound instead.
                FeedCardUtils.bindShareLabel(
                    true,
                    arrayOf<View>(binding.scoreLayout1, binding.tvTestLabel1),
                    binding.tvUgcShare1,
                    gameSummary.ugcPostingInfo?.authorInfo?.nickname,
                    binding.tvUgcContent1,
                    gameSummary.ugcPostingInfo?.content,
                    binding.tvGameName1
                )
            } else {
                // 游戏评分
                FeedCardUtils.bindShareLabel(
                    false,
                    arrayOf<View>(binding.tvUgcShare1, binding.tvUgcContent1),
                    historyView = binding.tvGameName1,
                    followedView = binding.scoreLayout1,
                )
                FeedCardUtils.bindScore(
                    gameSummary,
                    binding.tvGameScore1,
                    binding.tvGameScore1Normal,
                )
                FeedCardUtils.bindTestLabel(binding.tvTestLabel1, gameSummary)
            }
        }
    }

    /**
     * Detaches the listener and nulls it so the next bind has nothing to detach, then releases the
     * video view and clears images if memory optimisation is on.
     */
    override fun recycle(feedContext: FeedContext) {
        if (PatchProxy.proxy(arrayOf(feedContext), this, quickRedirect, false, 24165).isSupported) return
        // 移除视频播放器中的监听器
        if (null != videoCardPlayer) {
            videoCardPlayer?.detachVideoLayout(binding.video1)
        }
        videoCardPlayer = null
        binding.video1.release()
        releaseImagesIfLowMemory()
    }

    /**
     * Runs only when MemoryOpt.enable() is true. The next bind reloads both images through
     * loadCover and setImageBean.
     */
    private fun releaseImagesIfLowMemory() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 24161).isSupported) return
        if (MemoryOpt.enable()) {
            binding.cover1.setImageDrawable(null)
            binding.ivIcon1.setImageDrawable(null)
        }
    }

    /**
     * When the proxy handles the call, its result is cast to Boolean and returned. Otherwise the
     * video view's state is returned.
     */
    override fun isPlaying(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 24162)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        return binding.video1.isPlaying
    }

    /**
     * Preloads with the stored entity, the High resolution, the configured buffer size and the
     * game name taken from the entity's bundle. Nothing is preloaded when playEntity is null,
     * which happens for a disliked card or one with no video.
     */
    override fun reportVideoPlay() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 24168).isSupported) return
        playEntity?.also {
            val bufferSize = VideoBufferConfig.bufferSize
            val videoRelevantGameName = it.bundle?.getString("video_relevant_game_name")
            PreloadHelper.preloadVideoWithTag(it, resolution, bufferSize, videoRelevantGameName)
        }
    }

    /**
     * Cards loaded from cache report nothing. The video event is skipped once the video is
     * disliked, and the interest event is skipped once an interest is selected. The interest
     * card's g_position is 0 when it is on the left, the opposite of the video's column index: a
     * left interest card reports 0 and its video reports 1.
     */
    override fun reportExposure() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 24163).isSupported) return
        interestCard?.let {
            if (it.isFromCache) return
            // 视频卡埋点
            if (!it.videoCardInfo.markAsDislike) {
                FeedCardUtils.reportCardShow(
                    it.videoCardInfo,
                    cardPosition,
                    if (it.isInterestCardOnLeft) 1 else 0
                )
            }
            // 兴趣卡埋点
            if (!it.maskInterestIsSelected) {
                EventTracker.create().event("interest_card_show")
                    .param("c_position", cardPosition)
                    .param("g_position", if (it.isInterestCardOnLeft) 0 else 1)
                    .param("interest_type", "double")
                    .report()
            }
        }
    }

    override fun tryAutoPlay() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 24166).isSupported) return
        // A missing card or video info counts as not disliked. A card with no video never plays,
        // because video1 was hidden during bind.
        val markAsDislike = interestCard?.videoCardInfo?.markAsDislike ?: false

        // 视频可见且未被反馈不喜欢时播放
        if (binding.video1.isVisible() && !markAsDislike) {
            playVideo(binding.video1)
        }
    }

    override fun pauseVideo() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 24158).isSupported) return
        stopVideo(binding.video1)
    }

    /** 记录卡片收到不喜欢反馈 */
    private fun markCardDisliked() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 24156).isSupported) return
        FeedCardUtils.unbindLongPress(binding.videoLayout)
        interestCard?.videoCardInfo?.markAsDislike = true
        stopVideo(binding.video1)
        binding.video1.gone()
        FeedCardUtils.showPlaceholder(binding.videoLayout)
        ToastUtils2.show("反馈成功")
    }

    /**
     * Keeps the bean from the bind that created it, so a click acts on that card even after the
     * holder's own field changes.
     */
    private inner class InterestClickListener(private val interestCard: InterestCardV2) :
        View.OnClickListener {

        /**
         * Clicks are passed to ClickAgent before the proxy check. The click event is reported
         * right after the dialog request, whatever the dialog's result.
         */
        override fun onClick(v: View) {
            ClickAgent.onClick(v)
            if (PatchProxy.proxy(arrayOf(v), this, quickRedirect, false, 24152).isSupported) return
            // The first lambda shows a loading dialog. The second one receives a Boolean,
            // dismisses the loading dialog and opens the selector only when that value is true.
            // Nothing is shown if the layout's context is not a FragmentActivity.
            InterestDialogManager.getInstance().show({
                if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 24149).isSupported) return@show
                (binding.interestLayout.context as? FragmentActivity)?.also {
                    LoadingDialogFragment.show(
                        it.supportFragmentManager,
                    )
                }
            }) {
                if (PatchProxy.proxy(arrayOf(it), this, quickRedirect, false, 24151).isSupported) return@show
                (binding.interestLayout.context as? FragmentActivity)?.also { activity ->
                    LoadingDialogFragment.dismiss(activity.supportFragmentManager)
                    if (it) {
                        InterestSelectorFragment.show(
                            activity.supportFragmentManager,
                            "select_interest",
                            "double"
                        ) {
                            if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 24150).isSupported) return@show
                            // After the selection is made, the callback fires first, then the bean
                            // is marked as selected and the placeholder is shown. The next bind
                            // then clears the click listener through bindSelectionState.
                            selectionCallback?.invoke()
                            interestCard.maskInterestIsSelected = true
                            showSelectedPlaceholder(binding.interestLayout)
                        }
                    }
                }
            }
            // 卡片埋点
            EventTracker.create().event("interest_card_click")
                .param("c_position", cardPosition)
                .param("g_position", if (interestCard.isInterestCardOnLeft) 0 else 1)
                .param("interest_type", "double")
                .report()
        }
    }

}
