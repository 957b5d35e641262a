/*
 * Contract for the feed ad data source. It loads ads for a slot, reads report options, and submits
 * reports and dislikes for a given ad payload.
 */
package com.v.raltavan.repository

import com.v.raltavan.ad.api.MYAdSlot
import com.v.raltavan.model.AdInfo
import com.v.raltavan.model.ReportData
import org.json.JSONException

interface FeedAdRepository {
    // 获取站内信息流广告
    fun loadFeedAd(adSlot: MYAdSlot, callback: AdLoadCallback)

    // 获取站内举报配置
    fun fetchReportData(listener: ReportListener?)

    // 站内举报
    @Throws(JSONException::class)
    fun submitReport(from: String, data: ReportData?, load: AdInfo.PayLoad?)
    /**
     * @param index 对应载荷中的ad_data的filter_words数组下标
     * @param load 广告的源数据
     */
    fun submitDislike(index: Int, load: AdInfo.PayLoad?)
}
