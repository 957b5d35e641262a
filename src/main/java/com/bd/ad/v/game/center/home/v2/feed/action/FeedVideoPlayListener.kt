package com.bd.ad.v.game.center.home.v2.feed.action

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import com.bd.ad.v.game.center.ad.model.HomeAdCustomizeVideo
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.VideoPatchLayout
import com.ss.ttvideoengine.utils.Error

/**
 * Follows the video of an ad card in the feed: shows the loading view while it buffers, hides the
 * cover once it plays, and tells the ad's video reporter of start, pause, end and errors with the
 * time played.
 */
class FeedVideoPlayListener(
    private val adVideo: HomeAdCustomizeVideo,
    private val loadingView: DefaultLoadingView,
    private val coverView: ImageView?
) : IVideoPlayListener.Stub() {

    private var videoLayout: VideoPatchLayout? = null
    private var playStartTime = 0L

    fun bindVideoPatchLayout(layout: VideoPatchLayout?) {
        videoLayout = layout
    }

    /** The player's position when a layout is bound, else the time since the video started. */
    private fun playedTime(): Long = videoLayout?.currentPosition?.toLong()
        ?: if (playStartTime == 0L) 0L else SystemClock.elapsedRealtime() - playStartTime

    override fun onVideoPlay(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        playStartTime = SystemClock.elapsedRealtime()
        loadingView.visibility = View.GONE
        coverView?.visibility = View.GONE
        adVideo.reportVideoStart()
    }

    override fun onBufferStart(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        loadingView.visibility = View.VISIBLE
    }

    override fun onBufferEnd(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        loadingView.visibility = View.GONE
    }

    override fun onVideoPause(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        adVideo.reportVideoPause(playedTime(), null)
    }

    override fun onVideoCompleted(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        adVideo.reportVideoFinish()
        coverView?.visibility = View.VISIBLE
        playStartTime = 0L
    }

    override fun onError(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?, error: Error?) {
        loadingView.visibility = View.GONE
        coverView?.visibility = View.VISIBLE
        adVideo.reportVideoError(playedTime(), error?.code ?: 0, 0)
        playStartTime = 0L
    }
}
