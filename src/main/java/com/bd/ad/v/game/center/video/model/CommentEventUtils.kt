/*
 * Builds an analytics event for a video comment from a CommentEntryBean: a group id and the
 * "video" group type, then optional game, tab and channel fields, then report data handed on to
 * the builder. The builder is returned without being sent, so callers can add more fields first.
 */
package com.bd.ad.v.game.center.video.model

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object CommentEventUtils {
    @JvmStatic
    fun buildCommentEvent(eventName: String, entryBean: CommentEntryBean): EventTracker.EventBuilder {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(eventName, entryBean), null, changeQuickRedirect, true, 32099)
        if (proxyResult.isSupported) {
            return proxyResult.result as EventTracker.EventBuilder
        }

        // group_id and group_type go on every event, but the fields below are put only when
        // present, so a missing game name leaves out the game_name key entirely rather than
        // sending an empty value.
        val eventRet = EventTracker.EventBuilder().eventName(eventName)
                .put("group_id", entryBean.threadId)
                .put("group_type", "video")
        if (entryBean.gameId != null) {
            eventRet.put("game_id", entryBean.gameId)
        }
        if (!entryBean.gameName.isNullOrEmpty()) {
            eventRet.put("game_name", entryBean.gameName)
        }
        if (!entryBean.tabName.isNullOrEmpty()) {
            eventRet.put("tab_name", entryBean.tabName)
        }
        val channelId = entryBean.channelId
        if (channelId != null) {
            eventRet.put("video_channel_id", channelId)
        }
        eventRet.putFakeGameReportInfo(entryBean.fakeGameReportInfo)
        eventRet.putReports(entryBean.reports)
        return eventRet
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
