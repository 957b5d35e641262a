/*
 * Binds a game advertisement card with a head video into the floating-ball grid and manages the
 * card's inline video. bind fills the views, caches a download model on the item and attaches
 * click handlers that compute grid row, column and rank at click time. The list drives setupVideo,
 * onItemShown, onItemHidden and releaseVideo in turn, and these share videoPatchLayout and
 * playListener. Every holder reuses one PlaySettings instance held in the companion object.
 */
package com.bd.ad.v.game.center.floating.holder.double_

import android.view.View

import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.common.util.FontUtils
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleVideoCardOptBinding
import com.bd.ad.v.game.center.floating.FloatingVideoListener
import com.bd.ad.v.game.center.floating.GridSpanHelper
import com.bd.ad.v.game.center.floating.act.FloatBallActivity
import com.bd.ad.v.game.center.floating.adapter.FloatBallItemCallback
import com.bd.ad.v.game.center.floating.holder.BaseFloatBallViewHolder
import com.bd.ad.v.game.center.floating.logic.FloatBallConfig
import com.bd.ad.v.game.center.floating.logic.FloatBallReporter
import com.bd.ad.v.game.center.floating.model.FloatBallAdItem
import com.bd.ad.v.game.center.floating.model.FloatBallItemData
import com.bd.ad.v.game.center.floating.a.FloatingVideoEngineFactory
import com.bd.ad.v.game.center.home.adapter.BaseVideoAdapter
import com.bd.ad.v.game.center.home.v3.video.VideoLayoutFactory
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.VideoPatchLayout
import com.ss.android.videoshop.settings.PlaySettings
import com.ss.ttvideoengine.Resolution

import java.util.HashMap

class FloatBallDoubleVideoOptHolder(
    private val binding: ItemFloatBallDoubleVideoCardOptBinding
) : BaseFloatBallViewHolder(binding.root), FloatBallItemCallback {

    companion object {
        /**
         * Built once by getPlaySettings and then shared by every instance of this holder.
         */
        private var sharedPlaySettings: PlaySettings? = null
    }

    private var gameItem: FloatBallAdItem? = null
    private val resolution = Resolution.Standard
    private var videoPatchLayout: VideoPatchLayout? = null
    private var playListener: FloatingVideoListener? = null
    private val playEntityLazy = lazy { PlayEntity() }

    override fun bind(data: FloatBallItemData, position: Int) {
        // Non-ad items leave the holder untouched. gameItem is stored before the gameBean check,
        // so an item without a bean still replaces the previous one.
        val item = data as? FloatBallAdItem ?: return
        gameItem = item
        val gameBean = item.gameBean ?: return
        BindingAdapter.setImageBean(binding.ivGameIcon, gameBean.icon)
        BindingAdapter.setImageBean(binding.cover, gameBean.screenShots?.getOrNull(0))
        binding.tvGameName.text = gameBean.name
        val score = gameBean.stat?.score ?: ""
        binding.tvGameScore.text = score
        // This placeholder score uses the default typeface at 10sp. Numeric scores use the bundled
        // DIN font at 12sp.
        if ("评分较少" == score) {
            binding.tvGameScore.typeface = null
            binding.tvGameScore.textSize = 10f
        } else {
            binding.tvGameScore.typeface = FontUtils.getTypeface(binding.tvGameScore.context, "DIN.otf")
            binding.tvGameScore.textSize = 12f
        }
        binding.root.setOnClickListener { openActivity() }
        //处理下载
        gameItem?.downloadModel?.let {
            BindingAdapter.bindDownloadModel(binding.downloadBtn, it)
        } ?: let {
            val model = gameBean.toDownloadModel()
            gameItem?.downloadModel = model
            BindingAdapter.bindDownloadModel(binding.downloadBtn, model)
        }
        //手动设置上报信息
        binding.downloadBtn.setButtonClickListener { _, _ ->
            val pos = adapterPosition
            val row = GridSpanHelper.getRowIndex(pos)
            val column = GridSpanHelper.getColumnIndex(pos)
            val videoId = gameBean.headVideo?.video_id
            val rank = GridSpanHelper.toZeroBased(pos)
            val homepageNum = (binding.root.context as? FloatBallActivity)?.homepageNum ?: 0
            val gameLogInfo = GameLogInfo.from(
                GameShowScene.GAME_MENU,
                null,
                row,
                column,
                gameBean,
                videoId
            )
            // Extra fields are added to the existing reports map when there is one. Otherwise they
            // go into a new HashMap.
            val other: MutableMap<String, String> =
                gameLogInfo.reports ?: HashMap()
            other["show_rank"] = rank.toString()
            // A missing rec_rank is logged as -1.
            other["rec_rank"] = (gameBean.rec_rank ?: -1).toString()
            other["session_homepage_num"] = homepageNum.toString()
            gameLogInfo.reports = other
            binding.downloadBtn.setGameLogInfo(gameLogInfo)
            return@setButtonClickListener false
        }
        binding.gameInfoView.setData(gameBean)

    }

    private fun openActivity() {
        val pos = adapterPosition
        val row = GridSpanHelper.getRowIndex(pos)
        val column = GridSpanHelper.getColumnIndex(pos)
        val headVideo = gameItem?.gameBean?.headVideo
        val rank = GridSpanHelper.toZeroBased(pos)
        val activity = binding.root.context as? FloatBallActivity
        val homepageNum = activity?.homepageNum ?: 0
        // With a head video, the call also passes the playback position taken from the current
        // video layout. Without one, it uses the overload that has no position.
        if (headVideo != null) {
            activity?.openGameDetail(
                gameItem, false,
                BaseVideoAdapter.layoutPositionOrEnd(videoPatchLayout, gameItem?.gameBean?.headVideo),
                row, column, rank, homepageNum
            )
        } else {
            activity?.openGameDetail(gameItem, false, row, column, rank, homepageNum)
        }
    }

    override fun onItemShown() {
        if (!FloatBallConfig.isEnabled()) return
        // Playback starts only when the feature is enabled, the game has a head video and the
        // layout is not already playing, so a repeated show does not restart it.
        if (gameItem?.gameBean != null && gameItem?.gameBean?.headVideo != null && !isItemEnabled()) {
            videoPatchLayout?.play()
        }
    }

    override fun onItemHidden() {
        // Pauses only while playing. isItemEnabled is false when no layout exists yet.
        if (isItemEnabled()) {
            videoPatchLayout?.pause()
        }
    }

    override fun setupVideo() {
        val headVideo = gameItem?.gameBean?.headVideo
        if (headVideo != null) {
            // The layout is created once per holder and then reused for every item bound later.
            if (videoPatchLayout == null) {
                videoPatchLayout = VideoLayoutFactory.create(
                    binding.cardRootCl.context,
                    binding.cardRootCl
                )
            }
            // Removes the previous listener before a new one is registered below, so a rebind does
            // not leave two listeners on the same layout.
            playListener?.let { videoPatchLayout?.unregisterVideoPlayListener(it) }
            videoPatchLayout?.setVideoEngineFactory(FloatingVideoEngineFactory())
            // The same PlayEntity object is changed in place on every setup rather than replaced.
            val entity = playEntity.apply {
                setId(adapterPosition)
                setVideoId(headVideo.video_id)
                setRotateToFullScreenEnable(false)
                setPortrait(false)
                setPlayAuthToken(headVideo.play_auth_token)
                setPlaySettings(this@FloatBallDoubleVideoOptHolder.getPlaySettings())
            }
            videoPatchLayout?.setPlayEntity(entity)
            videoPatchLayout?.setAsyncRelease(true)
            videoPatchLayout?.setTextureLayout(2)
            // The fallback config gets the ordinal of the fixed Standard resolution minus one.
            videoPatchLayout?.setVideoPlayConfiger(
                FallbackVideoPlayConfig(resolution.ordinal - 1)
            )
            playListener = FloatingVideoListener(binding.cover)
            videoPatchLayout?.visibility = View.VISIBLE
            // After the listener is registered, the early return skips the cover fallback below.
            videoPatchLayout?.let {
                it.registerVideoPlayListener(playListener)
                return
            }
        }
        // No video or no video layout: show the static cover instead
        videoPatchLayout?.visibility = View.GONE
        videoPatchLayout?.release()
        binding.cover.visibility = View.VISIBLE
    }

    override fun releaseVideo() {
        // Items without a head video keep their layout and listener unchanged.
        if (gameItem?.gameBean != null && gameItem?.gameBean?.headVideo != null) {
            playListener?.let { videoPatchLayout?.unregisterVideoPlayListener(it) }
            // Clearing the reference stops the next setupVideo from unregistering a listener that
            // has already been removed.
            playListener = null
            videoPatchLayout?.release()
        }
    }

    /**
     * Doubles as the "is playing" check used by onItemShown and onItemHidden.
     */
    override fun isItemEnabled(): Boolean =
        videoPatchLayout?.isPlaying ?: false

    override fun getItemType(): Int =
        itemViewType

    override fun getItemPosition(): Int =
        adapterPosition

    override fun getItemView(): View? =
        itemView

    override fun reportShow() {
        // Does nothing until bind has stored an ad item.
        gameItem?.run {
            val pos = adapterPosition
            val rowNo = GridSpanHelper.getRowIndex(pos)
            val colNo = GridSpanHelper.getColumnIndex(pos)
            val activity = binding.root.context as? FloatBallActivity
            val homepageNum = activity?.homepageNum ?: 0
            val rank = GridSpanHelper.toZeroBased(pos)
            FloatBallReporter.reportGameShow(
                this,
                rowNo,
                colNo,
                rank,
                homepageNum
            )
        }
    }

    /**
     * The settings are created on first use with looping, muted playback that does not keep
     * position, and later calls return the same object.
     */
    private fun getPlaySettings(): PlaySettings {
        if (sharedPlaySettings == null) {
            sharedPlaySettings = PlaySettings.Builder()
                .keepPosition(false)
                .loop(true)
                .mute(true)
                .build()
            sharedPlaySettings?.setRenderMode(1)
        }
        return sharedPlaySettings!!
    }

    private val playEntity: PlayEntity
        get() {
            return playEntityLazy.value
        }
}
