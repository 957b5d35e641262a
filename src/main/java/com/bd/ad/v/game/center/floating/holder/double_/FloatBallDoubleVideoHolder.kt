/*
 * Fills a two-column grid card for a game ad item and runs its muted, looping head video inside
 * the card. The card shows the game's icon, first screenshot as cover, name, score, tags and a
 * download button. `bind` stores the item in `adItem`, and `setupVideo`, `onItemShown`,
 * `openGameDetail` and `reportShow` later read that stored item. `setupVideo` must run before
 * `onItemShown` can start playback, and `releaseVideo` tears the player down. Row, column and
 * zero-based rank from `GridSpanHelper`, plus the host `FloatBallActivity`'s `homepageNum`, are
 * attached to click logs, the detail opener and show reports.
 */
package com.bd.ad.v.game.center.floating.holder.double_

import android.view.View

import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.common.util.FontUtils
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleVideoCardBinding
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.floating.FloatingVideoListener
import com.bd.ad.v.game.center.floating.GridSpanHelper
import com.bd.ad.v.game.center.floating.act.FloatBallActivity
import com.bd.ad.v.game.center.floating.adapter.FloatBallItemCallback
import com.bd.ad.v.game.center.floating.holder.BaseFloatBallViewHolder
import com.bd.ad.v.game.center.floating.logic.FloatBallConfig
import com.bd.ad.v.game.center.floating.logic.FloatBallReporter
import com.bd.ad.v.game.center.floating.model.FloatBallAdItem
import com.bd.ad.v.game.center.floating.model.FloatBallItemData
import com.bd.ad.v.game.center.home.adapter.BaseVideoAdapter
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig
import com.bd.ad.v.game.center.view.DownloadButton
import com.bd.ad.v.game.center.virtual.float_.FloatBallButtonTextHelper
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.settings.PlaySettings
import com.ss.ttvideoengine.Resolution

import java.util.HashMap

/**
 * 双列视频卡片 ViewHolder
 */
class FloatBallDoubleVideoHolder(
    private val binding: ItemFloatBallDoubleVideoCardBinding
) : BaseFloatBallViewHolder(binding.root), FloatBallItemCallback {

    /**
     * Replaced only when `bind` receives a `FloatBallAdItem`; for any other data the previous item
     * stays and the later video and report calls keep using it.
     */
    private var adItem: FloatBallAdItem? = null
    /**
     * Never changes; `setupVideo` passes its ordinal minus one to `FallbackVideoPlayConfig`.
     */
    private val resolution: Resolution = Resolution.High
    /**
     * Holding the exact instance lets `setupVideo` and `releaseVideo` unregister it, so a reused
     * holder never has more than one of these listeners on the player.
     */
    private var videoListener: FloatingVideoListener? = null


    override fun bind(data: FloatBallItemData, position: Int) {
        if (data !is FloatBallAdItem) return
        adItem = data

        // With no `gameBean`, views and listeners keep whatever an earlier bind set on this
        // holder.
        val gameBean = data.gameBean ?: return

        BindingAdapter.setImageBean(binding.icon, gameBean.icon)
        // `getOrNull(0)` yields null when the screenshot list is empty or missing, instead of
        // throwing.
        BindingAdapter.setImageBean(binding.cover, gameBean.screenShots?.getOrNull(0))
        binding.tvGameName.text = gameBean.name
        binding.tvGameScore.apply {
            // A missing stat or score becomes an empty string, which falls into the DIN-font
            // branch.
            val score = gameBean.stat?.score ?: ""
            text = score
            // 仅“评分较少”使用普通字体，其余全部使用 DIN 字体
            if ("评分较少" == score) {
                typeface = null
                textSize = 10f
            } else {
                typeface = FontUtils.loadTypeface(binding.tvGameScore.context, "DIN.otf")
                textSize = 12f
            }
        }

        binding.root.setOnClickListener { openGameDetail() }

        BindingAdapter.bindDownloadModel(binding.btnOpenGame, gameBean.toDownloadModel())
        binding.btnOpenGame.text = FloatBallButtonTextHelper.getButtonText(gameBean)
        // Log info is built at click time, so `adapterPosition` and the activity's `homepageNum`
        // are read when the button is pressed, not when the card was bound.
        binding.btnOpenGame.setButtonClickListener(object : DownloadButton.ButtonExtraClickListener {
            override fun onClick(view: View, downloadModel: GameDownloadModel): Boolean {
                val pos = adapterPosition
                val row = GridSpanHelper.getRowIndex(pos)
                val col = GridSpanHelper.getColumnIndex(pos)
                val videoId = gameBean.headVideo?.video_id
                val showRank = GridSpanHelper.toZeroBased(pos)
                val context = binding.root.context
                // Falls back to 0 when the card is not hosted in a `FloatBallActivity`.
                val sessionHomepageNum = (context as? FloatBallActivity)?.homepageNum ?: 0
                val logInfo =
                    GameLogInfo.from(GameShowScene.GAME_MENU, null, row, col, gameBean, videoId)
                // 添加 show_rank、rec_rank 和 session_homepage_num 字段
                val reports = logInfo.reports ?: HashMap()
                reports["show_rank"] = showRank.toString()
                // A null `rec_rank` is logged as "-1".
                reports["rec_rank"] = (data.gameBean!!.rec_rank ?: -1).toString()
                reports["session_homepage_num"] = sessionHomepageNum.toString()
                logInfo.reports = reports
                binding.btnOpenGame.setGameLogInfo(logInfo)
                return false
            }
        })

        binding.gameTags.setData(gameBean)
    }

    /**
     * 配置视频播放器，初始化但不立即播放
     */
    override fun setupVideo() {
        val gameBean = adItem?.gameBean
        val headVideo = gameBean?.headVideo
        // Without a head video the player is hidden, keeping its layout space, and the static
        // cover is shown instead.
        if (headVideo == null) {
            binding.video.visibility = View.INVISIBLE
            binding.cover.visibility = View.VISIBLE
            return
        }

        // Removes the listener from an earlier setup of this holder before a new one is created
        // and registered below.
        videoListener?.let { binding.video.unregisterVideoPlayListener(it) }
        binding.video.setVideoEngineFactory(VideoEngineFactory())
        val playEntity = PlayEntity().apply {
            // The entity id is the adapter position at setup time.
            id = adapterPosition
            setVideoId(headVideo.video_id)
            setRotateToFullScreenEnable(false)
            setPortrait(false)
            playAuthToken = headVideo.play_auth_token
            playSettings = createPlaySettings()
        }
        binding.video.setPlayEntity(playEntity)
        binding.video.setTextureLayout(2)
        binding.video.setVideoPlayConfiger(FallbackVideoPlayConfig(resolution.ordinal - 1))
        // A fresh listener is created on every setup and receives the cover view.
        videoListener = FloatingVideoListener(binding.cover)
        binding.video.visibility = View.VISIBLE
        binding.video.registerVideoPlayListener(videoListener)
    }

    /**
     * 启动视频播放
     */
    override fun onItemShown() {
        // When `FloatBallConfig` is disabled, nothing plays, even if a video was set up.
        if (!FloatBallConfig.isEnabled()) {
            return
        }
        if (adItem?.gameBean?.headVideo != null) {
            // `isItemEnabled` reports `isPlaying`, so `play` is only called when the video is not
            // already playing.
            if (!isItemEnabled()) {
                binding.video.play()
            }
        }
    }

    override fun onItemHidden() {
        // Pauses whether or not a video was ever set up on this holder.
        binding.video.pause()
    }


    override fun isItemEnabled(): Boolean {
        return binding.video.isPlaying
    }

    /**
     * 打开游戏详情弹窗
     */
    private fun openGameDetail() {
        val pos = adapterPosition
        val rowIndex = GridSpanHelper.getRowIndex(pos)
        val columnIndex = GridSpanHelper.getColumnIndex(pos)
        val sessionHomepageNum = (binding.root.context as? FloatBallActivity)?.homepageNum ?: 0
        val showRank = GridSpanHelper.toZeroBased(pos)
        // Decides which `openGameDetail` overload to call; if the context is not a
        // `FloatBallActivity`, the click does nothing.
        val hasVideo = adItem?.gameBean?.headVideo != null
        // 通过 Context 找到 FloatBallActivity 并调用弹窗
        val context = binding.root.context
        if(hasVideo) {
            (context as? FloatBallActivity)?.openGameDetail(
                adItem,
                false,
                BaseVideoAdapter.layoutPositionOrEnd(
                    binding.video,
                    adItem?.gameBean?.headVideo
                ),
                rowIndex,
                columnIndex,
                showRank,
                sessionHomepageNum
            )
        }else {
            (context as? FloatBallActivity)?.openGameDetail(
                adItem,
                false,
                rowIndex,
                columnIndex,
                showRank,
                sessionHomepageNum
            )
        }
    }

    override fun releaseVideo() {
        // Unregisters and clears the field before release, so the next `setupVideo` has no stale
        // listener to remove.
        videoListener?.let { binding.video.unregisterVideoPlayListener(it) }
        videoListener = null
        binding.video.release()
    }

    /**
     * 创建播放设置
     */
    private fun createPlaySettings(): PlaySettings {
        // Position is not kept, and playback loops and starts muted; render mode is set on the
        // built object afterwards.
        val playSettings = PlaySettings.Builder().keepPosition(false).loop(true).mute(true).build()
        playSettings.setRenderMode(1)
        return playSettings
    }

    // FloatBallItemCallback 实现
    override fun getItemType(): Int {
        return itemViewType
    }

    override fun getItemView(): View {
        return itemView
    }

    override fun getItemPosition(): Int {
        return adapterPosition
    }

    override fun reportShow() {
        // Skipped until a `FloatBallAdItem` has been bound. Position is derived the same way as in
        // the click paths, so show and click logs agree on row, column and rank.
        val adItem = adItem ?: return
        val pos = adapterPosition
        val rowIndex = GridSpanHelper.getRowIndex(pos)
        val columnIndex = GridSpanHelper.getColumnIndex(pos)
        val sessionHomepageNum = (binding.root.context as? FloatBallActivity)?.homepageNum ?: 0
        val showRank = GridSpanHelper.toZeroBased(pos)
        FloatBallReporter.reportGameShow(adItem, rowIndex, columnIndex, showRank, sessionHomepageNum)
    }
}
