/*
 * Drives the head video of a game detail item, or, when the game has no head video, shows its
 * banner as a blurred background. bindVideo prepares the SimpleMediaView with layers, a status
 * listener, video info and a cover, and hides the view when there is no head video; onPeriodPlay,
 * pauseVideo and toggleMute then act on that prepared view. Mute state lives both in the muted
 * field and in the shared PlayerConfig flags, and applyMuteState pushes it to the toolbar layer,
 * the player and the audio icon together. The banner path uses the view tag to drop results for a
 * superseded URL.
 */
package com.bd.ad.v.game.center.gamedetail2.controller

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.base.imageloader.ImageLoadStateAdapter
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.ThreadOptConstant
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.BlurUtils
import com.bd.ad.v.game.center.common.base.handler.MainThreadExecutor
import com.bd.ad.game.center.common.statistic.LaunchOptFlags
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail2.DownloadCallback
import com.bd.ad.v.game.center.gamedetail2.report.CoverImageLoader
import com.bd.ad.v.game.center.gamedetail2.report.VideoPlayReportLayer
import com.bd.ad.v.game.center.gamedetail2.helper.FragmentTabReporter
import com.bd.ad.v.game.center.gamedetail2.helper.GameDetailImageStatHelper
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.view.videoshop.PlayerConfig
import com.bd.ad.v.game.center.view.videoshop.layer.ToolbarMuteListener
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.BeforePlayLayer
import com.bd.ad.v.game.center.view.videoshop.layer.loading.LoadingLayer
import com.bd.ad.v.game.center.view.videoshop.layer.progressbar.SSProgressBar
import com.bd.ad.v.game.center.view.videoshop.layer.toolbar.GameDetailToolbarLayer
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttvideoengine.Resolution

/**
 * Constructor arguments are copied into the nullable fields by the init block at the end of the
 * class; any of the views may be null, and each use is null-checked.
 */
class GameDetailVideoLogic(
    videoMediaView: SimpleMediaView?,
    videoCover: ImageView?,
    videoCoverBg: ImageView?,
    audioController: ImageView?,
    rvPosition: Int
) {
    /**
     * Stays null only until init runs: Kotlin runs property initializers and init blocks in
     * declaration order, so the init block placed last overwrites these defaults.
     */
    private var videoCover: ImageView? = null
    private var videoCoverBg: ImageView? = null
    private var audioController: ImageView? = null
    private var videoMediaView: SimpleMediaView? = null
    /**
     * Kept so a rebind can unregister the previous listener before registering a new one, leaving
     * at most one listener from this instance on the view.
     */
    private var playListener: IVideoPlayListener.Stub? = null
    /**
     * Source of the one-shot restore and seek positions read by restorePlaybackPosition; null
     * until bindVideo runs.
     */
    private var gameDetailConfig: DownloadCallback? = null
    /**
     * Cached copy of PlayerConfig.enableLooperFlag, where true means muted, as applyMuteState
     * shows. It is re-read from the shared flag in bindVideo, handlePlayVideo and onScaleChanged,
     * so changes made to that flag take effect at those points.
     */
    private var muted = PlayerConfig.enableLooperFlag
    private var gameDetail: GameDetailBean? = null
    /**
     * Read at call time by every report and by the loaders bound here, so it should be set before
     * binding for reports to carry the right position.
     */
    private var rvPosition = 0

    fun setRvPosition(rvPosition: Int) {
        this.rvPosition = rvPosition
    }

    /**
     * Rebinds the item to a new game. The banner is tried first, but loadBannerCover returns at
     * once when a head video exists, so at most one of the two paths shows content. With a head
     * video, layers and the listener are set up before setVideoInfo, and the cover and mute icon
     * after it; without one the media view is hidden, which makes later play calls return early.
     */
    fun bindVideo(data: GameDetailBean, startPosition: Long, gameDetailSingleConfig: DownloadCallback) {
        gameDetail = data
        gameDetailConfig = gameDetailSingleConfig
        loadBannerCover(data)
        val headVideo = data.headVideo
        if (headVideo != null) {
            videoMediaView?.addLayers(LoadingLayer())
            val detailToolbarLayer = GameDetailToolbarLayer()
            detailToolbarLayer.setDetailStyle(true)
            detailToolbarLayer.setShowScaleButton(true)
            videoMediaView?.addLayers(detailToolbarLayer)
            val layer =
                videoMediaView?.getLayer(VideoLayerType.VIDEO_PLAY_REPORT)
            if (layer is VideoPlayReportLayer) {
                // The report layer was added in init; the cast assumes the GameDetailBean is a
                // GameSummaryBean and throws otherwise.
                layer.bind(data as GameSummaryBean, rvPosition)
            }
            videoMediaView?.setAttachListener(null)
            styleAudioProgress()
            // Removing the old listener first keeps repeated binds from stacking listeners that
            // would each react to one playback error.
            if (playListener != null) {
                videoMediaView?.unregisterVideoPlayListener(playListener)
                playListener = null
            }
            playListener = object : IVideoPlayListener.Stub() {
                // On a playback status exception, the before-play layer is told about the error
                // and the toolbar is hidden; both lookups skip a missing or differently typed
                // layer.
                override fun onVideoStatusException(
                    videoStateInquirer: VideoStateInquirer?,
                    playEntity: PlayEntity?,
                    status: Int
                ) {
                    super.onVideoStatusException(videoStateInquirer, playEntity, status)
                    VLog.d(TAG, "onVideoStatusException: $status")
                    val layer = videoMediaView?.getLayer(VideoLayerType.BEFORE_PLAY)
                    if (layer is BeforePlayLayer) {
                        layer.onPlayError()
                    }
                    val toolbarLayer = videoMediaView?.getLayer(VideoLayerType.TOOLBAR)
                    if (toolbarLayer is GameDetailToolbarLayer) {
                        toolbarLayer.setToolbarVisible(false)
                    }
                }
            }
            videoMediaView?.registerVideoPlayListener(playListener)
            VLog.d(TAG, "视频播放开始位置: $startPosition，游戏=${data.name}")
            val videoId = headVideo.video_id
            // startPosition is handed over here; restorePlaybackPosition may later replace it with
            // a restore position from gameDetailConfig.
            BindingAdapter.setVideoInfo(
                videoMediaView, headVideo, false, false, true,
                2, Resolution.SuperHigh, startPosition, true, videoId, "game_detail"
            )
            val beforePlayLayer = videoMediaView?.getLayer(VideoLayerType.BEFORE_PLAY)
            if (beforePlayLayer is BeforePlayLayer) {
                beforePlayLayer.onVideoBind()
            }
            initCoverView(data)
            // A click flips the mute state through toggleMute, which also reports the change.
            audioController?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ClickAgent.onClick(v)
                    toggleMute()
                }
            })
            // Re-read so a rebind picks up any mute change made through PlayerConfig since the
            // last bind; here only the icon follows the flag, while the player's own mute is set
            // in handlePlayVideo.
            muted = PlayerConfig.enableLooperFlag
            audioController?.setImageResource(if (PlayerConfig.enableLooperFlag) R.drawable.ic_video_audio_off else R.drawable.ic_video_audio_on)
            // Visibility is forced on once the launch optimisation has started, or when an earlier
            // bind hid the view. Otherwise the view keeps its current visibility.
            if (LaunchOptFlags.isLaunchOptStarted() || videoMediaView?.visibility == View.GONE) {
                videoMediaView?.visibility = View.VISIBLE
            }
        } else {
            videoMediaView?.visibility = View.GONE
        }
    }


    /**
     * cleanupLaunch becomes true only for period "first_data_load_local_to_net" while the launch
     * optimisation has not started. It is passed as the release argument, so in that case the
     * video is not started and only the mute state and toolbar listener are refreshed; every other
     * period goes on to restore the position and play.
     */
    fun onPeriodPlay(period: String) {
        //执行播放逻辑
        var cleanupLaunch = "first_data_load_local_to_net" == period
        if (LaunchOptFlags.isLaunchOptStarted() && cleanupLaunch) {
            cleanupLaunch = false
        }
        handlePlayVideo(period, cleanupLaunch)
    }


    /**
     * No-op when the constructor had no media view; otherwise pauses and, when release is true,
     * also releases the player.
     */
    fun pauseVideo(period: String, release: Boolean) {
        if (videoMediaView == null) return
        pauseForPeriod(period, release)
    }

    /**
     * Only touches the toolbar while the video is shown, because bindVideo sets the view to GONE
     * for a game without a head video.
     */
    fun refreshToolbar() {
        if (videoMediaView != null && videoMediaView?.visibility == View.VISIBLE) {
            val toolbarLayer = videoMediaView?.getLayer(VideoLayerType.TOOLBAR)
            if (toolbarLayer is GameDetailToolbarLayer) {
                toolbarLayer.refreshButtons()
            }
        }
    }

    /**
     * Flips mute, writes it into both shared PlayerConfig flags (kept opposite to each other),
     * reports music_off or music_on, then applies it to player, toolbar and icon.
     */
    fun toggleMute() {
        muted = !muted
        PlayerConfig.enableLooperFlag = muted
        PlayerConfig.defaultFlag = !muted
        if (muted) {
            FragmentTabReporter.reportVideoAction(gameDetail as GameSummaryBean?, rvPosition, "music_off")
        } else {
            FragmentTabReporter.reportVideoAction(gameDetail as GameSummaryBean?, rvPosition, "music_on")
        }
        applyMuteState(muted)
    }

    private fun pauseForPeriod(period: String, release: Boolean) {
        pauseAndReleaseVideo(period, release)
    }

    /**
     * Pause runs on every call; release follows only when asked, after the pause.
     */
    fun pauseAndReleaseVideo(period: String, release: Boolean) {
        VLog.d(TAG, "pauseAndReleaseVideo：当前位置:$rvPosition,release=$release,period=$period")
        videoMediaView?.pause()
        if (release) {
            videoMediaView?.release()
        }
    }

    /**
     * Returns when there is no media view or it is not VISIBLE, which covers games bound without a
     * head video. When release is false it applies any pending restore or seek, then plays only if
     * not already playing, so repeated calls do not restart the video. Mute state and the toolbar
     * listener are refreshed in both cases.
     */
    private fun handlePlayVideo(period: String, release: Boolean) {
        VLog.d(TAG, "handlePlayVideo startPlayVideo：当前位置:$rvPosition,period=$period")
        if (videoMediaView == null || videoMediaView?.visibility != View.VISIBLE) {
            return
        }
        if (!release) {
            // 1.配置信息的转化(onPlay)
            restorePlaybackPosition()
            // 2.从配置开始播放
            if (videoMediaView?.isPlaying == false) {
                videoMediaView?.play()
            }
        }
        muted = PlayerConfig.enableLooperFlag
        applyMuteState(muted)
        bindToolbarWhenReady()
    }

    /**
     * Keeps toolbar, player and audio icon in step; the toolbar part is skipped when no
     * GameDetailToolbarLayer is attached.
     */
    private fun applyMuteState(mute: Boolean) {
        val toolbarLayer = findToolbarLayer()
        toolbarLayer?.setMuteState(mute)
        videoMediaView?.setMute(mute)
        audioController?.setImageResource(if (mute) R.drawable.ic_video_audio_off else R.drawable.ic_video_audio_on)
    }

    /**
     * The toolbar layer may not be attached yet; one retry runs 50 ms later on the view's message
     * queue, and if the layer is still missing then, no listener is bound.
     */
    private fun bindToolbarWhenReady() {
        val toolbarLayer = findToolbarLayer()
        if (toolbarLayer != null) bindToolbarListener(toolbarLayer) else {
            videoMediaView?.postDelayed(object : Runnable {
                override fun run() {
                    val toolbarLayer = findToolbarLayer()
                    if (toolbarLayer != null) {
                        bindToolbarListener(toolbarLayer)
                    }
                }
            }, 50L)
        }
    }

    /**
     * Assigning replaces any earlier listener on the layer, so calling this again after a rebind
     * does not accumulate handlers.
     */
    private fun bindToolbarListener(toolbarLayer: GameDetailToolbarLayer) {
        toolbarLayer.toolbarListener = object : ToolbarMuteListener {
            override fun onScaleChanged(scale: Boolean) {
                this@GameDetailVideoLogic.onScaleChanged(scale)
            }
        }
        toolbarLayer.updateScaleButton()
        toolbarLayer.setShowScaleButton(true)
    }

    /**
     * scale true means the player was enlarged, false that it returned to normal size. Only on the
     * return is muted re-read from PlayerConfig, and applyMuteState runs only when the value
     * changed, e.g. cached false and flag now true mutes the player. Both directions are reported
     * as enlarge or reduce.
     */
    private fun onScaleChanged(scale: Boolean) {
        // 竖屏，横之间切换的回调。
        if (!scale) {
            val lastMuted = muted
            muted = PlayerConfig.enableLooperFlag
            if (lastMuted != muted) {
                applyMuteState(muted)
            }
            FragmentTabReporter.reportVideoAction(gameDetail as GameSummaryBean?, rvPosition, "reduce")
        } else {
            FragmentTabReporter.reportVideoAction(gameDetail as GameSummaryBean?, rvPosition, "enlarge")
        }
    }

    /**
     * Returns null both when no toolbar layer exists and when the layer under that key has another
     * type.
     */
    private fun findToolbarLayer(): GameDetailToolbarLayer? {
        val layer = videoMediaView?.getLayer(VideoLayerType.TOOLBAR)
        var toolbar: GameDetailToolbarLayer? = null
        if (layer is GameDetailToolbarLayer) {
            toolbar = layer
        }
        return toolbar
    }

    /**
     * Applies at most one of two one-shot positions from gameDetailConfig. The restore branch
     * needs a non-empty restore id equal to the playing video id and an unused restore; it sets
     * the start position on the entity. Otherwise an unused seek is marked used even when its
     * video id differs, and seekTo runs only on a match, so a mismatched seek is consumed without
     * effect. Returns when no play entity is set.
     */
    private fun restorePlaybackPosition() {
        val playEntity = videoMediaView?.playEntity ?: return
        val config = gameDetailConfig
        if (!TextUtils.isEmpty(config?.getRestoreVideoId()) && config != null && !config.isRestoreUsed() && TextUtils.equals(
                config.getRestoreVideoId(), playEntity.videoId
            )
        ) {
            //标记已使用
            config.setRestoreUsed(true)
            //更新PlayEntity信息
            playEntity.setStartPosition(config.getRestorePosition())
            videoMediaView?.playEntity = playEntity
        } else if (config != null && !config.isSeekUsed()) {
            config.setSeekUsed(true)
            if (TextUtils.equals(config.getSeekVideoId(), playEntity.videoId)) {
                videoMediaView?.seekTo(config.getSeekPosition())
            }
        }
    }

    /**
     * Hides the audio-config view and styles the SSProgressBar found under the same parent; if
     * either view is missing that part is skipped.
     */
    private fun styleAudioProgress() {
        val iv_audio_config = videoMediaView?.findViewById<View>(R.id.iv_audio_config) ?: return
        (iv_audio_config as? ImageView)?.visibility = View.GONE
        val view = iv_audio_config.parent
        if (view is ViewGroup) {
            val progressBar = view.findViewById<SSProgressBar>(R.id.progress_bar)
            if (progressBar != null) {
                progressBar.setIsRoundEndStyle(true)
                progressBar.setThumbColor(Color.parseColor("#99ffd300"))
                progressBar.setProgressColor(Color.parseColor("#99ffd300"))
                progressBar.setBackgroundProgressColor(Color.parseColor("#33000000"))
                progressBar.setThumbRadius(DensityUtils.dp2px(2f).toFloat())
                progressBar.setProgressHeight(DensityUtils.dp2px(2f).toFloat())
            }
        }
    }

    // 游戏详情页，播放器中，封面图使用逻辑
    private fun initCoverView(gameDetailBean: GameDetailBean) {
        // Returns when there is no head video, and does nothing when the video has no cover
        // object.
        VLog.d(TAG, "初始化游戏的封面: " + gameDetailBean.name)
        val videoBean = gameDetailBean.headVideo
        if (videoBean == null) {
            VLog.d(TAG, "初始化游戏的封面,return getHeadVideo = null")
            return
        }
        VLog.d(TAG, "initVideoView: " + videoMediaView?.height)
        // Black is the fallback; a cover color that fails to parse leaves it in place because the
        // exception is swallowed.
        var coverColor = Color.BLACK
        if (videoBean.cover != null) {
            try {
                coverColor = Color.parseColor(videoBean.cover?.color)
            } catch (e: Exception) {
            }
            // Creates the before-play layer once, bound to a CoverImageLoader; on later binds it
            // is reused, with the loader rebound to the new game and position and the cover
            // updated. A layer of another type under that key is left untouched.
            var layer = videoMediaView?.getLayer(VideoLayerType.BEFORE_PLAY)
            if (layer == null) {
                val imageLoader = CoverImageLoader()
                imageLoader.bind(gameDetailBean, rvPosition)
                layer = BeforePlayLayer(
                    coverColor, videoBean.cover?.toImageBean(), ImageView.ScaleType.CENTER_CROP,
                    imageLoader
                )
                videoMediaView?.addLayers(layer)
            } else if (layer is BeforePlayLayer) {
                val imageLoader = layer.callback
                if (imageLoader is CoverImageLoader) {
                    imageLoader.bind(gameDetailBean, rvPosition)
                }
                layer.updateCover(coverColor, videoBean.cover?.toImageBean())
            }
        }
    }

    /**
     * Only runs for games with a banner and no head video. The height scales the banner to screen
     * width, and portrait banners are capped at width × 19/12. Example: screen 1080 px, banner
     * 1000×2000 gives newHeight 2160 and cap 1710, so 1710 is used; a 1000×1500 banner gives 1620,
     * under the cap, so 1620 stays. Landscape banners use newHeight as is.
     */
    private fun loadBannerCover(detail: GameDetailBean?) {
        if (detail == null) {
            return
        }
        val banner = detail.banner
        if (banner == null || detail.headVideo != null) {
            return
        }
        val width = banner.width
        val height = banner.height
        val displayMetrics = VApplication.getContext().resources.displayMetrics
        val newHeight = (height.toFloat() / width * displayMetrics.widthPixels.toFloat()).toInt()
        val coverParams = videoCover?.layoutParams
        var realHeight = newHeight
        if (height > width) {
            // 竖版图片
            realHeight = (displayMetrics.widthPixels.toFloat() * 19 / 12).toInt()
            if (newHeight <= realHeight) {
                realHeight = newHeight
            }
        }
        if (coverParams != null) {
            coverParams.height = realHeight
        }
        videoCover?.layoutParams = coverParams
        val bgColor = ContextCompat.getColor(VApplication.getContext(), R.color.v_bg_card_default_color)
        // Card color with the mask color composited over it; used as placeholder, error image and
        // the image shown as soon as loading starts.
        val colorDrawable = ColorDrawable(bgColor)
        colorDrawable.setColorFilter(
            ContextCompat.getColor(VApplication.getContext(), R.color.v_bg_card_default_mask_color),
            PorterDuff.Mode.SRC_OVER
        )
        // 用tag标记当前url，回调时校验
        videoCoverBg?.tag = banner.url
        // Captured for the callbacks so they compare against this load's URL, not whatever the tag
        // holds later.
        val coverUrl = banner.url
        ImageLoader.requestWith(videoCoverBg).load(banner.url)
            .setLoadType(2).enableAnimation(false).placeholder(colorDrawable).error(colorDrawable)
            .listener(object : ImageLoadStateAdapter<Any>() {
                // Zero means no pending measurement; each start sets it, and success or failure
                // reports the elapsed time once and then resets it.
                private var loadStartTime: Long = 0
                override fun onLoadStarted() {
                    loadStartTime = SystemClock.uptimeMillis()
                    if (videoCoverBg != null) {
                        videoCoverBg!!.setImageDrawable(colorDrawable)
                    }
                }

                fun handleBitmap(bitmap: Bitmap?): Boolean {
                    if (loadStartTime != 0L) {
                        GameDetailImageStatHelper.reportImageLoad(
                            true,
                            banner.originalSize,
                            SystemClock.uptimeMillis() - loadStartTime,
                            detail as GameSummaryBean,
                            rvPosition
                        )
                    }
                    loadStartTime = 0L
                    // A later bind may have put a different URL in the tag; the result is blurred
                    // only while the tag still matches this load.
                    if (videoCoverBg?.tag != null && videoCoverBg?.tag == coverUrl) {
                        showBlurredCover(bitmap, coverUrl)
                    }
                    return true
                }

                override fun onLoadSuccess(bitmap: Any?): Boolean {
                    return handleBitmap(bitmap as Bitmap?)
                }

                // Reports the failure with its elapsed time, then falls back to the color
                // drawable.
                override fun onLoadFail(throwable: Throwable): Boolean {
                    if (loadStartTime != 0L) {
                        GameDetailImageStatHelper.reportImageLoad(
                            false,
                            banner.originalSize,
                            SystemClock.uptimeMillis() - loadStartTime,
                            detail as GameSummaryBean,
                            rvPosition
                        )
                    }
                    loadStartTime = 0L
                    if (videoCoverBg != null) {
                        videoCoverBg!!.setImageDrawable(colorDrawable)
                    }
                    return true
                }

            }).submit()
    }

    /**
     * Blurs the bitmap, darkens it by drawing a color over it on a Canvas, then posts the result
     * to videoCoverBg, checking the tag again because the view may have been rebound meanwhile.
     * The work runs on the background executor when thread optimisation is on, otherwise on the
     * main handler; a null bitmap or null blur result ends the work without changing the view.
     */
    private fun showBlurredCover(bitmap: Bitmap?, coverUrl: String) {
        if (ThreadOptConstant.isThreadOpt()) {
            val runnable = Runnable {
                if (bitmap == null) {
                    return@Runnable
                }
                val blurBitmap = BlurUtils.blur(bitmap, 40, 4)
                if (blurBitmap == null) {
                    VLog.d(TAG, "blurBitmap == null")
                    return@Runnable
                }
                val canvas = Canvas(blurBitmap)
                canvas.drawColor(ContextCompat.getColor(VApplication.getContext(), R.color.v_hex_black_66))
                videoCoverBg?.post {
                    if (videoCoverBg?.tag != null && videoCoverBg?.tag == coverUrl) {
                        videoCoverBg?.setImageDrawable(BitmapDrawable(blurBitmap))
                    }
                }
            }
            VThreadExecutor.obtainBackgroundExecutor().submit(runnable)
        } else {
            val runnable = Runnable {
                if (bitmap == null) {
                    return@Runnable
                }
                val blurBitmap = BlurUtils.blur(bitmap, 40, 4)
                if (blurBitmap == null) {
                    VLog.d(TAG, "blurBitmap == null")
                    return@Runnable
                }
                val canvas = Canvas(blurBitmap)
                canvas.drawColor(ContextCompat.getColor(VApplication.getContext(), R.color.v_hex_black_66))
                videoCoverBg?.post {
                    if (videoCoverBg?.tag != null && videoCoverBg?.tag == coverUrl) {
                        videoCoverBg?.setImageDrawable(BitmapDrawable(blurBitmap))
                    }
                }
            }
            MainThreadExecutor.getMainHandler().post(runnable)
        }
    }

    companion object {
        /**
         * Log tag used by every VLog call in this class.
         */
        private const val TAG = "GameDetail2VideoLogic" //本类TAG
    }

    /**
     * Runs after the field defaults above and copies the arguments in. A media view gets its
     * engine factory and the play report layer here, once per instance; bindVideo later looks that
     * layer up and binds it to each game.
     */
    init {
        this.rvPosition = rvPosition
        this.videoMediaView = videoMediaView
        this.videoCover = videoCover
        this.videoCoverBg = videoCoverBg
        this.audioController = audioController
        if (videoMediaView != null) {
            videoMediaView.setVideoEngineFactory(VideoEngineFactory())
            videoMediaView.addLayers(VideoPlayReportLayer(videoMediaView))
        }
    }
}
