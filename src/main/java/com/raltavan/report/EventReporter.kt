/*
 * Turns ad, download and error events into EventTracker reports. Most methods build a Bundle of
 * tag, log_extra, value, is_ad_event and category fields and pass it to sendBundleEvent, which
 * reports under the MYLog category. sendJsonEvent flattens a JSONObject into string params first,
 * and reportError sends an ErrorBuildInfo bundle under a fixed event name. reportDownloadEvent
 * decides which download labels are reported and under what names. The object keeps no mutable
 * state.
 */
package com.raltavan.report

import android.os.Bundle
import androidx.core.os.bundleOf
import com.bd.ad.v.game.center.base.event.EventTracker
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.download.api.model.DownloadEventModel
import com.v.raltavan.model.AdInfo
import com.v.raltavan.util.MyLog as Logger2
import org.json.JSONException
import org.json.JSONObject

object EventReporter {

    /**
     * reportDownloadEvent forwards these labels unchanged; a label outside this set is reported
     * only when it is deeplink_app_open.
     */
    private val CLICK_EVENTS = setOf(
        "click_start",
        "click_start_detail",
        "click_pause",
        "click_pause_detail",
        "click_continue",
        "click_continue_detail",
        "download_finish",
        "download_failed",
        "click_install",
        "click_install_detail",
        "install_finish",
        "install_failed",
        "click_open",
        "click_open_detail",
        "open"
    )

    private val STAY_PAGE_EVENTS = setOf(
        "stay_page"
    )

    /**
     * 发送自定义事件
     */
    fun sendBundleEvent(event: String?, params: Bundle?) {
        EventTracker.builder()
            .event(event)
            .params(params)
            .category("MYLog")
            .report()
    }

    /**
     * 发送自定义事件
     */
    fun sendJsonEvent(event: String?, jsonObject: JSONObject?) {
        // A null event name drops the call, while a null jsonObject still sends the event with no
        // params.
        event ?: return
        val ps = HashMap<String, String?>()
        if (jsonObject != null) {
            val keys: MutableIterator<String> = jsonObject.keys()
            while (keys.hasNext()) {
                val key: String = keys.next()
                // Values become their toString text, so the number 3 becomes "3" and nested
                // objects become JSON text.
                val value: Any? = jsonObject.opt(key)
                ps[key] = value?.toString()
            }
        }

        EventTracker.builder()
            .event(event)
            .params(ps)
            .category("MYLog")
            .report()
    }

    @Throws(JSONException::class)
    fun reportDownloadEvent(model: DownloadEventModel?) {
        // Events without a model or tag are dropped; the tag is also read below for the landing
        // check.
        model ?: return
        model.tag ?: return

        val logExtra = model.logExtra
        val adExtraData = model.extJson
        // Unparseable or null logExtra falls back to an empty object, so the optString reads below
        // yield empty strings instead of throwing.
        val logExtraJson = try {
            JSONObject(logExtra)
        } catch (e: Exception) {
            JSONObject()
        }

        // Copies client_scene from log_extra into the ext JSON before it is serialized into
        // ad_extra_data.
        adExtraData.put("client_scene", logExtraJson.optString("client_scene"))
        val data = bundleOf(
            "tag" to logExtraJson.optString("tag"),
            "log_extra" to logExtra,
            "value" to logExtraJson.optString("value"),
            "is_ad_event" to "1",
            "category" to "umeng",
            "ad_extra_data" to adExtraData.toString()
        )
        when {
            CLICK_EVENTS.contains(model.label) -> {
                sendBundleEvent(model.label, data)
            }
            else -> {
                // Only deeplink_app_open is remapped: a tag containing "landing", such as
                // "landing_ad", gives click_open_detail, and any other tag gives click_open. Every
                // other label is only logged at debug level.
                val event = when (model.label) {
                    "deeplink_app_open" -> if (model.tag.contains("landing")) "click_open_detail" else "click_open"
                    else -> null
                }
                if (event != null) {
                    sendBundleEvent(event, data)
                } else {
                    Logger2.logDebug("download", "label = ${model.label}")
                }
            }
        }
    }

    /**
     * 单算一个广告的针对打开应用的打点
     */
    fun reportOpenUrlApp(model: DownloadModel?) {
        // Both null models and non-ad models stop here, because in either case the comparison with
        // true fails.
        if (model?.isAd != true) return

        val logExtra = model.logExtra
        // An empty or missing log_extra ends the call, whereas reportDownloadEvent still sends
        // with an empty parsed object.
        if (logExtra.isNullOrEmpty()) return
        val logExtraJson = try {
            JSONObject(logExtra)
        } catch (e: Exception) {
            JSONObject()
        }
        // Built fresh with only client_scene, so ad_extra_data is {"client_scene":""} when
        // log_extra lacks that key.
        val adExtraData = JSONObject().apply {
            put("client_scene", logExtraJson.optString("client_scene"))
        }
        val data = bundleOf(
            "tag" to logExtraJson.optString("tag"),
            "log_extra" to logExtra,
            "value" to logExtraJson.optString("value"),
            "is_ad_event" to "1",
            "category" to "umeng",
            "ad_extra_data" to adExtraData.toString()
        )
        sendBundleEvent("open_url_app", data)
    }

    /**
     * The feed_ad tag and timeline scene are fixed here, and any JSON or bundle error is printed
     * and swallowed rather than thrown.
     */
    fun reportShow(logExtra: String, creativeId: String, showCount: Int) {
        try {
            val adExtraData = JSONObject()
            adExtraData.put("client_scene", "timeline")
            adExtraData.put("show_cnt", showCount)

            val data = bundleOf(
                "tag" to "feed_ad",
                "log_extra" to logExtra,
                "value" to creativeId,
                "is_ad_event" to "1",
                "category" to "umeng",
                "ad_extra_data" to adExtraData.toString()
            )
            sendBundleEvent("show", data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the same payload as reportShow plus a Long duration entry, so duration arrives as a
     * number while the other entries are strings.
     */
    fun reportShowOver(logExtra: String, creativeId: String, showCount: Int, duration: Long) {
        try {
            val adExtraData = JSONObject()
            adExtraData.put("client_scene", "timeline")
            adExtraData.put("show_cnt", showCount)

            val data = bundleOf(
                "tag" to "feed_ad",
                "log_extra" to logExtra,
                "value" to creativeId,
                "is_ad_event" to "1",
                "category" to "umeng",
                "ad_extra_data" to adExtraData.toString(),
                "duration" to duration
            )
            sendBundleEvent("show_over", data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 上报广告相关的事件，仅需传入事件名、广告信息
     */
    fun reportAdEvent(
        event: String,
        tag: String?,
        load: AdInfo.PayLoad?,
        extraData: String?
    ) {
        // A null tag, extraData, payload or creative id is put into the bundle as a null value
        // rather than being left out.
        val data = bundleOf(
            "tag" to tag,
            "is_ad_event" to "1",
            "category" to "umeng",
            "ad_extra_data" to extraData,
            "value" to load?.ad_data?.creative_id,
            "log_extra" to load?.log_extra
        )
        sendBundleEvent(event, data)
    }

    /**
     * 上报针对广告业务相关的数据上报，仅描述行为、动作（而非独立的状态事件）
     * @param event 事件名
     * @param load 广告
     * @param action 行为/动作
     * @param extra 额外参数，如 c_position、g_position、request_count
     */
    fun reportAdAction(
        event: String,
        load: AdInfo.PayLoad?,
        action: String?,
        extra: Map<String, Int>
    ) {
        // Keys missing from extra become null entries, and request_count is reported as
        // request_cnt. The from, source, ad_brand and ad_type values are fixed.
        val data = bundleOf(
            "from" to "home",
            "source" to "timeline",
            "action" to action,
            "ad_name" to load?.ad_data?.source,
            "ad_brand" to "m_摸摸鱼_站内",
            "ad_type" to "feed_ad",
            "c_position" to extra["c_position"],
            "g_position" to extra["g_position"],
            "rit_id" to load?.ad_data?.rit,
            "request_cnt" to extra["request_count"]
        )
        sendBundleEvent(event, data)
    }

    /**
     * 发送错误日志
     * @param errorInfo 错误日志结构体，其中errorMsg至关重要
     */
    fun reportError(errorInfo: ErrorBuildInfo) {
        EventTracker.builder()
            .event("my_custom_error")
            .params(errorInfo.toBundle())
            .category("MYLog")
            .report()
    }

    /**
     * 错误日志基础信息：
     * 1. 至关重要的errorMsg仍然是必要参数，它表明了错误的具体描述
     * 2. errorType是错误类型
     * 3. 其他参数根据具体的错误情况填写
     */
    data class ErrorBuildInfo(
        val errorMsg: String,
        val errorType: String? = null,
        val adId: Long? = null,
        val adType: String? = null,
        val adScene: Int? = null
    ) {
        companion object

        /**
         * Only error_msg is always present; each optional field is added only when non-null, and
         * adScene is stored as a String, so 2 becomes "2".
         */
        fun toBundle(): Bundle {
            return Bundle().apply {
                putString("error_msg", errorMsg)
                errorType?.let { putString("error_type", it.toString()) }
                adId?.let { putLong("ad_id", it) }
                adType?.let { putString("ad_type", it.toString()) }
                adScene?.let { putString("ad_scene", it.toString()) }
            }
        }
    }
}
