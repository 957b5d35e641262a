/*
 * Binds one floating-ball game card showing an icon, name, score, download button, summary and a
 * muted, looping head video over a cover image. bind stores the ad item and fills the views.
 * setupVideo builds the play entity and registers a FloatingVideoListener on the cover, and
 * releaseVideo unregisters that listener before releasing the player. onItemShown and onItemHidden
 * start and pause playback, using the playing state that isItemEnabled exposes. A tap on the card
 * opens the game detail page, and a tap on the download button attaches logging data; both derive
 * row, column and zero-based rank from the adapter position.
 */
package com.bd.ad.v.game.center.floating.holder.tripple

import android.view.View
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.common.util.FontUtils
import com.bd.ad.v.game.center.databinding.ItemFloatBallTripleVideoCardBinding
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.floating.FloatingVideoListener
import com.bd.ad.v.game.center.floating.FloatingBallLayout
import com.bd.ad.v.game.center.floating.a.FloatingVideoEngineFactory
import com.bd.ad.v.game.center.floating.act.FloatBallActivity
import com.bd.ad.v.game.center.floating.adapter.FloatBallItemCallback
import com.bd.ad.v.game.center.floating.holder.BaseFloatBallViewHolder
import com.bd.ad.v.game.center.floating.logic.FloatApmOptChecker
import com.bd.ad.v.game.center.floating.logic.FloatBallConfig
import com.bd.ad.v.game.center.floating.logic.FloatBallReporter
import com.bd.ad.v.game.center.floating.model.FloatBallAdItem
import com.bd.ad.v.game.center.floating.model.FloatBallItemData
import com.bd.ad.v.game.center.home.adapter.BaseVideoAdapter
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig
import com.bd.ad.v.game.center.view.DownloadButton
import com.bd.ad.v.game.center.virtual.float_.FloatBallButtonTextHelper
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.settings.PlaySettings
import com.ss.ttvideoengine.Resolution

/**
 * Implements FloatBallItemCallback so the surrounding list can drive show, hide, video setup,
 * release and show reporting for each card.
 */
class FloatBallTripleVideoHolder(private val binding: ItemFloatBallTripleVideoCardBinding) : BaseFloatBallViewHolder(binding.root), FloatBallItemCallback {

    /**
     * Set by bind and read by every later callback, so video and report calls do nothing until a
     * FloatBallAdItem has been bound.
     */
    private var videoData: FloatBallAdItem? = null

    /**
     * Kept so that the same listener instance can be unregistered on the next setupVideo or in
     * releaseVideo.
     */
    private var playListener: FloatingVideoListener? = null

    /**
     * Evaluated once when the holder is constructed, so a later change to the APM option does not
     * affect existing holders.
     */
    private val resolution = if (FloatApmOptChecker.isFloatApmOptEnabled()) Resolution.Standard else Resolution.High

    override fun bind(data: FloatBallItemData, position: Int) {
        // Any other item type is ignored and leaves the previous videoData in place.
        if (data !is FloatBallAdItem) return
        // Stored before the gameBean check, so an item without a game bean still becomes the
        // current data while the views keep their old content.
        videoData = data
        val gameBean = data.gameBean ?: return
        BindingAdapter.setImageBean(binding.ivGameIcon, gameBean.icon)
        // The cover gets null when the game has no screenshots.
        BindingAdapter.setImageBean(binding.cover, gameBean.screenShots?.getOrNull(0))
        binding.tvGameName.text = gameBean.name
        val score = gameBean.stat?.score
        binding.tvGameScore.text = score
        // Real scores use the DIN font; the "few ratings" placeholder keeps the default one
        binding.tvGameScore.typeface = if (score == "评分较少") null else FontUtils.loadTypeface(binding.tvGameScore.context, "DIN.otf")
        binding.root.setOnClickListener { onCoverClick(this) }
        val model = gameBean.toDownloadModel()
        BindingAdapter.bindDownloadModel(binding.btnOpenGame, model)
        binding.btnOpenGame.setText(FloatBallButtonTextHelper.getButtonText(gameBean))
        binding.btnOpenGame.setButtonClickListener(object : DownloadButton.ButtonExtraClickListener {
            override fun onClick(dbtn: View, model: GameDownloadModel): Boolean {
                // Positions are read when the button is tapped, not at bind time, so the log
                // matches where the card sits at the moment of the tap.
                var bindPos = adapterPosition
                val mainPos = FloatingBallLayout.getRowIndex(bindPos)
                val subPos = FloatingBallLayout.getColumnIndex(bindPos)
                val materialId = gameBean.headVideo?.video_id
                val showPos = FloatingBallLayout.toZeroBased(bindPos)
                val context = binding.root.context
                val sessionNum = (context as? FloatBallActivity)?.homepageNum ?: 0
                binding.btnOpenGame.setGameLogInfo(GameLogInfo.from(GameShowScene.GAME_MENU, null, mainPos, subPos, gameBean, materialId).also {
                    // Reuses the existing reports map when there is one, adds the rank and session
                    // keys, then assigns it back so that a newly created map is kept too.
                    val reports = it.reports ?: hashMapOf()
                    reports["show_rank"] = showPos.toString()
                    // rec_rank is logged as -1 when the game has none.
                    reports["rec_rank"] = (data.gameBean?.rec_rank ?: -1).toString()
                    reports["session_homepage_num"] = sessionNum.toString()
                    it.reports = reports
                })
                return false
            }
        })
        binding.gameSummaryView.setData(gameBean)
    }

    override fun onItemShown() {
        if (!FloatBallConfig.isVideoAutoPlayEnabled()) return
        if (videoData?.gameBean?.headVideo == null) return
        // isItemEnabled reports whether the video is playing, so this skips calling play on a
        // video that is already running.
        if (isItemEnabled()) return
        binding.video.play()
    }

    override fun onItemHidden() {
        // Pauses only a video that is playing, so hiding a card that never started does nothing.
        if (isItemEnabled()) binding.video.pause()
    }

    override fun isItemEnabled(): Boolean {
        return binding.video.isPlaying
    }

    override fun getItemType(): Int {
        return itemViewType
    }

    override fun getItemView(): View {
        return itemView
    }

    override fun getItemPosition(): Int {
        return adapterPosition
    }

    override fun setupVideo() {
        val rdGameBean = videoData?.gameBean
        val videoBean = rdGameBean?.headVideo
        // Without a head video the card shows the static cover and no player is configured.
        if (videoBean == null) {
            binding.video.visibility = View.INVISIBLE
            binding.cover.visibility = View.VISIBLE
            return
        }
        // Removes the listener from an earlier setup so that repeated calls do not leave two
        // listeners on the player.
        playListener?.let {
            binding.video.unregisterVideoPlayListener(it)
        }
        binding.video.setVideoEngineFactory(FloatingVideoEngineFactory())
        val entity = PlayEntity()
        // The adapter position at setup time becomes the entity id.
        entity.id = adapterPosition
        entity.videoId = videoBean?.video_id
        entity.isRotateToFullScreenEnable = false
        entity.isPortrait = false
        entity.playAuthToken = videoBean?.play_auth_token
        entity.playSettings = buildPlaySettings()
        binding.video.setPlayEntity(entity)
        if (FloatApmOptChecker.isFloatApmOptEnabled()) {
            binding.video.setAsyncRelease(true)
        }
        binding.video.setTextureLayout(2)
        // Passes the resolution's ordinal minus one, so the value depends on the declaration order
        // of the Resolution constants.
        binding.video.setVideoPlayConfiger(FallbackVideoPlayConfig(resolution.ordinal - 1))
        playListener = FloatingVideoListener(binding.cover)
        binding.video.visibility = View.VISIBLE
        binding.video.registerVideoPlayListener(playListener!!)
    }

    override fun releaseVideo() {
        // Cards without a head video had no player set up, so there is nothing to release.
        if (videoData?.gameBean?.headVideo == null) return
        // The listener is detached and cleared before release, so a later setupVideo starts
        // without a stale listener.
        playListener?.let { binding.video.unregisterVideoPlayListener(it) }
        playListener = null
        binding.video.release()
    }

    override fun reportShow() {
        // No show report is sent before data has been bound.
        val bean = videoData ?: return
        val mainPos = FloatingBallLayout.getRowIndex(adapterPosition)
        val subPos = FloatingBallLayout.getColumnIndex(adapterPosition)
        val context = binding.root.context
        val sessionNum = (context as? FloatBallActivity)?.homepageNum ?: 0
        val showPos = FloatingBallLayout.toZeroBased(adapterPosition)
        FloatBallReporter.reportGameShow(bean, mainPos, subPos, showPos, sessionNum)
    }

    /**
     * Playback is muted and looping, and keepPosition is off.
     */
    private fun buildPlaySettings(): PlaySettings {
        return PlaySettings.Builder()
            .keepPosition(false)
            .loop(true)
            .mute(true)
            .build()
            .apply { setRenderMode(1) }
    }

    companion object {
        /**
         * A static helper that lets the click lambda reach the holder's private openDetailPage.
         */
        private fun onCoverClick(holder: FloatBallTripleVideoHolder) {
            holder.openDetailPage()
        }
    }

    private fun openDetailPage() {
        val position = adapterPosition
        val mainPos = FloatingBallLayout.getRowIndex(position)
        val subPos = FloatingBallLayout.getColumnIndex(position)
        val context = binding.root.context
        val sessionNum = (context as? FloatBallActivity)?.homepageNum ?: 0
        val showPos = FloatingBallLayout.toZeroBased(position)
        // Decides which openGameDetail overload is called.
        val isVideo = videoData?.gameBean?.headVideo != null
        (binding.root.context as? FloatBallActivity)?.run {
            if (isVideo) {
                // The value that BaseVideoAdapter.layoutPositionOrEnd returns for this player and
                // head video is passed to the detail page together with the positions.
                val headVideo = videoData.let {
                    BaseVideoAdapter.layoutPositionOrEnd(
                        binding.video,
                        it?.gameBean?.headVideo
                    )
                }
                openGameDetail(videoData, false, headVideo, mainPos, subPos, showPos, sessionNum)
            } else {
                openGameDetail(videoData, false, mainPos, subPos, showPos, sessionNum)
            }
        }
    }
}
