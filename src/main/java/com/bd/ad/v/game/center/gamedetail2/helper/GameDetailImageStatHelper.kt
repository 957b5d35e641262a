/*
 * Every event is built with EventTracker.create, tagged with page PAGE and sent at once. The two
 * image events share imageEvent. The four video events share videoEvent, which fills the game, the
 * feed position, the video id, the resolution, the size and the full-screen and visibility flags,
 * then returns the builder so each caller can add its own fields before send.
 */
package com.bd.ad.v.game.center.gamedetail2.helper

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttvideoengine.Resolution

/**
 * Reports cover and image loads, video playback and download-button clicks of the feed detail
 * page (page "feed_detailpage").
 */
object GameDetailImageStatHelper {

    private const val PAGE = "feed_detailpage"

    fun reportButtonClick(gameId: String, block: String) {
        // This event takes game_id as a string, where the other events in this object put game.id.
        // block tells which button area was clicked.
        EventTracker.create().event("feed_detailpage_button_click")
            .put("game_id", gameId)
            .put("block", block)
            .put("page", PAGE)
            .send()
    }

    fun reportCoverLoad(success: Boolean, size: Int, duration: Long, game: GameSummaryBean, position: Int) {
        // Cover and image loads put the same fields and differ only by event name. success becomes
        // the result value "success" or "fail".
        imageEvent("feed_detailpage_cover_load", success, size, duration, game, position)
    }

    fun reportImageLoad(success: Boolean, size: Int, duration: Long, game: GameSummaryBean, position: Int) {
        imageEvent("feed_detailpage_image_load", success, size, duration, game, position)
    }

    fun reportVideoPlay(mediaView: SimpleMediaView, inquirer: VideoStateInquirer?, resolution: Resolution?,
                        size: Int, game: GameSummaryBean, position: Int, firstFrameMs: Int) {
        // The time to the first frame, in milliseconds, is added to the common video fields.
        videoEvent("feed_detailpage_video_play", mediaView, inquirer, resolution, size, game, position)
            .put("first_frame_duration", firstFrameMs)
            .send()
    }

    fun reportVideoPause(mediaView: SimpleMediaView, inquirer: VideoStateInquirer?, resolution: Resolution?,
                         size: Int, duration: Int, currentPosition: Int, game: GameSummaryBean, position: Int,
                         watchTimeInMs: Long) {
        // The pause event also records the video's length, where playback stopped and how long it
        // was watched in milliseconds.
        videoEvent("feed_detailpage_video_pause", mediaView, inquirer, resolution, size, game, position)
            .put("video_duration", duration)
            .put("play_position", currentPosition)
            .put("watch_duration", watchTimeInMs)
            .send()
    }

    fun reportVideoComplete(mediaView: SimpleMediaView, inquirer: VideoStateInquirer?, resolution: Resolution?,
                            size: Int, game: GameSummaryBean, position: Int) {
        videoEvent("feed_detailpage_video_complete", mediaView, inquirer, resolution, size, game, position)
            .send()
    }

    fun reportVideoBuffer(mediaView: SimpleMediaView, inquirer: VideoStateInquirer?, resolution: Resolution?,
                          size: Int, game: GameSummaryBean, position: Int, bufferDuration: Long) {
        videoEvent("feed_detailpage_video_buffer", mediaView, inquirer, resolution, size, game, position)
            .put("buffer_duration", bufferDuration)
            .send()
    }

    private fun imageEvent(event: String, success: Boolean, size: Int, duration: Long, game: GameSummaryBean, position: Int) {
        EventTracker.create().event(event)
            .put("game_id", game.id)
            .put("game_name", game.name)
            .put("position", position)
            .put("result", if (success) "success" else "fail")
            .put("size", size)
            .put("duration", duration)
            .put("page", PAGE)
            .send()
    }

    /** Common fields of the video events; the caller adds its own and sends. */
    private fun videoEvent(event: String, mediaView: SimpleMediaView, inquirer: VideoStateInquirer?, resolution: Resolution?,
                           size: Int, game: GameSummaryBean, position: Int): EventTracker.EventBuilder {
        return EventTracker.create().event(event)
            .put("game_id", game.id)
            .put("game_name", game.name)
            .put("position", position)
            .put("video_id", inquirer?.playEntity?.videoId)
            .put("resolution", resolution?.name)
            .put("size", size)
            .put("is_full_screen", if (inquirer?.isFullScreen == true) 1 else 0)
            .put("is_visible", if (mediaView.isShown) 1 else 0)
            .put("page", PAGE)
    }
}
