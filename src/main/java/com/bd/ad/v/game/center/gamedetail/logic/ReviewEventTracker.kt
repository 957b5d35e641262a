/*
 * Builds and sends the review events. The comment menu action event is built here field by field,
 * and the quality level helper adds one optional field to any builder. Most other reports are thin
 * static wrappers that hand their arguments to GameDetailEventLogger unchanged. Only the
 * @JvmStatic members can be called from Java as static methods; track and appendQualityLevel need
 * the object instance there.
 */
package com.bd.ad.v.game.center.gamedetail.logic

import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.gamedetail.GameDetailEventLogger
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel
import com.bd.ad.v.game.center.model.GameSummaryBean

/**
 * Review events: the quality level field and the menu actions on reviews and replies.
 */
object ReviewEventTracker {

    /** Adds quality_level when it is to be reported, and returns the same builder. */
    fun appendQualityLevel(needReportQuality: Boolean, qualityLevel: Int, builder: EventTracker.EventBuilder): EventTracker.EventBuilder {
        // With needReportQuality false the builder comes back unchanged, so callers can chain the
        // result either way.
        if (needReportQuality) {
            builder.put("quality_level", qualityLevel)
        }
        return builder
    }

    /** A menu action on a review or reply of the game. */
    fun track(userId: Long?, id: String, type: String, game: GameSummaryBean?, action: String,
              tabName: String?, quality: Int?, fromList: Boolean) {
        // Passing null as commentId leaves the comment_id key out of the event.
        track(userId, id, null, type, game, action, tabName, quality, fromList)
    }

    /** The same, with the review's string comment id. */
    fun track(userId: Long?, id: String, commentId: String?, type: String, game: GameSummaryBean?, action: String,
              tabName: String?, quality: Int?, fromList: Boolean) {
        // uuid, type, action and position are always put; position is "list" when fromList is true
        // and "detail" otherwise.
        val builder = EventTracker.create().event("comment_menu_action")
            .put("uuid", id)
            .put("type", type)
            .put("action", action)
            .put("position", if (fromList) "list" else "detail")
        // Each optional value is added only when non-null, so a missing one leaves its key out
        // instead of sending null.
        userId?.let { builder.put("passport_uid", it) }
        commentId?.let { builder.put("comment_id", it) }
        tabName?.let { builder.put("tab_name", it) }
        game?.let {
            builder.put("game_id", it.id).put("game_name", it.name).put("pkg_name", it.packageName)
        }
        // A given quality goes through appendQualityLevel with true, so it is always written: a
        // quality of 3 becomes quality_level=3.
        quality?.let { appendQualityLevel(true, it, builder) }
        // Unlike the other events here, this one adds base, device and network parameters and ends
        // with track rather than send.
        builder.addBaseParams().addDeviceParams().addNetworkParams().track()
    }

    // The detail and review screens' events; each is the same event of GameDetailEventLogger.

    @JvmStatic
    fun reportReviewEntranceClick(position: String, gameId: Long, gameName: String?, pkgName: String?, type: String) =
        GameDetailEventLogger.logCommentEntranceClick(position, gameId, gameName, pkgName, type)

    @JvmStatic
    fun reportReviewEntranceShow(position: String, gameId: Long, gameName: String?, pkgName: String?, type: String) =
        GameDetailEventLogger.logCommentEntranceShow(position, gameId, gameName, pkgName, type)

    @JvmStatic
    fun reportReviewPageShow(position: String?, gameId: Long, gameName: String?, pkgName: String?, type: String?) =
        GameDetailEventLogger.logCommentPageShow(position, gameId, gameName, pkgName, type)

    /**
     * The review page enter report is sent as the logger's review dialog show event, with only the
     * game id and package name.
     */
    @JvmStatic
    fun reportReviewPageEnter(gameId: Long, pkgName: String?) = GameDetailEventLogger.logReviewDialogShow(gameId, pkgName)

    @JvmStatic
    fun reportRelevantShow(logInfo: GameLogInfo?) = GameDetailEventLogger.logRelevantGameShow(logInfo)

    @JvmStatic
    fun reportScroll(logInfo: GameLogInfo?, isManual: Boolean) = GameDetailEventLogger.logDetailPageScroll(logInfo, isManual)

    /**
     * Page and video durations are passed through unchanged, in seconds.
     */
    @JvmStatic
    fun reportStay(logInfo: GameLogInfo?, pageSeconds: Long, videoSeconds: Long) =
        GameDetailEventLogger.logDetailPageDuration(logInfo, pageSeconds, videoSeconds)

    @JvmStatic
    fun reportTab(event: String, mode: String) = GameDetailEventLogger.logModeEvent(event, mode)

    @JvmStatic
    fun reportCommentTab(event: String, mode: String, game: GameDetailBean?) =
        GameDetailEventLogger.logGameDetailEvent(event, mode, game)

    @JvmStatic
    fun reportCommunityEntrance(event: String, communityId: String?, gameId: Long, gameName: String?) =
        GameDetailEventLogger.logCommunityFollow(event, communityId, gameId, gameName)

    /**
     * rateUnchanged, score and clickType pass through as given, in the same order the logger takes
     * them.
     */
    @JvmStatic
    fun reportPublishClick(channelId: String?, comment: String?, gameId: Long, gameName: String?, pkgName: String?,
                           position: String?, rateUnchanged: Boolean, score: Int, clickType: String?) =
        GameDetailEventLogger.logCommentSendClick(channelId, comment, gameId, gameName, pkgName, position, rateUnchanged, score, clickType)

    /** The send result without selected tags. */
    @JvmStatic
    fun reportPublishResult(channelId: String?, result: String, errorCode: String?, errorMsg: String?, comment: String?,
                            commentId: String?, gameId: Long, gameName: String?, pkgName: String?, position: String?,
                            rateUnchanged: Boolean, score: Int, clickType: String?) =
        GameDetailEventLogger.logCommentSendResult(channelId, result, errorCode, errorMsg, comment, commentId, gameId,
            gameName, pkgName, position, rateUnchanged, score, clickType, null)

    /** A submitted review with no selected tags and no publish body. */
    @JvmStatic
    fun reportReviewSubmit(position: String?, btnText: String?, rate: String, score: Int, comment: String,
                           review: GameReviewModel.ReviewBean, extra: Map<String, String>?) =
        GameDetailEventLogger.logSubmitReview(position, btnText, rate, score, comment, null, review, extra, null, null)

    /** A rating sent without text. */
    @JvmStatic
    fun reportScoreOnly(position: String, gameId: Long, gameName: String?, pkgName: String?, type: String?) {
        // A null game name, package or type is put as it is, and the event goes out with send and
        // no base parameters.
        EventTracker.create().event("comment_score_only")
            .put("position", position)
            .put("game_id", gameId)
            .put("game_name", gameName)
            .put("pkg_name", pkgName)
            .put("type", type)
            .send()
    }

    /** An event on the review detail screen, about the review or one of its replies. */
    @JvmStatic
    fun report(event: String, review: GameReviewModel.ReviewBean?, reply: ReviewReplyModel.ReplyBean?, game: GameSummaryBean?) {
        // tab_name is fixed to comment_detail for every event sent through this method.
        val builder = EventTracker.create().event(event)
            .put("tab_name", "comment_detail")
        // A review always adds both comment_id and its quality_level, unlike track, which adds
        // quality only when given. A review and a reply can both be present in one event.
        review?.let { builder.put("comment_id", it.id).put("quality_level", it.quality_level) }
        reply?.let { builder.put("reply_id", it.id) }
        game?.let { builder.put("game_id", it.id).put("game_name", it.name).put("pkg_name", it.packageName) }
        builder.send()
    }
}
