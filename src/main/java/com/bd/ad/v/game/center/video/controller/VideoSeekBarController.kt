/*
 * Shows a thin seek bar over the activity's content frame for videos whose duration is over 30,
 * and turns drags on it into seeks and analytics events. showSeekBar adds or removes the bar.
 * updateProgress moves it during playback unless a drag is under way. The seek-bar callbacks
 * switch between an enlarged "active" style with the overlay controls hidden and the thin idle
 * style. The shared dragging flag ties these paths together, and this object is itself the
 * Runnable that is posted with a 4000 ms delay to return the bar to idle.
 */
package com.bd.ad.v.game.center.video.controller

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.util.dp
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.databinding.FragmentVideoDetailBinding
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.video.analytics.VideoEventTracker
import com.bd.ad.v.game.center.video.viewmodel.VideoDetailViewModel
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager
import com.bd.ad.v.game.center.view.videoshop.layer.SSSeekBar
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.utils.TimeUtils

class VideoSeekBarController(
    private val activity: Activity,
    private val binding: FragmentVideoDetailBinding,
    private val viewModel: VideoDetailViewModel
) : BaseVideoController(), SSSeekBar.SeekBarListener, Runnable {

    companion object {
        /**
         * Every method first asks the hotfix proxy; when it reports the call as supported, the
         * proxy's result replaces the method body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "Video_VideoSeekBarController"
    }

    /**
     * True from the start of a touch until it stops or onDragReset runs; while set, updateProgress
     * leaves the bar alone.
     */
    private var dragging = false
    /**
     * Progress captured when a drag starts, compared on release to report the drag direction.
     */
    private var lastProgress = 0f

    /**
     * Read from the video view on first use and then cached for this controller's lifetime, so
     * later changes to the view's duration are not seen here.
     */
    private val duration: Int by lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31492)
        if (result.isSupported) {
            return@lazy result.result as Int
        }

        binding.videoView.getDuration()
    }

    private val seekBar: SSSeekBar by lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31489)
        if (result.isSupported) {
            return@lazy result.result as SSSeekBar
        }

        // Starts in the idle look that setSeekBarStyle(false) also restores: 1.5 dp thumb and
        // track, grey colours.
        SSSeekBar(activity).apply {
            setIsRoundEndStyle(true)

            setThumbColor(ContextCompat.getColor(activity, R.color.v_hex_68696A))
            setProgressColor(ContextCompat.getColor(activity, R.color.v_hex_68696A))
            setBackgroundProgressColor(ContextCompat.getColor(activity, R.color.v_hex_424345))

            setThumbRadius(DensityUtils.dpToPx(1.5f))
            setProgressHeight(DensityUtils.dpToPx(1.5f))
        }
    }

    /**
     * Bottom-aligned, full width; the margin depends on page type and UGC state and is resolved
     * only once.
     */
    private val layoutParams: FrameLayout.LayoutParams by lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31487)
        if (result.isSupported) {
            return@lazy result.result as FrameLayout.LayoutParams
        }

        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        ).apply {
            val bottomMargin =
                if (pageType == 0) {
                    56.dp
                } else if (viewModel.isUgcGame()) {
                    4.dp
                } else {
                    60.dp
                }
            // The 30 is subtracted after dp conversion, so it is in pixels; e.g. pageType 0 at
            // density 3 gives 56.dp = 168 px, margin 138 px.
            setMargins(0, 0, 0, bottomMargin - 30)
        }
    }

    /**
     * The activity's android.R.id.content frame; the bar is added there rather than inside the
     * fragment binding.
     */
    private val contentView: ViewGroup by lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31488)
        if (result.isSupported) {
            return@lazy result.result as FrameLayout
        }

        activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
    }

    fun showSeekBar(show: Boolean) {
        if (PatchProxy.proxy(arrayOf(show), this, changeQuickRedirect, false, 31509).isSupported) {
            return
        }

        // Nothing happens without video data or when its duration is 30 or less; the other public
        // methods use the same guard.
        getData()?.video?.let {
            if (it.duration > 30) {
                if (show) {
                    binding.videoView.post {
                        if (PatchProxy.proxy(
                                arrayOf<Any>(),
                                this,
                                changeQuickRedirect,
                                false,
                                31490
                            ).isSupported
                        ) {
                            return@post
                        }

                        // The listener is set again on each show, because hiding clears it.
                        seekBar.setOnSSSeekBarChangeListener(this@VideoSeekBarController)

                        //已经加载过了
                        if (seekBar.getParent() == contentView) {
                            return@post
                        }

                        (seekBar.getParent() as? ViewGroup)?.removeView(seekBar)

                        // 添加进度条
                        FloatingViewManager.getInstance().detach(contentView as FrameLayout)
                        contentView.addView(seekBar, layoutParams)
                        FloatingViewManager.getInstance().attach(contentView as FrameLayout)

                        VLog.d(TAG, "showSeekBar: 【显示进度条】${getData()}")
                        // A fresh show starts out of drag mode with the overlay controls visible.
                        dragging = false
                        setControlsVisibility(View.VISIBLE)
                    }
                } else {
                    contentView.post {
                        if (PatchProxy.proxy(
                                arrayOf<Any>(),
                                this,
                                changeQuickRedirect,
                                false,
                                31491
                            ).isSupported
                        ) {
                            return@post
                        }

                        // Clearing the listener first means a removed bar cannot trigger seeks or
                        // events.
                        seekBar.setOnSSSeekBarChangeListener(null)

                        // 移除进度条
                        contentView.removeView(seekBar)
                        VLog.d(TAG, "showSeekBar: 【移除进度条】${getData()}")
                    }
                }
            }
        }
    }

    fun updateProgress(progress: Float) {
        if (PatchProxy.proxy(
                arrayOf<Any>(progress),
                this,
                changeQuickRedirect,
                false,
                31499
            ).isSupported
        ) {
            return
        }
        getData()?.video?.let {
            // Playback updates are dropped while the user holds the thumb, so they do not pull it
            // away from the finger.
            if (it.duration > 30 && !dragging) {
                seekBar.setProgress(progress)
            }
        }
    }

    override fun onProgressChanged(
        seekBar: SSSeekBar?,
        progress: Float,
        fromUser: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf(seekBar, progress, fromUser),
                this,
                changeQuickRedirect,
                false,
                31500
            ).isSupported
        ) {
            return
        }
        // Only user drags update the time label; progress is a 0–100 percentage, e.g. duration
        // 90000 and progress 50 give position 45000, formatted as milliseconds.
        if (fromUser) {
            val position = (duration * progress / 100).toInt()
            binding.tvPlayTime.text =
                "${TimeUtils.milliSecondsToTimer(position.toLong())} / ${
                    TimeUtils.milliSecondsToTimer(duration.toLong())
                }"
        }
    }

    override fun onStartTrackingTouch(bar: SSSeekBar) {
        if (PatchProxy.proxy(
                arrayOf<Any>(bar),
                this,
                changeQuickRedirect,
                false,
                31504
            ).isSupported
        ) {
            return
        }

        // Dragging blocks updateProgress; the active style also cancels any pending auto-hide;
        // hiding the controls makes tvPlayTime visible.
        dragging = true
        lastProgress = bar.getProgress()
        setSeekBarStyle(true)
        setControlsVisibility(View.GONE)
        VideoEventTracker.createVideoEvent(
            "video_drag",
            getData(),
            pageType,
            pageSource
        ).param("screen_page_type", "half")
            .param("screen_type", getData()?.videoScreenType)
            .param("is_pause", if (binding.videoView.isPaused()) "1" else "0")
            .param("when", binding.videoView.getCurrentPosition())
            .param(
                "percentage",
                if (binding.videoView.getDuration() > 0) binding.videoView.getCurrentPosition() * 100 / binding.videoView.getDuration() else 0
            ).send()
    }

    override fun onStopTrackingTouch(bar: SSSeekBar) {
        if (PatchProxy.proxy(
                arrayOf<Any>(bar),
                this,
                changeQuickRedirect,
                false,
                31497
            ).isSupported
        ) {
            return
        }

        dragging = false

        setControlsVisibility(View.VISIBLE)
        // Seeks to the released position and resumes playback even if the video was paused, then
        // schedules the return to the thin style.
        binding.videoView.seekTo(this.progressToPosition(seekBar.getProgress().toFloat()))
        binding.videoView.play()
        this.scheduleAutoHide()
        VideoEventTracker.createVideoEvent(
            "video_drag_result",
            getData(),
            pageType,
            pageSource
        ).param("screen_page_type", "half")
            .param("screen_type", getData()?.videoScreenType)
            .param("is_pause", if (binding.videoView.isPaused()) "1" else "0")
            .param("when", binding.videoView.getCurrentPosition())
            .param(
                "direction",
                if (lastProgress < bar.getProgress()) "forward" else "backward"
            )
            .param(
                "percentage",
                if (binding.videoView.getDuration() > 0) binding.videoView.getCurrentPosition() * 100 / binding.videoView.getDuration() else 0
            ).send()
    }

    /**
     * Posted by scheduleAutoHide; it only restores the idle style and does not touch the controls.
     */
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31494).isSupported) {
            return
        }
        setSeekBarStyle(false)
    }

    fun scheduleAutoHide() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31511).isSupported) {
            return
        }
        getData()?.video?.let {
            if (it.duration > 30) {
                // The bar itself is the handler, so the callback runs on its thread and can be
                // removed through it.
                seekBar.postDelayed(this, 4000L)
            }
        }
    }

    fun resetSeekBar() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31510).isSupported) {
            return
        }
        getData()?.video?.let {
            if (it.duration > 30) {
                // Moves the bar back to the start and restores the idle look.
                seekBar.setProgress(0f)
                setSeekBarStyle(false)
            }
        }
    }

    fun setSeekBarStyle(active: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(active),
                this,
                changeQuickRedirect,
                false,
                31501
            ).isSupported
        ) {
            return
        }

        getData()?.video?.let {
            if (it.duration > 30) {
                // Entering the active style cancels a pending auto-hide, otherwise it could shrink
                // the bar during a new drag.
                if (active) seekBar.removeCallbacks(this)

                // Active: 3 dp track, 2.5 dp thumb, white; idle: 1.5 dp track and thumb, grey.
                val height = if (active) 3f else 1.5f
                seekBar.setProgressHeight(DensityUtils.dpToPx(height))
                seekBar.setThumbRadius(DensityUtils.dpToPx(if (active) 2.5f else 1.5f))

                seekBar.setProgressColor(
                    ContextCompat.getColor(
                        activity, if (active) R.color.white else R.color.v_hex_68696A
                    )
                )

                seekBar.setThumbColor(
                    ContextCompat.getColor(
                        activity,
                        if (active) R.color.white else R.color.v_hex_68696A
                    )
                )
                seekBar.setBackgroundProgressColor(
                    ContextCompat.getColor(
                        activity,
                        if (active) R.color.v_hex_5a5a5a else R.color.v_hex_424345
                    )
                )
            }
        }
    }

    private fun progressToPosition(progress: Float): Long {
        val result = PatchProxy.proxy(
            arrayOf<Any>(progress),
            this,
            changeQuickRedirect,
            false,
            31498
        )
        if (result.isSupported) {
            return result.result as Long
        }
        // Converts a 0–100 percentage to a playback position, e.g. progress 25 with duration 60000
        // gives 15000; a non-positive duration yields 0.
        return if (duration > 0) (progress * duration * 1f / 100).toLong() else 0
    }

    private fun setControlsVisibility(visibility: Int) {
        if (PatchProxy.proxy(
                arrayOf(visibility),
                this,
                changeQuickRedirect,
                false,
                31513
            ).isSupported
        ) {
            return
        }

        // Publishes the hidden state to the view model, so other observers learn when the controls
        // are hidden for a drag.
        viewModel.getControlsHidden().value = visibility == View.GONE

        if (pageType == 0) binding.clBulletScreen.visibility = visibility
        binding.likeLayout.visibility = visibility
        binding.commentLayout.visibility = visibility
        binding.avatarImage.visibility = visibility
        binding.tvAuthorName.visibility = visibility
        binding.tvContent.visibility = visibility
        if (viewModel.shouldHideMore(getData())) {
            binding.ivMore.gone()
        } else {
            binding.ivMore.visibility = visibility
        }
        // The game tag follows the controls only when the data has a first game; otherwise it
        // stays gone.
        getData()?.games?.getOrNull(0)?.let {
            binding.clGameTag.visibility = visibility

        } ?: binding.clGameTag.gone()

        // The play-time label is the inverse of the controls: shown only while they are hidden for
        // a drag.
        binding.tvPlayTime.visibility = if (visibility == View.GONE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (getData()?.circle != null) {
            binding.tvGameCircleTag.visibility = visibility
        } else {
            binding.tvGameCircleTag.gone()
        }

        // The UGC adjustments run last, so they override visibilities set above; moving them
        // earlier would let those lines show views that UGC pages keep gone.
        if (viewModel.isUgcGame()) {
            binding.anchorForUgcGame.visibility = visibility
            binding.clBulletScreen.gone()
            binding.clGameTag.gone()

            if (viewModel.shouldHideUgcInfo()) {
                binding.tvGameCircleTag.gone()
                binding.tvAuthorName.gone()
                binding.tvContent.gone()
            }
        }
    }

    /**
     * Base-controller hook: brings the overlay controls back to visible without touching the drag
     * flag.
     */
    override fun onControlsRestored() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                31503
            ).isSupported
        ) {
            return
        }

        setControlsVisibility(View.VISIBLE)
    }

    override fun onDragReset() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31508).isSupported) {
            return
        }
        // Clears the drag state so playback can move the bar again, and shows the controls.
        dragging = false
        setControlsVisibility(View.VISIBLE)
    }
}
