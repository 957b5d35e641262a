/*
 * Extends the double-video card listener so that a post description view shows whenever playback
 * pauses or fails and hides while the video plays. The parent still handles the loading view and
 * the cover. Every play report is tagged with the content-card show scene instead of the timeline
 * scene.
 */
package com.bd.ad.v.game.center.home.v2.feed.action

import android.view.View
import android.widget.ImageView
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.utils.Error

class ContentCardPlayerListener(loadingView: DefaultLoadingView, coverView: ImageView, private val postDescView: View) : DoubleVideoCardPlayerListener(loadingView, coverView) {

    override fun onVideoPause(inquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        super.onVideoPause(inquirer, playEntity)
        postDescView.visibility = View.VISIBLE
    }

    override fun onVideoPlay(inquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        super.onVideoPlay(inquirer, playEntity)
        postDescView.visibility = View.GONE
    }

    override fun onError(inquirer: VideoStateInquirer?, playEntity: PlayEntity?, error: Error?) {
        super.onError(inquirer, playEntity, error)
        postDescView.visibility = View.VISIBLE
    }

    /**
     * The parent passes this value to each PlayReporter call, so buffer-end, play, pause and
     * completion reports from this card use the content-card scene.
     */
    override fun getShowScene(): String {
        return GameShowScene.CONTENT_CARD.value
    }
}
