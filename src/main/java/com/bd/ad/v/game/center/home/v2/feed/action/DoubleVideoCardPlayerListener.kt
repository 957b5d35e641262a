/*
 * Drives a feed card's cover image and loading view from video player callbacks, and reports
 * buffer-end, play, pause and completion events through PlayReporter. Every report needs
 * videoLayout, cardBean and its game_summary, and is skipped while any of them is null. A delayed
 * main-looper message shows the loading view if the engine has not prepared within 800 ms;
 * onPrepared or detachVideoLayout cancels it. The cover fades out once the video plays or
 * progresses and fades back in on pause, error or release. MemoryOpt.isGroupV3 switches to a
 * guarded variant that skips redundant animation starts and waits for progress before hiding the
 * cover.
 */
package com.bd.ad.v.game.center.home.v2.feed.action

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.v.game.center.common.util.isVisible
import com.bd.ad.v.game.center.home.utils.PlayReporter
import com.bd.ad.v.game.center.home.v2.feed.FeedExposureTracker
import com.bd.ad.v.game.center.home.v2.model.GameCardBean2
import com.bd.ad.v.game.center.home.views.FeedAutoPlayConfig
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.VideoPatchLayout
import com.ss.ttvideoengine.VideoBufferListener
import com.ss.ttvideoengine.utils.Error

/**
 * It also serves as the WeakHandler callback, so delayed messages reach handleMsg on the main
 * looper.
 */
open class DoubleVideoCardPlayerListener(
    private val loadingView: DefaultLoadingView,
    private val coverView: ImageView
) : IVideoPlayListener.Stub(), WeakHandler.IHandler {
    companion object {
        private const val TAG = "DoubleVideoCardPlayerListener"

        // Shows the loading view if the engine has not prepared in time
        private const val MSG_SHOW_LOADING = 2001
    }

    /**
     * Supplies the game_summary for every report and the videoPauseAction for pause reports; while
     * it is null, no reports are sent.
     */
    var cardBean: GameCardBean2? = null
    /**
     * Passed unchanged, together with subPosition, to every PlayReporter call.
     */
    var position: Int = 0
    var subPosition: Int = 0
    var videoLayout: VideoPatchLayout? = null
    var videoExtras: Bundle? = null
    private var showAnimator: Animator? = null
    private var hideAnimator: Animator? = null
    /**
     * Set in onEnginePlayStart. onVideoPlay reports the time elapsed since this value, and
     * onVideoPause sends nothing while it is still 0.
     */
    private var playStartTime = 0L
    /**
     * Zero means no engine buffer interval is open. onBufferEnd reports only after a recorded
     * start, then clears the value so a repeated end is not reported twice.
     */
    private var bufferStartTime: Long = 0L
    /**
     * Bound to the main looper and only carries MSG_SHOW_LOADING.
     */
    private val handler = WeakHandler(Looper.getMainLooper(), this)

    /**
     * Before any callback arrives, the cover stands in for the video and no spinner shows.
     */
    init {
        loadingView.visibility = View.GONE
        coverView.visibility = View.VISIBLE
    }

    /**
     * Stops callbacks from that layout and drops any pending show-loading message, so the spinner
     * cannot appear after detaching; the videoLayout field is left as it is.
     */
    fun detachVideoLayout(videoLayout: VideoPatchLayout) {
        videoLayout.unregisterVideoPlayListener(this)
        handler.removeMessages(MSG_SHOW_LOADING)
    }

    override fun onEngineInitPlay(inquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        VLog.d(TAG, "onEngineInitPlay: ${playEntity?.videoId}")
        // If onPrepared does not come within 800 ms, handleMsg shows the loading view; onPrepared
        // removes the message before it fires.
        handler.sendEmptyMessageDelayed(MSG_SHOW_LOADING, 800L)
        // Each engine buffer callback posts its work to the main thread, so the views and
        // bufferStartTime are only touched there.
        videoLayout?.videoEngine?.setVideoBufferListener(object : VideoBufferListener {
            override fun onBufferStart(code: Int) {
                VLog.d(TAG, "onBufferStart: $code")
                MainThreadHandler.getInstance().post {
                    showLoading()
                    bufferStartTime = SystemClock.uptimeMillis()
                }
            }

            override fun onBufferEnd(code: Int) {
                VLog.d(TAG, "onBufferEnd: $code")
                MainThreadHandler.getInstance().post {
                    hideLoading()
                    val patchLayout = videoLayout ?: return@post
                    val cardBean = cardBean ?: return@post
                    val gameSummary = cardBean.game_summary ?: return@post
                    // Without a recorded onBufferStart no duration is reported. For example, a
                    // start at 10000 ms uptime and an end at 10450 ms report 450 ms, and the field
                    // then resets to 0.
                    if (bufferStartTime == 0L) return@post
                    val duration = SystemClock.uptimeMillis() - bufferStartTime
                    bufferStartTime = 0L
                    PlayReporter
                        .getInstance()
                        .reportBufferEnd(
                            patchLayout,
                            gameSummary,
                            position,
                            subPosition,
                            getShowScene(),
                            videoExtras,
                            duration
                        )
                }
            }
        })
    }

    override fun onEnginePlayStart(
        inquirer: VideoStateInquirer?,
        playEntity: PlayEntity?,
        playStartType: Int
    ) {
        VLog.d(TAG, "onEnginePlayStart: ${playEntity?.videoId}")
        playStartTime = SystemClock.uptimeMillis()
    }

    override fun onPrepared(inquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        handler.removeMessages(MSG_SHOW_LOADING)
        // Outside group V3 the cover fades as soon as the engine is prepared; in V3 it waits for
        // onProgressUpdate.
        if (!MemoryOpt.isGroupV3()) {
            fadeOutCover()
        }
    }

    override fun onBufferStart(inquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        showLoading()
    }

    override fun onBufferEnd(inquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        hideLoading()
    }

    override fun onVideoPlay(inquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        if (!MemoryOpt.isGroupV3()) {
            hideLoading()
            fadeOutCover()
        }
        VLog.d(TAG, "onVideoPlay: ${playEntity?.videoId}")
        val videoLayout = videoLayout ?: return
        val cardBean = this.cardBean ?: return
        val gameSummary = cardBean.game_summary

        if (gameSummary != null) {
            val currentTime = SystemClock.uptimeMillis()
            // The duration is the time from onEnginePlayStart to play. For example, a start at
            // 5000 ms and a play at 5320 ms report 320.
            val duration = currentTime - playStartTime
            PlayReporter.getInstance().reportPlay(
                videoLayout, gameSummary, position, subPosition, duration.toInt(), videoExtras,
                getShowScene()
            )
            // Reset only when a play report was actually sent.
            FeedAutoPlayConfig.getInstance().reset()
        }
    }

    override fun onProgressUpdate(
        inquirer: VideoStateInquirer?,
        playEntity: PlayEntity?,
        current: Int,
        duration: Int
    ) {
        // Any progress tick hides a spinner that is still showing.
        if (loadingView.isVisible()) {
            hideLoading()
        }
        if (MemoryOpt.isGroupV3()) {
            // In group V3 the cover stays until current reaches at least 1; otherwise the first
            // tick removes it.
            if (coverView.isVisible() && current >= 1) {
                fadeOutCover()
            }
        } else {
            if (coverView.isVisible()) {
                fadeOutCover()
            }
        }
    }

    override fun onVideoPause(inquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        VLog.d(TAG, "onVideoPause: ${playEntity?.videoId}")
        hideLoading()
        fadeInCover()
        // Nothing is reported unless onEnginePlayStart has recorded a start time.
        if (playStartTime <= 0) return
        val videoLayout = videoLayout ?: return
        val cardBean = cardBean ?: return
        val gameSummary = cardBean.game_summary ?: return
        // The card's own videoPauseAction is used when the game id equals
        // ReportState.lastPlayDuration. Otherwise the action is "switch" when no last video id is
        // recorded and "click_other" when one is. A null result falls back to "switch".
        val action = if (gameSummary.id == FeedExposureTracker.ReportState.lastPlayDuration) {
            cardBean.videoPauseAction
        } else {
            val lastVideoId: String? = FeedExposureTracker.ReportState.lastVideoId
            if (lastVideoId.isNullOrEmpty()) "switch" else "click_other"
        }
        PlayReporter.getInstance().reportPause(
            videoLayout, gameSummary, position, subPosition, getShowScene(), videoExtras, action
                ?: "switch"
        )
    }

    override fun onVideoCompleted(inquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        VLog.d(TAG, "onVideoCompleted: ${playEntity?.videoId}")
        val cardBean = cardBean
        // Flags the card video as ended, then play() on the same layout starts it again before the
        // completion report is sent.
        cardBean?.video?.isHasEnded = true

        videoLayout?.play()

        val videoLayout = videoLayout ?: return
        val cardBean1 = cardBean ?: return
        val gameSummary = cardBean1.game_summary ?: return

        PlayReporter.getInstance()
            .reportComplete(
                videoLayout,
                gameSummary,
                position,
                subPosition,
                videoExtras,
                getShowScene()
            )
    }

    /**
     * The scene label passed to every report; subclasses override it.
     */
    open fun getShowScene(): String {
        return GameShowScene.TIMELINE.value
    }

    /**
     * Before the player is released, the spinner goes away and the cover returns to stand in for
     * the video.
     */
    override fun onVideoPreRelease(inquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        hideLoading()
        fadeInCover()
    }

    override fun onVideoStatusException(
        inquirer: VideoStateInquirer?,
        playEntity: PlayEntity?,
        status: Int
    ) {
        VLog.d(TAG, "onVideoStatusException: ${playEntity?.videoId}")
    }

    override fun onError(inquirer: VideoStateInquirer?, playEntity: PlayEntity?, error: Error?) {
        hideLoading()
        fadeInCover()
        VLog.d(TAG, "onError: ${playEntity?.videoId}，$error")
    }

    /**
     * Runs on the main looper when the 800 ms timer from onEngineInitPlay fires.
     */
    override fun handleMsg(msg: Message) {
        if (msg.what == MSG_SHOW_LOADING) {
            showLoading()
        }
    }

    private fun hideLoading() {
        loadingView.hide()
    }

    private fun showLoading() {
        loadingView.show()
    }

    /**
     * Always cancels a running fade-out first. In group V3 it skips the start when the fade-in is
     * already running or the cover is already visible; the other path restarts the fade-in on
     * every call.
     */
    private fun fadeInCover() {
        if (MemoryOpt.isGroupV3()) {
            this.getHideAnimator().cancel()
            val showAnimator = this.getShowAnimator()
            if (showAnimator.isRunning() || coverView.visibility == View.VISIBLE) {
                return
            }
            showAnimator.start()
        } else {
            getHideAnimator().cancel()
            getShowAnimator().start()
        }
    }

    /**
     * The mirror of fadeInCover: in V3 it returns when the fade-out is already running or the
     * cover is not visible.
     */
    private fun fadeOutCover() {
        if (MemoryOpt.isGroupV3()) {
            this.getShowAnimator().cancel()
            val hideAnimator = this.getHideAnimator()
            if (hideAnimator.isRunning() || coverView.visibility != View.VISIBLE) {
                return
            }
            hideAnimator.start()
        } else {
            getShowAnimator().cancel()
            getHideAnimator().start()
        }
    }

    /**
     * Built once and reused: it fades alpha from 0.6 to 1 over 500 ms. A cancel leaves the cover
     * visible and fully opaque, so it never stays half-faded.
     */
    private fun getShowAnimator(): Animator {
        val animator = showAnimator
        if (animator != null) {
            return animator
        }
        val fadeInAnimator = ObjectAnimator.ofFloat(coverView, "alpha", 0.6f, 1.0f).setDuration(500)
        showAnimator = fadeInAnimator
        fadeInAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                coverView.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                coverView.visibility = View.VISIBLE
                coverView.alpha = 1f
            }
        })
        return fadeInAnimator
    }

    private fun getHideAnimator(): Animator {
        val animator = hideAnimator
        if (animator != null) {
            return animator
        }
        // Fades alpha from 1 to 0 over 300 ms. Both end and cancel hide the cover and restore
        // alpha 1, so the next fade-in starts from an opaque view.
        val fadeOutAnimator = ObjectAnimator.ofFloat(coverView, "alpha", 1.0f, 0.0f).setDuration(300)
        hideAnimator = fadeOutAnimator
        fadeOutAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Only in group V3 is the cover made visible when the fade-out starts.
                if (MemoryOpt.isGroupV3()) {
                    coverView.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                coverView.visibility = View.GONE
                coverView.alpha = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
                coverView.visibility = View.GONE
                coverView.alpha = 1f
            }
        })
        return fadeOutAnimator
    }

    override fun onVideoSizeChanged(
        inquirer: VideoStateInquirer?,
        playEntity: PlayEntity?,
        width: Int,
        height: Int
    ) {
        val layout = videoLayout ?: return

        // Resizes the texture container only when the new size differs from what the texture view
        // already reports.
        if (width != layout.textureContainer.textureVideoView.videoWidth || height != layout.textureContainer.textureVideoView.videoHeight) {
            layout.textureContainer.setVideoSize(width, height)
        }
    }
}
