/*
 * Builds analytics events for video items, bullet screens and video channels on top of
 * EventTracker's builder, and reports channel stay and channel switch events. The create methods
 * return a builder that is not yet ended, so callers can add params before calling end().report();
 * the report methods end and report on their own. Two pieces of singleton state link the calls.
 * reportChannelStay does nothing until markStartTime has run. setChannelBarClick marks only the
 * next reportChannelSwitch as a bar click.
 */
package com.bd.ad.v.game.center.video.analytics

import android.os.SystemClock
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.event.EventTracker.EventBuilder
import com.bd.ad.v.game.center.video.model.BulletScreenBean
import com.bd.ad.v.game.center.video.model.VideoChannelBean
import com.bd.ad.v.game.center.video.model.VideoInfoBean

object VideoEventTracker {
    // 频道停留计时的起点，为 0 时不上报停留时长
    private var startTime: Long = 0
    /**
     * Set through setChannelBarClick and read by the next reportChannelSwitch, which always resets
     * it to false.
     */
    private var channelBarClick = false

    fun setChannelBarClick(extraValue: Boolean) {
        channelBarClick = extraValue
    }

    fun createVideoEvent(
        eventName: String,
        bean: VideoInfoBean?,
        source: Int,
        fromGroupId: Long
    ): EventBuilder {
        // Only the first game in bean.games is reported. game_tag is "1" when that list has an
        // entry, and bbs_tag is "1" when a circle is attached. With a null bean every id param is
        // null and both tags are "0".
        val event = EventTracker.builder().setEventName(eventName)
            .withDefaults().prepare()
            .setReports(bean?.reports)
            .setFakeGameReportInfo(bean?.fakeGameReportInfo)
            .param("game_id", bean?.games?.getOrNull(0)?.id)
            .param("game_name", bean?.games?.getOrNull(0)?.name)
            .param("group_id", bean?.id)
            .param("author_id", bean?.author?.sdk_open_id)
            .param(
                "game_tag",
                if (bean?.games.isNullOrEmpty()) "0" else "1"
            )
            .param(
                "bbs_tag",
                if (bean?.circle == null) "0" else "1"
            )
        // Sources 5, 1 and 4 add separate extras, and any other source adds none; fromGroupId is
        // read only for source 5.
        if (source == 5) {
            event.param("from_group_id", fromGroupId)
            event.param("from_group_type", "video")
        }

        if (source == 1) {
            event.param("tab_name", "output")
            event.param("from", "personal_homepage")
        }

        if (source == 4) {
            event.param("tab_name", "output")
            event.param("from", "host_homepage")
        }

        // Channel id and name are added only when EventContext reports the video feed as the
        // current page.
        if ("video_feed" == EventContext.pageName()) {
            event.param("video_channel_id", bean?.channelId)
            event.param("video_channel_name", bean?.channelName)
        }

        return event
    }

    fun createVideoClickEvent(
        eventName: String,
        bean: VideoInfoBean?,
        source: Int,
        fromGroupId: Long,
        click: String,
        screenPageType: String,
        screenType: String
    ): EventBuilder {
        // Uses the same base params and source handling as createVideoEvent, plus the three
        // click-context strings as given.
        val event = EventTracker.builder().setEventName(eventName)
            .withDefaults().prepare()
            .setReports(bean?.reports)
            .setFakeGameReportInfo(bean?.fakeGameReportInfo)
            .param("game_id", bean?.games?.getOrNull(0)?.id)
            .param("game_name", bean?.games?.getOrNull(0)?.name)
            .param("group_id", bean?.id)
            .param("author_id", bean?.author?.sdk_open_id)
            .param(
                "game_tag",
                if (bean?.games.isNullOrEmpty()) "0" else "1"
            )
            .param(
                "bbs_tag",
                if (bean?.circle == null) "0" else "1"
            )
            .param("click", click)
            .param("screen_page_type", screenPageType)
            .param("screen_type", screenType)
        if (source == 5) {
            event.param("from_group_id", fromGroupId)
            event.param("from_group_type", "video")
        }

        if (source == 1) {
            event.param("tab_name", "output")
            event.param("from", "personal_homepage")
        }

        if (source == 4) {
            event.param("tab_name", "output")
            event.param("from", "host_homepage")
        }

        if ("video_feed" == EventContext.pageName()) {
            event.param("video_channel_id", bean?.channelId)
            event.param("video_channel_name", bean?.channelName)
        }

        return event
    }

    fun createBulletScreenEvent(
        eventName: String,
        bean: VideoInfoBean?,
        bulletScreen: BulletScreenBean?,
        source: Int,
        fromGroupId: Long
    ): EventBuilder {
        // Unlike the other video builders, this one adds group_type and no fake game report info.
        // The bullet screen's id and author are added even when bean is null.
        val event = EventTracker.builder().setEventName(eventName)
            .withDefaults().prepare()
            .setReports(bean?.reports)
            .param("game_id", bean?.games?.getOrNull(0)?.id)
            .param("game_name", bean?.games?.getOrNull(0)?.name)
            .param("group_id", bean?.id)
            .param("group_type", "video")
            .param("author_id", bean?.author?.sdk_open_id)
            .param(
                "game_tag",
                if (bean?.games.isNullOrEmpty()) "0" else "1"
            )
            .param(
                "bbs_tag",
                if (bean?.circle == null) "0" else "1"
            )
            .param("bulletscreen_id", bulletScreen?.id)
            .param("bulletscreen_author_id", bulletScreen?.author?.sdk_open_id)

        if (source == 5) {
            event.param("from_group_id", fromGroupId)
            event.param("from_group_type", "video")
        }

        // Here sources 1 and 4 share tab_name and get no "from" param, and on the video feed only
        // the channel id is added.
        if (source == 1 || source == 4) {
            event.param("tab_name", "output")
        }

        if ("video_feed" == EventContext.pageName()) {
            event.param("video_channel_id", bean?.channelId)
        }

        return event
    }

    /**
     * Returns null only for a null bean.
     */
    fun createChannelEvent(eventName: String, bean: VideoChannelBean?): EventBuilder? {
        if (bean == null) return null
        // type 为 1 是视频频道，2 是 H5 频道
        val event = EventTracker.builder().setEventName(eventName)
            .param("video_channel_id", bean.channelId)
            .param("channel_type", if (bean.type == 1) "video" else "h5")
            .param("video_channel_name", bean.name)
        // A type other than 1 or 2 is still labelled "h5" but gets neither a url nor game lists.
        if (bean.type == 2) {
            event.param("url", bean.url)
        } else if (bean.type == 1) {
            val gameIds = bean.gameIds
            // With a non-null gameIds list, video_channel_type is several_game for more than one
            // id and single_game otherwise, an empty list included; threadTags decide the type
            // when gameIds is null. For ids [3, 7], game_id_list becomes "3,7".
            gameIds?.let {
                event.param("video_channel_type", if (it.size > 1) "several_game" else "single_game")
                val builder = StringBuilder()
                bean.gameIds!!.forEachIndexed { index, gameId ->
                    builder.append(gameId)
                    if (index != bean.gameIds!!.size - 1) builder.append(",")
                }
                event.param("game_id_list", builder.toString())
            } ?: bean.threadTags?.let { threadTags ->
                event.param("video_channel_type", if (threadTags.size > 1) "several_video_type" else "single_video_type")
            }
            // Names are joined the same way into game_name_list, whether or not gameIds was
            // present.
            val gameNames = bean.gameNames
            if (gameNames != null) {
                gameNames.size
                val builder = StringBuilder()
                bean.gameNames!!.forEachIndexed { index, gameName ->
                    builder.append(gameName)
                    if (index != bean.gameNames!!.size - 1) builder.append(",")
                }
                event.param("game_name_list", builder.toString())
            }
        }
        return event
    }

    /**
     * elapsedRealtime is monotonic and keeps counting during sleep, so changes to the wall clock
     * do not affect the stay duration.
     */
    fun markStartTime() {
        startTime = SystemClock.elapsedRealtime()
    }

    /**
     * Duration runs from the last markStartTime, and startTime is not reset here. A mark at 10000
     * ms and a report at 25000 ms give 15000.
     */
    fun reportChannelStay(bean: VideoChannelBean?) {
        if (startTime == 0L || bean == null) return
        createChannelEvent("video_channel_stay", bean)
            ?.param("duration", SystemClock.elapsedRealtime() - startTime)
            ?.end()?.report()
    }

    fun reportChannelSwitch(bean: VideoChannelBean?, fromIndex: Int, toIndex: Int) {
        if (bean == null) return
        createChannelEvent("video_channel_show", bean)?.run {
            // A pending bar click takes precedence over the index comparison. Equal indexes count
            // as a tab click. Going from index 2 to 1 reports slide_right.
            when {
                channelBarClick -> param("method", "channel_bar_click")
                fromIndex == toIndex -> param("method", "tab_click")
                else -> param("method", if (fromIndex > toIndex) "slide_right" else "silde_left")
            }
            end().report()
        }
        // The bar-click event is sent only when the index changed, with toIndex as position.
        if (fromIndex != toIndex) {
            createChannelEvent("video_channel_bar_click", bean)?.run {
                param("channel_type", if (bean.type == 1) "video" else "h5")
                param("position", toIndex)
                param("enter_method", if (channelBarClick) "click" else "slide")
                end().report()
            }
        }
        // Cleared after both reports so one bar click affects a single switch.
        channelBarClick = false
    }
}
