/*
 * Turns video player callbacks for a feed card into UI changes: a loading spinner, a cover image
 * that fades in or out, a replay when the video ends, and playback reports through PlayReporter.
 * Each callback maps to an integer event code and passes it to handleVideoEvent, which updates the
 * loading view first and then the cover animation. The cover rules follow one of two branches,
 * chosen by MemoryOpt.isGroupV3() each time an event arrives. Callers must set patchLayout and
 * cardInfo for reports to be sent; without them the UI still reacts, but the report steps return
 * early. playStartTime and bufferStartTime carry timestamps from start callbacks to the later
 * callbacks that turn them into durations.
 */
package com.bd.ad.v.game.center.home.v3.controller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.game.center.common.statistic.LaunchOptFlags
import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.v.game.center.common.util.isVisible
import com.bd.ad.v.game.center.home.utils.PlayReporter
import com.bd.ad.v.game.center.home.v2.feed.FeedExposureTracker
import com.bd.ad.v.game.center.home.v3.model.VideoCardInfo
import com.bd.ad.v.game.center.home.views.FeedAutoPlayConfig
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.VideoPatchLayout
import com.ss.ttvideoengine.utils.Error

/**
 * 视频卡片播放状态监听
 * 1. 自动播放加载中
 * 2. 播放/暂停状态
 */
abstract class VideoCardPlayerListener(
    private val loadingView: DefaultLoadingView,
    private val coverView: ImageView,
    private val source: GameShowScene = GameShowScene.TIMELINE
) : IVideoPlayListener.Stub() {

    /**
     * Event codes are private and only serve as keys in the when-branches below; WHAT_SHOW_LOADING
     * is the only message id the handler acts on.
     */
    companion object {
        private const val TAG = "VideoCardPlayerListener"

        private const val WHAT_SHOW_LOADING = 2001

        private const val EVENT_INIT_PLAY = 100
        private const val EVENT_RELEASED = 101
        private const val EVENT_VIDEO_COMPLETED = 102
        private const val EVENT_PLAY_START = 104
        private const val EVENT_MEDIA_VIEW_SHOW = 105
        private const val EVENT_VIDEO_PAUSE = 106
        private const val EVENT_BUFFER_START = 107
        private const val EVENT_BUFFER_END = 109
        private const val EVENT_PREPARED = 111
        private const val EVENT_ERROR = 113
        private const val EVENT_PRE_RELEASE = 115
        private const val EVENT_LOAD_STATE = 116
        private const val EVENT_PROGRESS = 200

        /**
         * Read once with the companion object and never re-read, so every instance shares this
         * value, unlike MemoryOpt.isGroupV3(), which is queried on each event.
         */
        private val groupV3Enabled = LaunchOptFlags.isLaunchOptStarted()
    }

    /**
     * Runs on the main looper, so the delayed spinner from EVENT_INIT_PLAY always appears on the
     * UI thread.
     */
    private val handler = WeakHandler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            WHAT_SHOW_LOADING -> setLoadingVisible(true)
        }
    }

    /**
     * Both are assigned from outside; while either is null, or cardInfo has no gameSummary,
     * reporting callbacks stop after their UI step.
     */
    var patchLayout: VideoPatchLayout? = null
    var cardInfo: VideoCardInfo? = null

    private var cachedShowAnimator: Animator? = null
    private var cachedHideAnimator: Animator? = null

    /**
     * Both hold SystemClock.uptimeMillis() values, and 0 means nothing has been recorded.
     */
    private var playStartTime = 0L
    private var bufferStartTime = 0L

    /**
     * A card starts with its cover showing and no spinner until playback events arrive.
     */
    init {
        loadingView.visibility = View.GONE
        coverView.visibility = View.VISIBLE
    }

    /**
     * Removing the pending message keeps a spinner from appearing up to 800 ms after the card has
     * stopped listening; patchLayout and cardInfo are left as they are.
     */
    fun detachLayout(video: VideoPatchLayout) {
        video.unregisterVideoPlayListener(this)

        handler.removeMessages(WHAT_SHOW_LOADING)
    }

    override fun onEngineInitPlay(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        VLog.d(TAG, "onEngineInitPlay: ${entity?.videoId}")
        handleVideoEvent(EVENT_INIT_PLAY)
    }

    override fun onEnginePlayStart(
        videoStateInquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        playStartType: Int
    ) {
        VLog.d(TAG, "onEnginePlayStart: ${entity?.videoId}")
        handleVideoEvent(EVENT_PLAY_START)

        // Taken after the event is handled; onVideoPlay measures startup time from it, and
        // onVideoPause treats a value of 0 or less as "never started".
        playStartTime = SystemClock.uptimeMillis()
    }

    override fun onPrepared(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        handleVideoEvent(EVENT_PREPARED)
    }

    override fun onBufferStart(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        VLog.d(TAG, "onBufferStart : ${entity?.videoId}")
        handleVideoEvent(EVENT_BUFFER_START)

        // Read by onBufferEnd to compute how long buffering lasted.
        bufferStartTime = SystemClock.uptimeMillis()
    }

    override fun onBufferEnd(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        VLog.d(TAG, "onBufferEnd : ${entity?.videoId}")
        handleVideoEvent(EVENT_BUFFER_END)

        // The spinner has already been hidden by this point, so these early returns only skip the
        // report.
        val layout = patchLayout ?: return
        val gameSummary = cardInfo?.gameSummary ?: return

        // A value of 0 means no onBufferStart since the last report. Example: a start at 10_000
        // and an end at 10_450 report 450 ms, and the reset means a second onBufferEnd without a
        // new start reports nothing.
        if (bufferStartTime == 0L) return

        val (currentItem, totalItem) = this.progressPair
        val cost = SystemClock.uptimeMillis() - bufferStartTime
        bufferStartTime = 0L
        PlayReporter.getInstance().reportVideoBuffer(
            layout,
            gameSummary,
            currentItem,
            totalItem,
            this.sourceName,
            this.logExtras,
            cost
        )
    }

    override fun onLoadStateChanged(
        videoStateInquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        loadState: Int
    ) {
        // Only this one load state value is turned into an event; the player's other load states
        // are ignored here.
        if (loadState == 3) {
            handleVideoEvent(EVENT_LOAD_STATE)
        }
    }

    override fun onVideoPlay(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        handleVideoEvent(EVENT_MEDIA_VIEW_SHOW)
        VLog.d(TAG, "onVideoPlay: ${entity?.videoId}")

        val layout = patchLayout ?: return
        val gameSummary = cardInfo?.gameSummary ?: return

        val (currentItem, totalItem) = this.progressPair
        // The play duration is the uptime since onEnginePlayStart, narrowed to Int; for example,
        // 5_000 to 5_320 reports 320.
        PlayReporter.getInstance().reportVideoPlay(
            layout,
            gameSummary,
            currentItem,
            totalItem,
            (SystemClock.uptimeMillis() - playStartTime).toInt(),
            this.logExtras,
            this.sourceName
        )
        // Reached only when the play report was sent, because the early returns above skip it.
        FeedAutoPlayConfig.getInstance().markVideoPlayed()
    }

    override fun onProgressUpdate(
        videoStateInquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        current: Int,
        duration: Int
    ) {
        // The current position feeds only the V3 cover rule (progress >= 1); the other branch
        // ignores its value.
        handleVideoEvent(EVENT_PROGRESS, current)
    }

    override fun onVideoPause(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        VLog.d(TAG, "onVideoPause: ${entity?.videoId}")
        handleVideoEvent(EVENT_VIDEO_PAUSE)

        // A pause is reported only after at least one onEnginePlayStart; playStartTime is never
        // reset, so this stays true afterwards.
        if (playStartTime <= 0L) return

        val layout = patchLayout ?: return
        val gameSummary = cardInfo?.gameSummary ?: return

        // If ReportState.lastPlayDuration equals this game's id, the card's videoPauseAction is
        // used. Otherwise the action is "switch" when lastVideoId is null or empty and
        // "click_other" when it is not. A null videoPauseAction also becomes "switch".
        val action: String = (if (FeedExposureTracker.ReportState.lastPlayDuration == gameSummary.id) {
            cardInfo?.videoPauseAction
        } else {
            if (FeedExposureTracker.ReportState.lastVideoId.isNullOrEmpty()) {
                "switch"
            } else {
                "click_other"
            }
        }) ?: "switch"

        val (currentItem, totalItem) = this.progressPair
        PlayReporter.getInstance().reportVideoPause(
            layout,
            gameSummary,
            currentItem,
            totalItem,
            this.sourceName,
            this.logExtras,
            action
        )
    }

    override fun onVideoCompleted(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        VLog.d(TAG, "onVideoCompleted: ${entity?.videoId}")
        // On both branches this event calls replayVideo, so the card loops; the completion report
        // is sent after the replay has been requested.
        handleVideoEvent(EVENT_VIDEO_COMPLETED)

        val layout = patchLayout ?: return
        val gameSummary = cardInfo?.gameSummary ?: return

        val (currentItem, totalItem) = this.progressPair
        PlayReporter.getInstance().reportVideoCompleted(
            layout,
            gameSummary,
            currentItem,
            totalItem,
            this.logExtras,
            this.sourceName
        )
    }

    override fun onVideoPreRelease(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        handleVideoEvent(EVENT_PRE_RELEASE)
    }

    override fun onVideoReleased(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        handleVideoEvent(EVENT_RELEASED)
    }

    override fun onVideoStatusException(
        videoStateInquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        status: Int
    ) {
        // Status exceptions are only logged and do not change the spinner or the cover.
        VLog.d(TAG, "onVideoStatusException: ${entity?.videoId}")
    }

    override fun onError(
        videoStateInquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        error: Error?
    ) {
        VLog.d(TAG, "onError: ${entity?.videoId}，$error")
        // An error cancels any pending spinner, hides it and brings the cover back.
        handleVideoEvent(EVENT_ERROR)
    }

    override fun onVideoSizeChanged(
        videoStateInquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        width: Int,
        height: Int
    ) {
        // Does nothing until a layout is attached.
        val layout = patchLayout ?: return
        val textureVideoView = layout.textureContainer.textureVideoView

        // The container is resized only when the size really changes; a repeated 1280x720 report
        // on a 1280x720 view is skipped.
        if (width == textureVideoView.videoWidth && height == textureVideoView.videoHeight) return
        layout.textureContainer.setVideoSize(width, height)
    }

    /**
     * Loading runs before animation for every event; -1 stands in for "no progress" on events that
     * carry none.
     */
    private fun handleVideoEvent(event: Int, progress: Int = -1) {
        handleLoadingEvent(event)
        applyEventAnimation(event, progress)
    }

    private fun applyEventAnimation(event: Int, progress: Int) {
        // The branch is chosen again on each call, so changing the flag takes effect at the next
        // event.
        if (MemoryOpt.isGroupV3()) {
            when (event) {
                // 播放进度更新
                EVENT_PROGRESS -> {
                    // Ticks keep arriving, but fadeOutCover's V3 guard starts the hide only while
                    // the cover is visible and not already fading.
                    if (progress >= 1) {
                        this.fadeOutCover()
                    }
                }
                // 停止播放
                EVENT_ERROR,
                EVENT_PRE_RELEASE,
                EVENT_VIDEO_PAUSE,
                EVENT_LOAD_STATE -> {
                    this.fadeInCover()
                }

                EVENT_VIDEO_COMPLETED -> {
                    replayVideo()
                }
            }
        } else {
            when (event) {
                // 视频结束
                EVENT_VIDEO_COMPLETED -> {
                    replayVideo()
                }
                // 视频准备完成
                EVENT_PREPARED -> {
                   // This branch hides the cover from the earliest moment, on prepare, and again
                   // on play and progress events.
                   this.fadeOutCover()
                }
                // 播放进度更新
                EVENT_PROGRESS -> {
                    // Progress ticks stop fading the cover once it no longer counts as visible,
                    // which happens after the hide animation ends.
                    if (coverView.isVisible) {
                        this.fadeOutCover()
                    }
                }
                // 视频播放
                EVENT_MEDIA_VIEW_SHOW -> {
                    this.fadeOutCover()
                }
                // 视频停止播放
                EVENT_ERROR, EVENT_VIDEO_PAUSE, EVENT_PRE_RELEASE, EVENT_LOAD_STATE -> {
                    this.fadeInCover()
                }
            }
        }

    }

    // 重新播放视频
    private fun replayVideo() {
        // Each step is skipped if cardInfo, its video or patchLayout is null.
        cardInfo?.video?.isHasEnded = true
        patchLayout?.play()
    }

    /**
     * The spinner is delayed 800 ms after init and shown at once on buffer start. Start, release,
     * pause, load state, buffer end and error all cancel the delay and hide it, while prepare only
     * cancels the delay. If prepare arrives at 500 ms, the spinner never appears at all.
     */
    private fun handleLoadingEvent(event: Int) {
        when (event) {
            EVENT_INIT_PLAY -> {
                // 开始加载视频，800ms 后显示加载视图
                handler.sendEmptyMessageDelayed(WHAT_SHOW_LOADING, 8 * 100)
            }

            EVENT_PLAY_START,
            EVENT_RELEASED,
            EVENT_VIDEO_PAUSE,
            EVENT_LOAD_STATE,
            EVENT_BUFFER_END -> {
                handler.removeMessages(WHAT_SHOW_LOADING)
                setLoadingVisible(false)
            }

            EVENT_ERROR -> {
                handler.removeMessages(WHAT_SHOW_LOADING)
                setLoadingVisible(false)
            }

            EVENT_PREPARED -> {
                handler.removeMessages(WHAT_SHOW_LOADING)
            }

            EVENT_PROGRESS -> {
                // The visibility check keeps hide() from running on every progress tick.
                if (loadingView.isVisible) {
                    setLoadingVisible(false)
                }
            }
            EVENT_BUFFER_START -> {
                setLoadingVisible(true)
            }
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            loadingView.show()
        } else {
            loadingView.hide()
        }
    }

    /**
     * 显示封面图
     */
    private fun fadeInCover() {
        // In V3, cancelling a running hide triggers its cancel listener, which sets the cover to
        // GONE at alpha 1. The visibility check then passes, and the show starts from alpha 0.6.
        // If the cover is already visible and still, nothing happens.
        if (MemoryOpt.isGroupV3()) {
            hideAnimator.cancel()
            val animator = showAnimator
            // 避免重复动画
            if (!animator.isRunning && coverView.visibility != View.VISIBLE) {
                animator.start()
            }
        } else {
            // This branch restarts the show animation on every call, even when the cover is
            // already showing.
            hideAnimator.cancel()
            showAnimator.start()
        }
    }

    /**
     * 隐藏封面图
     */
    private fun fadeOutCover() {
        // Cancelling a running show leaves the cover VISIBLE at alpha 1, and with groupV3Enabled
        // it also hides patchLayout. The hide then starts, and its start listener makes
        // patchLayout visible again.
        if (MemoryOpt.isGroupV3()) {
            showAnimator.cancel()
            val animator = hideAnimator
            if (!animator.isRunning && coverView.visibility == View.VISIBLE) {
                animator.start()
            } else {
                return
            }
        } else {
            showAnimator.cancel()
            hideAnimator.start()
        }
    }

    /**
     * Built once and cached, so cancel() and isRunning always refer to the same animation. It
     * fades alpha from 0.6 to 1 over 500 ms. With groupV3Enabled, the player is visible during the
     * fade and GONE once it ends or is cancelled; without the flag, the end leaves visibility as
     * it is.
     */
    private val showAnimator: Animator
        get() {
            if (cachedShowAnimator != null) return cachedShowAnimator!!

            cachedShowAnimator = ObjectAnimator.ofFloat(coverView, "alpha", 0.6f, 1f)
                .setDuration(500)
                .apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            coverView.visibility = View.VISIBLE
                            if (groupV3Enabled) {
                                patchLayout?.visibility = View.VISIBLE
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            coverView.visibility = View.VISIBLE
                            coverView.alpha = 1f
                            if (groupV3Enabled) {
                                patchLayout?.visibility = View.GONE
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (groupV3Enabled) {
                                coverView.visibility = View.VISIBLE
                                coverView.alpha = 1f

                                patchLayout?.visibility = View.GONE
                            }
                        }
                    })
                }

            return cachedShowAnimator!!
        }

    /**
     * Fades alpha from 1 to 0 over 300 ms. Both end and cancel make the cover GONE and restore
     * alpha 1, so anything that later sets it VISIBLE shows it fully opaque.
     */
    private val hideAnimator: Animator
        get() {
            if (cachedHideAnimator != null) return cachedHideAnimator!!

            cachedHideAnimator = ObjectAnimator.ofFloat(coverView, "alpha", 1f, 0f)
                .setDuration(300)
                .apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            if (groupV3Enabled) {
                                coverView.visibility = View.VISIBLE
                                patchLayout?.visibility = View.VISIBLE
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
                }

            return cachedHideAnimator!!
        }

    /**
     * Passed to every report; subclasses may override the default scene value.
     */
    open val sourceName: String
        get() {
            return source.value
        }

    /**
     * Read fresh for each report and split into currentItem and totalItem; logExtras is passed
     * along to the reporter unchanged.
     */
    abstract val progressPair: Pair<Int, Int>
    abstract val logExtras: Bundle
}
