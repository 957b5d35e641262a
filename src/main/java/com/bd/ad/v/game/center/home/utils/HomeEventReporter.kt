/*
 * Builds and sends analytics events for home feed content cards through EventTracker.
 * buildEventBundle turns a VideoInfoBean into a Bundle of game, content-type and community fields.
 * reportVideoEvent and reportCardEvent attach that bundle, then add card and game positions and
 * the content-card scene. The duration and detail-page reports instead reuse a prebuilt bundle
 * held by a PostReportWrapper, and they send nothing when the wrapper or its bundle is null.
 */
package com.bd.ad.v.game.center.home.utils

import android.os.Bundle
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.home.model.PostReportWrapper
import com.bd.ad.v.game.center.home.v3.model.PostCardInfo
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import java.util.LinkedHashMap

object HomeEventReporter {

    /**
     * 上报视频card的用户行为
     */
    @JvmStatic
    fun reportVideoEvent(
        eventName: String,
        postInfo: VideoInfoBean,
        cardPosition: Int,
        gamePosition: Int
    ) {
        // Card and game positions are sent exactly as the caller passed them, with no conversion.
        EventTracker.builder()
            .event(eventName)
            .addBundle(buildEventBundle(postInfo))
            .put("c_position", cardPosition)
            .put("g_position", gamePosition)
            .scene(GameShowScene.CONTENT_CARD.value)
            .report()
    }

    /**
     * 上报帖子card的用户行为
     */
    @JvmStatic
    fun reportCardEvent(
        eventName: String,
        postCardInfo: PostCardInfo,
        postInfo: VideoInfoBean,
        position: Int
    ) {
        // LinkedHashMap keeps the card's extra report params in the order addReports inserts them.
        val postReports = LinkedHashMap<String, String>()
        postCardInfo.addReports(postReports, position)
        // Both reported positions come from the single adapter position through convertToPosition:
        // the first pair value is the card position and the second is the game position.
        val (cPosition, gPosition) = postCardInfo.convertToPosition(position)
        EventTracker.builder()
            .event(eventName)
            .addBundle(buildEventBundle(postInfo))
            .addParams(postReports)
            .put("c_position", cPosition)
            .put("g_position", gPosition)
            .scene(GameShowScene.CONTENT_CARD.value)
            .report()
    }

    /**
     * 构建事件bundle
     */
    @JvmStatic
    fun buildEventBundle(postInfo: VideoInfoBean): Bundle {

        // Empty-string defaults mean the game keys are still put on the event when the post has no
        // game.
        var gameId = ""
        var gameName = ""
        var microGameId = ""
        var installType = ""
        var gameType = ""
        val groupId = postInfo.id
        // Only the first game is reported, and a null or empty games list leaves gameInfo null.
        val gameInfo =
            if (postInfo.games.isNullOrEmpty()) {
                null
            } else {
                postInfo.games?.get(0)
            }

        if (gameInfo != null) {
            gameId = gameInfo.id.toString()
            gameName = gameInfo.name
            microGameId = gameInfo.microApplicationId ?: ""
            installType = gameInfo.installType
            gameType = gameInfo.gameType
        }

        // Scene 2 is checked first, so a scene-2 post is "video_feed" even when video is null;
        // otherwise a post with video is "video" and one without is "image".
        val contentType =
            if (postInfo.scene == 2) {
                "video_feed"
            } else {
                if (postInfo.video != null) {
                    "video"
                } else {
                    // 图片
                    "image"
                }
            }

        // A missing circle reports community_id as an empty string rather than leaving the key
        // out.
        val communityId = postInfo.circle?.id ?: ""
        // The post's own report params and fakeGameReportInfo are added after the fixed keys.
        val mBuilder = EventTracker.builder()
            .put("game_id", gameId)
            .put("game_name", gameName)
            .put("install_type", installType)
            .put("game_type", gameType)
            .put("group_id", groupId)
            .put("content_group_type", contentType)
            .put("community_id", communityId)
            .addParams(postInfo.reports)
            .addParams(postInfo.fakeGameReportInfo)
        // Unlike the other game fields, micro_application_id is left out entirely when empty.
        if (microGameId.isNotEmpty()) {
            mBuilder.put("micro_application_id", microGameId)
        }
        return mBuilder.toBundle()
    }

    /**
     * The duration string is passed through unchanged, and no scene is set, unlike the card
     * events.
     */
    @JvmStatic
    fun reportContentDuration(wrapper: PostReportWrapper?, duration: String) {
        if (wrapper != null) {
            val pair = wrapper.postInfoReport
            if (pair != null) {
                EventTracker.builder()
                    .event("home_content_duration")
                    .addBundle(pair)
                    .put("duration", duration)
                    .report()
            }
        }
    }

    /**
     * 上报进入content详情页
     */
    @JvmStatic
    fun reportDetailPageShow(wrapper: PostReportWrapper?) {
        if (wrapper != null) {
            val pair = wrapper.postInfoReport
            if (pair != null) {
                EventTracker.builder()
                    .event("home_content_detailpage_show")
                    .addBundle(pair)
                    .report()
            }
        }
    }

}
