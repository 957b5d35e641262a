/*
 * Reports video ad playback events to EventTracker under the VideoEventReport category. Each event
 * carries the tag, log_extra, creative id as value, an is_ad_event flag and a category, merged
 * with the caller's data. play and play_over also hand the creative's track URL lists to
 * AdTrackReporter, which still applies its own switch and empty-list checks; play_break and
 * play_failed only send the event. Every method wraps its work in runCatching, so failures are
 * silently discarded.
 */
package com.raltavan.report

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.v.raltavan.model.AdInfo
import org.json.JSONObject

object VideoTrackReporter {

    /**
     * 上报视频播放事件
     */
    @JvmStatic
    fun reportPlay(tag: String, payLoad: AdInfo.PayLoad?, data: JSONObject?) {
        // Shortcut that marks the play event as an ad event in the umeng category.
        sendPlayEvent(tag, true, "umeng", payLoad, data)
    }

    /**
     *
     * 上报视频播放事件，并上报播放转化链接
     *
     * @param tag 事件标签
     * @param isAdEvent 是否广告事件
     * @param category 事件类型，如 umeng
     * @param payLoad 广告本身
     * @param data 一些额外数据
     *
     */
    @JvmStatic
    fun sendPlayEvent(
        tag: String,
        isAdEvent: Boolean,
        category: String,
        payLoad: AdInfo.PayLoad?,
        data: JSONObject?
    ) {
        // The runCatching result is ignored, so an exception from the report or from the !! below
        // ends the call without reaching the caller. The event is reported before the track
        // request, so a failure while tracking does not stop the event report.
        runCatching {
            EventTracker.builder()
                .event("play")
                .put("tag",tag)
                .put("log_extra", payLoad?.log_extra)
                .put("value", payLoad?.ad_data?.creative_id)
                .put("is_ad_event", if (isAdEvent) "1" else "0")
                .put("category",category)
                .params(data)
                .category("VideoEventReport")
                .report()
            val url = payLoad?.ad_data?.video_info?.play_track_url_list
            VLog.d("tag_track","play track  createID=${payLoad?.ad_data?.creative_id} and  ${url}")
            // An empty list passes this check but is then dropped by AdTrackReporter.
            if (payLoad != null && url != null) {
                AdTrackReporter.sendTrack(
                    "play",
                    url,
                    payLoad.ad_data!!.creative_id,
                    payLoad.log_extra
                )
            }
        }
    }


    @JvmStatic
    fun reportPlayOver(
        tag: String,
        isAdEvent: Boolean,
        category: String,
        payLoad: AdInfo.PayLoad?,
        data: JSONObject?
    ) {
        runCatching {
            EventTracker.builder()
                .event("play_over")
                .put("tag",tag)
                .put("log_extra", payLoad?.log_extra)
                .put("value", payLoad?.ad_data?.creative_id)
                .put("is_ad_event", if (isAdEvent) "1" else "0")
                .put("category",category)
                .params(data)
                .category("VideoEventReport")
                .report()

            // Uses the playover list, which is separate from the play list, and sends it under the
            // play_over label.
            val url = payLoad?.ad_data?.video_info?.playover_track_url_list
            VLog.d("tag_track","play_over createId=${payLoad?.ad_data?.creative_id} and track list is ${url}")
            if (payLoad != null && url != null) {
                AdTrackReporter.sendTrack(
                    "play_over",
                    url,
                    payLoad.ad_data!!.creative_id,
                    payLoad.log_extra
                )
            }

        }
    }

    @JvmStatic
    fun reportPlayBreak(
        tag: String,
        isAdEvent: Boolean,
        category: String,
        payLoad: AdInfo.PayLoad?,
        data: JSONObject?
    ) {
        // Breaks send no track URLs.
        runCatching {
            EventTracker.builder()
                .event("play_break")
                .put("tag",tag)
                .put("log_extra", payLoad?.log_extra)
                .put("value", payLoad?.ad_data?.creative_id)
                .put("is_ad_event", if (isAdEvent) "1" else "0")
                .put("category",category)
                .params(data)
                .category("VideoEventReport")
                .report()
        }
    }

    @JvmStatic
    fun reportPlayFailed(
        tag: String,
        payLoad: AdInfo.PayLoad?,
        data: JSONObject?
    ) {
        runCatching {
            // Unlike the other methods, is_ad_event is always "1" and the category is always
            // umeng.
            EventTracker.builder()
                .event("play_failed")
                .put("tag",tag)
                .put("log_extra", payLoad?.log_extra)
                .put("value", payLoad?.ad_data?.creative_id)
                .put("is_ad_event", "1")
                .put("category","umeng")
                .params(data)
                .category("VideoEventReport")
                .report()
        }
    }
}
