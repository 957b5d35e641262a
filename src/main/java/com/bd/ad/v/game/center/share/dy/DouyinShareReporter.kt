/*
 * Keeps share report beans in memory between the start of a Douyin share and its outcome, and
 * turns them into tracking events. A caller stores a bean with cacheReport under its share id,
 * later removes it with takeReport, and passes it to reportSubmitResult or reportShareResult.
 * Those two build an EventTracker event from the bean's common fields and let addShareParams add
 * parameters that depend on the share entrance. Because takeReport removes the entry, a cached
 * bean can be taken only once.
 */
package com.bd.ad.v.game.center.share.dy

import android.text.TextUtils
import com.bd.ad.mira.virtual.record.RecordHash
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.cutsame.report.CutSameEventTracker
import java.io.Serializable

object DouyinShareReporter {

    /**
     * The map is access-ordered because its third argument is true. Iteration runs from the least
     * to the most recently put or read entry, so the last entry is the bean touched most recently.
     */
    private val reportCache by lazy { LinkedHashMap<String, DouYinShareReportBean>(1, .75f, true) }

    fun cacheReport(shareId: String, reportBean: DouYinShareReportBean) {
        // Caching again under the same id replaces the earlier bean and moves it to the end of the
        // order.
        getReportCache()[shareId] = reportBean
    }

    /**
     * A null share id falls back to the most recently touched bean. An id that is not in the cache
     * yields null.
     */
    fun takeReport(shareId: String?): DouYinShareReportBean? =
        if (shareId != null) {
            getReportCache().remove(shareId)
        } else {
            takeLastReport()
        }

    /**
     * 拿出最后一个
     */
    private fun takeLastReport(): DouYinShareReportBean? {
        // Walks the whole map to reach its final entry. On an empty map lastItem stays null,
        // remove(null) finds nothing because the String keys are never null, and null is returned.
        var lastItem: Map.Entry<String, DouYinShareReportBean>? = null
        getReportCache().entries.forEach {
            lastItem = it
        }
        return getReportCache().remove(lastItem?.key)
    }

    fun reportSubmitResult(
        result: String,
        code: Int,
        msg: String?,
        reportBean: DouYinShareReportBean
    ) {
        val builder = EventTracker.builder()
            .event("douyin_share_submit")
            .put("result", result)
            .put("share_id", reportBean.shareId)
            .put("error_code", code)
            .put("error_msg", msg)
            .put("game_id", reportBean.gameId)
            .put("game_name", reportBean.gameName)
            .put("is_hightlights", reportBean.highLightVideo)
            .put("record_type", reportBean.recordType)
            .put("trace_id", reportBean.templateRequestId)
            .put("is_silent_record", reportBean.isSilentRecord)
        addShareParams(builder, reportBean)
            .setSource(reportBean.source)
            .setFrom(reportBean.from)
            .build().send()
    }

    fun reportShareResult(
        result: String,
        code: Int,
        subCode: Int,
        msg: String?,
        reportBean: DouYinShareReportBean
    ) {
        // Duration is in milliseconds since reportBean.shareTime. For example, a bean whose
        // shareTime is 1500 ms before now reports 1500.
        val builder = EventTracker.builder()
            .event("douyin_share_result")
            .put("result", result)
            .put("duration", System.currentTimeMillis() - reportBean.shareTime)
            .put("action", reportBean.action)
            .put("share_id", reportBean.shareId)
            .put("error_code", code)
            .put("sub_error_code", subCode)
            .put("error_msg", msg)
            .put("game_id", reportBean.gameId)
            .put("game_name", reportBean.gameName)
            .put("is_hightlights", reportBean.highLightVideo)
            .put("record_type", reportBean.recordType)
            .put("trace_id", reportBean.templateRequestId)
            .put("is_silent_record", reportBean.isSilentRecord)
        addShareParams(builder, reportBean)
            .setSource(reportBean.source)
            .setFrom(reportBean.from)
            .build().send()
    }

    private fun addShareParams(
        builder: EventTracker.EventBuilder,
        reportBean: DouYinShareReportBean
    ): EventTracker.EventBuilder {
        builder.put(
            "share_entrance",
            reportBean.shareEntrance
        )
        // Video fields are sent only for non-highlight shares, and the bean's extra goes out as
        // video_uuid.
        if (!reportBean.highLightVideo) {
            builder.put("video_uuid", reportBean.extra)
            builder.put(
                "video_duration",
                reportBean.videoDuration
            )
        }
        // For example, entrance "template" gets both videoParams and templateParams, "edit" gets
        // only videoParams, and any other entrance gets neither.
        if (TextUtils.equals(reportBean.shareEntrance, "template")
            || TextUtils.equals(reportBean.shareEntrance, "edit")
        ) {
            builder.putAll(CutSameEventTracker.videoParams)
        }
        if (TextUtils.equals(reportBean.shareEntrance, "template")) {
            builder.putAll(CutSameEventTracker.templateParams)
        }
        return builder
    }

    /**
     * Sends a standalone event that does not use the cache, with a newly created RecordHash hash
     * as video_uuid.
     */
    fun reportGameShare(gameId: Long, gameName: String, gamePkgName: String) {
        EventTracker.builder().event("douyin_game_share")
            .put("game_id", gameId)
            .put("game_name", gameName)
            .put("pkg_name", gamePkgName)
            .put("video_uuid", RecordHash.getInstance().createHash())
            .build().send()
    }

    @JvmName("reportCacheMap")
    private fun getReportCache(): LinkedHashMap<String, DouYinShareReportBean> {
        return reportCache
    }

}
