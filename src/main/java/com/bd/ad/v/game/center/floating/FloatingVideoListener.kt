/*
 * Shows a cover image over a floating video while it is not playing, and fades the cover away once
 * playback starts or progresses. Play, prepared and progress callbacks lead to fadeOut, while
 * pause, pre-release and error lead to fadeIn. Each of these cancels the opposite animator before
 * starting its own, so only one direction runs at a time. Both animators are built on first use
 * and then reused. Their listeners set alpha back to 1, so the cover's visibility alone records
 * whether it is shown.
 */
package com.bd.ad.v.game.center.floating

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.util.isVisible
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.utils.Error

class FloatingVideoListener(private val cover: ImageView) : IVideoPlayListener.Stub() {
    init {
        // The cover is shown from construction, before any playback callback arrives.
        cover.visibility = View.VISIBLE
    }

    private var fadeInAnimator: Animator? = null
    private var fadeOutAnimator: Animator? = null

    override fun onVideoPlay(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        VLog.d(TAG, "onVideoPlay: videoId = ${playEntity?.videoId}")
        fadeOut()
    }

    override fun onVideoPause(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        VLog.d(TAG, "onVideoPause: videoId = ${playEntity?.videoId}")
        fadeIn()
    }

    override fun onVideoPreRelease(
        videoStateInquirer: VideoStateInquirer?,
        playEntity: PlayEntity?
    ) {
        VLog.d(TAG, "onVideoPreRelease: videoId = ${playEntity?.videoId}")
        fadeIn()
    }

    override fun onError(
        videoStateInquirer: VideoStateInquirer?,
        playEntity: PlayEntity?,
        error: Error?
    ) {
        VLog.d(TAG, "onError: videoId = ${playEntity?.videoId}, error = $error")
        fadeIn()
    }

    override fun onPrepared(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        VLog.d(TAG, "onPrepared: videoId = ${playEntity?.videoId}")
        fadeOut()
    }

    override fun onProgressUpdate(
        videoStateInquirer: VideoStateInquirer?,
        playEntity: PlayEntity?,
        current: Int,
        duration: Int
    ) {
        // Progress callbacks arrive repeatedly. This check means only an update that finds the
        // cover still visible starts the fade-out, so a running or finished fade is not restarted
        // each tick.
        if (cover.isVisible) {
            fadeOut()
        }
    }

    private fun fadeIn() {
        // Cancelling the fade-out runs its cancel listener, which hides the cover at alpha 1. The
        // fade-in's start listener then makes it visible again.
        getFadeOutAnimator().cancel()
        getFadeInAnimator().start()
    }

    private fun fadeOut() {
        // Cancelling the fade-in leaves the cover visible at alpha 1, so the fade-out begins from
        // full opacity.
        getFadeInAnimator().cancel()
        getFadeOutAnimator().start()
    }

    private fun getFadeInAnimator(): Animator {
        fadeInAnimator?.let {
            return it
        }
        // The fade-in runs from 0.6 to 1 over 500 ms rather than from 0, so the cover comes back
        // mostly opaque at once.
        return ObjectAnimator.ofFloat(cover, "alpha", 0.6f, 1f)
            .setDuration(500)
            .also {
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        cover.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        cover.visibility = View.VISIBLE
                        cover.alpha = 1f
                    }
                })
                fadeInAnimator = it
            }
    }

    private fun getFadeOutAnimator(): Animator {
        fadeOutAnimator?.let {
            return it
        }
        return ObjectAnimator.ofFloat(cover, "alpha", 1f, 0f)
            .setDuration(300)
            .also {
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Alpha is reset after hiding so the gone cover keeps full opacity for any
                        // later showing.
                        cover.visibility = View.GONE
                        cover.alpha = 1f
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        cover.visibility = View.GONE
                        cover.alpha = 1f
                    }
                })
                fadeOutAnimator = it
            }

    }

    companion object {
        private const val TAG = "FloatingVideoPlayerListener"
    }
}
