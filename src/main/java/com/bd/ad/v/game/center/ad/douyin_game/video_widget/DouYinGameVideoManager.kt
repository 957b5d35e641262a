/*
 * Plays a game's head video in a SimpleMediaView with a report layer and an overlay layer, and
 * runs a reward countdown driven by playback events. setUpVideoView must be called first: it
 * installs the layers, registers a play listener, wires the overlay's buttons and binds the video.
 * The listener calls restart on the countdown for each play event and pause for each pause event.
 * Errors are passed to the callback as text. Each countdown tick updates the overlay's tip text
 * and close button and reports progress to the DouYinGameVideoCallback. release stops the timer,
 * unregisters the listener, drops the callback and releases the view.
 */
package com.bd.ad.v.game.center.ad.douyin_game.video_widget

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bd.ad.game.center.ad.IAdPlatformSetting
import com.bd.ad.v.game.center.ad.countdown.CountDownCallback
import com.bd.ad.v.game.center.ad.countdown.TickCountDownTimer
import com.bd.ad.v.game.center.ad.douyin_game.dialog.DouYinGameFeedBackDialogFragment
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail2.report.VideoPlayReportLayer
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bytedance.news.common.settings.SettingsManager
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.utils.Error
import java.lang.ref.WeakReference

/**
 * Plays a game's head video with a feedback overlay and a reward countdown.
 */
class DouYinGameVideoManager(
    activity: AppCompatActivity,
    private val videoView: SimpleMediaView,
    private val gameDetail: GameDetailBean
) {

    companion object {
        private const val TAG = "DouYinGameVideoManager"

        /** 默认的倒计时时长 = 30s */
        private val downTimeLazy = lazy {
            // The value is resolved once, on the first getDownTime call, and then reused. A
            // configured downTime is used only when it is positive, so a null config, zero or a
            // negative value falls back to 30 seconds.
            var configSecTime: Int
            val setting: IAdPlatformSetting = SettingsManager.obtain(IAdPlatformSetting::class.java) as IAdPlatformSetting
            val splashConfig = setting.douYinGameConfig
            if (splashConfig != null && splashConfig.downTime > 0) {
                configSecTime = splashConfig.downTime
            } else {
                configSecTime = 30
                VLog.d(
                    TAG,
                    "未从settings获取到 反馈内容，使用默认倒计时 mDownTime = $configSecTime"
                            + "s"
                )
            }
            configSecTime
        }

        /**
         * The countdown length in seconds is shared by every manager because the lazy lives in the
         * companion object, so a settings change after the first read has no effect.
         */
        fun getDownTime(): Int {
            return downTimeLazy.value
        }
    }

    /**
     * Receives countdown, close, feedback and error events. Every dispatch uses a safe call, so
     * events raised before setCallBack or after release are dropped.
     */
    private var callBack: DouYinGameVideoCallback? = null
    /**
     * The listener currently registered on videoView is kept so that a repeated setUpVideoView or
     * release can unregister it.
     */
    private var videoPlayListener: IVideoPlayListener.Stub? = null
    /**
     * Holds the activity weakly; the feedback click dereferences it with !!, so it throws there if
     * the activity has been collected.
     */
    private val activityRef =
        lazy { WeakReference(activity) }

    /**
     * A single overlay instance is shared by the layer list added in setUpVideoView and by the
     * countdown tick handler.
     */
    private val feedBackLayerLazy = lazy {
        DouYinGameOverlayLayer()
    }

    init {
        // Resets the process-wide reported flag, so each new manager allows another feedback
        // submission.
        DouYinGameFeedBackDialogFragment.isReported = false
    }

    //倒计时
    private val countDownTimerLazy = lazy {
        // The timer length is converted from seconds to milliseconds; for example, 30 s becomes
        // 30000 ms.
        val douYinWidget = TickCountDownTimer(getDownTime() * 1000L).apply {
            setTimeDownCallBack(object : CountDownCallback {
                override fun onTick(currentSecond: Long, totalSecond: Long) {
                    // Negative ticks are only logged, leaving the overlay and callback unchanged.
                    if (currentSecond < 0) {
                        VLog.d(
                            TAG,
                            "onTimeDownCallBack  currentSecond < 0   currentSecond = " + currentSecond + " ,totalTimeSecond = " + totalSecond
                        )
                        return
                    } else {
                        VLog.d(
                            TAG,
                            "onTimeDownCallBack 执行  currentSecond = " + currentSecond + " ,totalTimeSecond = " + totalSecond
                        )
                    }
                    // The close button shows once more than 5 seconds have elapsed. With a total
                    // of 30, it appears at currentSecond 24 or below, because 30 - 24 = 6 > 5.
                    feedBackLayer.setCloseVisible(totalSecond - currentSecond > 5)
                    // A positive value means seconds remain, so the tip shows them and reports
                    // finish = false. Zero marks completion: it reports finish = true and then
                    // switches the tip to the success text.
                    if (currentSecond > 0) {
                        var countDownText = currentSecond.toString() + "s后可解锁奖励"
                        feedBackLayer.setTipText(countDownText)
                        callBack?.onCountDown(currentSecond, totalSecond, false)
                    } else {
                        //完成奖励
                        callBack?.onCountDown(currentSecond, totalSecond, true)
                        feedBackLayer.setTipText("领取成功")
                    }
                }
            })
        }
        douYinWidget
    }

    /**
     * These accessors unwrap the lazies, so the timer and overlay are built on first use and
     * reused after that.
     */
    private val countDownTimer: TickCountDownTimer get() = countDownTimerLazy.value
    private val feedBackLayer: DouYinGameOverlayLayer get() = feedBackLayerLazy.value
    val activity: WeakReference<AppCompatActivity> get() = activityRef.value


    /**
     * Call this before playback. A repeated call runs addLayers again and replaces the previous
     * play listener.
     */
    fun setUpVideoView() {
        videoView.apply {
            setVideoEngineFactory(VideoEngineFactory())
            addLayers(VideoPlayReportLayer(this))
            addLayers(feedBackLayer)
            // Removes a listener left by an earlier call so that events are not handled twice.
            videoPlayListener?.let {
                unregisterVideoPlayListener(it)
                videoPlayListener = null
            }

            videoPlayListener = object : IVideoPlayListener.Stub() {
                override fun onPrepare(
                    videoStateInquirer: VideoStateInquirer?,
                    playEntity: PlayEntity?
                ) {
                    super.onPrepare(videoStateInquirer, playEntity)
                    VLog.d(
                        TAG,
                        "onEngineInitPlay 执行  videoId = ${playEntity?.videoId} "
                    )
                }

                override fun onEngineInitPlay(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
                    super.onEngineInitPlay(videoStateInquirer, entity)
                    VLog.d(
                        TAG,
                        "onEngineInitPlay 执行  videoId = ${entity?.videoId} "
                    )
                }

                override fun onEnginePlayStart(
                    videoStateInquirer: VideoStateInquirer?,
                    playEntity: PlayEntity?,
                    scene: Int
                ) {
                    super.onEnginePlayStart(videoStateInquirer, playEntity, scene)
                    VLog.d(
                        TAG,
                        "onEnginePlayStart 执行  videoId = ${playEntity?.videoId}  "
                    )
                }

                override fun onVideoPlay(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
                    super.onVideoPlay(videoStateInquirer, playEntity)
                    VLog.d(
                        TAG,
                        "onVideoPlay 执行 videoId = ${playEntity?.videoId}   "
                    )
                    // restart runs on every play event, including the first; onVideoPause below is
                    // the only place that pauses the countdown.
                    countDownTimer.restart()
                }

                override fun onVideoPause(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
                    super.onVideoPause(videoStateInquirer, playEntity)
                    VLog.d(
                        TAG,
                        "onVideoPause 执行  videoId = ${playEntity?.videoId} "
                    )
                    /*暂停倒计时*/
                    countDownTimer.pause()
                }

                // Completion is only logged; the countdown is left to finish on its own ticks.
                override fun onVideoCompleted(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
                    super.onVideoCompleted(videoStateInquirer, playEntity)
                    VLog.d(
                        TAG,
                        "onVideoCompleted 执行 videoId = ${playEntity?.videoId} "
                    )
                }

                override fun onLoadStateChanged(
                    videoStateInquirer: VideoStateInquirer?,
                    playEntity: PlayEntity?,
                    loadState: Int
                ) {
                    super.onLoadStateChanged(videoStateInquirer, playEntity, loadState)
                    VLog.d(
                        TAG,
                        "onLoadStateChanged 执行 videoId = ${playEntity?.videoId},  loadState = $loadState"
                    )
                }

                override fun onVideoStatusException(
                    videoStateInquirer: VideoStateInquirer?,
                    playEntity: PlayEntity?,
                    status: Int
                ) {
                    super.onVideoStatusException(videoStateInquirer, playEntity, status)
                    VLog.d(
                        TAG,
                        "onVideoStatusException 执行 videoId = ${playEntity?.videoId}, status = $status"
                    )
                    // Status exceptions and errors reach the host only as a formatted message
                    // string, with no status code or error object.
                    callBack?.onMessage("onVideoStatusException status  = $status")
                }

                override fun onError(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?, error: Error?) {
                    super.onError(videoStateInquirer, playEntity, error)
                    VLog.d(
                        TAG,
                        "onError 执行 videoId = ${playEntity?.videoId}, error = $error"
                    )
                    callBack?.onMessage("onError error  = $error")

                }

                override fun onVideoReleased(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
                    super.onVideoReleased(videoStateInquirer, playEntity)
                    VLog.d(
                        TAG,
                        "onVideoReleased 执行  error videoId = ${playEntity?.videoId}"
                    )
                }

            }

            videoPlayListener?.let {
                registerVideoPlayListener(it)
            }


            // The overlay's close and feedback buttons are routed to the host callback here.
            feedBackLayer.setFeedBackListener(object : FeedBackListener {
                override fun onCloseClick() {
                    VLog.d(
                        TAG,
                        "onCloseClick 回调"
                    )
                    callBack?.onClose()
                }

                override fun onFeedBackClick(view: View) {
                    VLog.d(
                        TAG,
                        "onClickFeedBack 回调 ，isReportFeedBack " + DouYinGameFeedBackDialogFragment.isReported
                    )
                    // The flag is static on the dialog class and is reset only in init. After a
                    // report is submitted, later taps show a toast instead of reopening the
                    // dialog.
                    if (DouYinGameFeedBackDialogFragment.isReported) {
                        ToastUtils2.show("您已成功提交反馈，请勿重复提交哦")
                        return
                    }
                    // The activity must still be alive at this point. The host is notified only
                    // after the dialog is shown.
                    DouYinGameFeedBackDialogFragment.show(activity.get()!!, view)
                    callBack?.onFeedBack(view)
                }


            })

            // Binding runs last, after the layers and listener are installed. The video id is null
            // when headVideo is absent.
            BindingAdapter.setVideoInfo(
                videoView,
                gameDetail.headVideo, true, false, true,
                1, Resolution.SuperHigh, -1, true,
                gameDetail.headVideo?.video_id, "game_detail"
            )
        }
    }


    /**
     * Replaces any earlier callback; there is a single receiver at a time.
     */
    fun setCallBack(callBack: DouYinGameVideoCallback) {
        this.callBack = callBack
    }


    fun release() {
        // The timer is stopped first so that no further tick updates the overlay or callback while
        // the view is being released.
        countDownTimer.stop()
        // The listener reference is not cleared, so a later setUpVideoView unregisters it again
        // before registering a new one.
        videoPlayListener?.apply {
            videoView.unregisterVideoPlayListener(this)
        }
        if (callBack != null)
            callBack = null

        videoView.release()
    }
}
