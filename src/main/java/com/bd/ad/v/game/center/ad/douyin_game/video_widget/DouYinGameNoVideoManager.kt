/*
 * Shows a game's banner and runs a countdown of DouYinGameVideoManager.getDownTime() seconds. On
 * each tick it switches the close button's visibility, rewrites the description text and reports
 * progress to an optional callback. The init block loads the banner, wires the close and feedback
 * clicks and restarts the timer, so ticks can arrive before setCallBack is called. Callers then
 * start or pause the countdown, and call release to stop the timer and drop the callback.
 */
package com.bd.ad.v.game.center.ad.douyin_game.video_widget

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bd.ad.v.game.center.ad.countdown.CountDownCallback
import com.bd.ad.v.game.center.ad.countdown.TickCountDownTimer
import com.bd.ad.v.game.center.ad.douyin_game.dialog.DouYinGameFeedBackDialogFragment
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.floating.FloatingManager
import com.bd.ad.v.game.center.databinding.LayoutDouyinGameNoVideoBinding
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.utils.BindingAdapter
import java.lang.ref.WeakReference

/**
 * Shows the banner of a Douyin game without a video and counts down until the reward is unlocked.
 */
class DouYinGameNoVideoManager(
    activity: AppCompatActivity,
    private val binding: LayoutDouyinGameNoVideoBinding,
    private val gameDetail: GameDetailBean
) {

    val activityRef by lazy {
        WeakReference(activity)
    }


    val bannerView by lazy {
        binding.ivBanner
    }

    val closeView by lazy {
        binding.ivClose
    }

    val feedBackView by lazy {
        binding.tvFeedBack
    }

    val descView by lazy {
        binding.tvDesc
    }


    companion object {
        // the close button stays hidden during the first seconds of the countdown
        private const val MAX_SHOW_SKIP_SECONDS = 5L
    }

    private val logTag = "DouYinGameNoVideoManager "

    /**
     * Stays null until setCallBack, so any tick before that only updates the views.
     */
    private var callBack: DouYinGameVideoCallback? = null

    private val countDownTimer by lazy {
        // The duration is converted from seconds to milliseconds; the timer is first created when
        // init calls restart.
        TickCountDownTimer(DouYinGameVideoManager.getDownTime() * 1000L).apply {
            this.setTimeDownCallBack(object : CountDownCallback {
                override fun onTick(currentSecond: Long, totalTimeSecond: Long) {
                    // Negative ticks are logged and dropped without touching the views or the
                    // callback.
                    if (currentSecond < 0) {
                        VLog.d(
                            logTag,
                            "onTimeDownCallBack  currentSecond < 0   currentSecond = $currentSecond ,totalTimeSecond = $totalTimeSecond"
                        )
                        return
                    }
                    VLog.d(
                        logTag,
                        "onTimeDownCallBack 执行  currentSecond = $currentSecond ,totalTimeSecond = $totalTimeSecond"
                    )
                    // Elapsed seconds are total minus current. With a total of 30, close stays
                    // hidden at 25 (5 elapsed) and appears at 24 (6 elapsed).
                    closeView.visibility =
                        if (totalTimeSecond - currentSecond <= MAX_SHOW_SKIP_SECONDS) View.GONE else View.VISIBLE
                    // A positive value shows the seconds left; zero marks the end and reports
                    // finished as true.
                    if (currentSecond > 0) {
                        descView.text = currentSecond.toString() + "s" + "后可解锁奖励"
                        callBack?.onCountDown(currentSecond, totalTimeSecond, false)
                    } else {
                        callBack?.onCountDown(currentSecond, totalTimeSecond, true)
                        descView.text = "领取成功"
                    }
                }
            })
        }
    }


    init {
        // Resetting the shared flag lets each new manager submit feedback once more.
        DouYinGameFeedBackDialogFragment.isReported = false
        BindingAdapter.setImageBean(bannerView, gameDetail.banner)
        closeView.setOnClickListener {
            // Clicks on the hidden close button do nothing.
            if (closeView.visibility == View.GONE) {
                return@setOnClickListener
            }

            // While a floating window is shown, close clicks are ignored.
            if (FloatingManager.instance.isShowing()) {
                return@setOnClickListener
            }

            callBack?.onClose()
        }
        feedBackView.setOnClickListener {
            if (FloatingManager.instance.isShowing()) {
                return@setOnClickListener
            }
            VLog.d(
                logTag,
                "onClickFeedBack 回调 ，isReportFeedBack ${DouYinGameFeedBackDialogFragment.isReported}"
            )
            // Once feedback has been reported, later clicks only show a toast instead of reopening
            // the dialog.
            if (DouYinGameFeedBackDialogFragment.isReported) {
                ToastUtils2.show("您已成功提交反馈，请勿重复提交哦")
            } else {
                DouYinGameFeedBackDialogFragment.show(activityRef.get()!!, feedBackView)
            }
        }
        countDownTimer.restart()
    }

    fun getBinding(): LayoutDouyinGameNoVideoBinding {
        return binding
    }

    fun startCountDown() {
        countDownTimer.start()
    }

    fun pauseCountDown() {
        countDownTimer.pause()
    }

    fun release() {
        // After release, no further ticks reach the old callback.
        countDownTimer.stop()
        callBack = null
    }

    fun setCallBack(douYinVideoCallBack: DouYinGameVideoCallback) {
        this.callBack = douYinVideoCallBack
    }
}
