/*
 * Forwards lists of tracking URLs for an ad creative to the tracker SDK, but only when the list is
 * non-empty and the config switch is on. sendTrack derives hasLogExtra from logExtra and fills zid
 * with -1 and zip with null. It then delegates to sendTrackWithExtra, which runs both checks
 * before building the request.
 */
package com.raltavan.report

import android.text.TextUtils
import com.v.raltavan.config.AdConfig2
import com.v.raltavan.util.TrackSDKHelper
import org.json.JSONObject

/**
 * 转化追踪链接上报器
 *
 * 在开关开启后，才进行转化链接上报。
 */
internal object AdTrackReporter {

    /**
     * The switch is read once on first access and cached for the object's lifetime, so later
     * changes to the config are not seen.
     */
    private val enabledLazy: Boolean by lazy {
        AdConfig2.isEnabled()
    }

    /** 开关是否开启*/
    fun isEnabled(): Boolean {
        return isEnabledFromConfig()
    }

    /** 发送链接*/
    fun sendTrack(
        trackLabel: String, list: List<String>?, creativeId: Long, logExtra: String?
    ) {
        // For example, a logExtra of "" or null gives hasLogExtra false.
        sendTrackWithExtra(
            trackLabel = trackLabel,
            list = list,
            creativeId = creativeId,
            logExtra = logExtra,
            hasLogExtra = !TextUtils.isEmpty(logExtra),
            zid = -1,
            zip = null
        )
    }

    /** 发送链接*/
    fun sendTrackWithExtra(
        trackLabel: String,
        list: List<String>?,
        creativeId: Long,
        logExtra: String?,
        hasLogExtra: Boolean,
        zid: Long,
        zip: JSONObject?
    ) {
        // 链接列表为空时，直接返回
        if (validateUrlList(list) == null) return
        // 开关关闭，不做后续操作。
        if (!isEnabled()) return
        // sdk 参数组装
        val param = com.bytedance.android.ad.adtracker.e.b_2.p()
            .a(creativeId)
            .a(list)
            .a(logExtra)
            .a(hasLogExtra)
            .b(zid)
            .b(trackLabel)
            .a(zip)
            .a()
        // 上报
        TrackSDKHelper.getTrackerSDK().a(param)
    }


    // region 参数验证

    /** 列表非空时返回 true，否则返回 null */
    private fun validateUrlList(urlList: List<String>?): Boolean? = if (urlList.isNullOrEmpty()) null else true

    // endregion


    // region 开关

    private fun isEnabledFromConfig() = enabledLazy

    // endregion
}
