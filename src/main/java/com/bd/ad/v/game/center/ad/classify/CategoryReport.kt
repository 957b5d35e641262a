/*
 * Sends category-tab ad tracking events against six ad slots, based on the dedup list from
 * CategoryAdCache. reportControl sends one show-control event per slot, minus deduped ads unless a
 * delayed task is pending. reportRepeatAds sends one show-fail "dedup" event per deduped ad,
 * capped by the slots left after control reports.
 */
package com.bd.ad.v.game.center.ad.classify

import android.os.Bundle
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.core.report.AdRequestReporter
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean

/**
 * 分类tab广告埋点上报
 */
object CategoryReport {

    private const val TAG = "CategoryReport "

    /**
     * 上报control埋点，默认按6个广告位上报
     */
    fun reportControl(gameInfo: ClassifyChoiceGameBean?, needDelayedTask: Boolean) {
        val context = Bundle().apply {
            putString("tag", "精选")
            putString("title", gameInfo?.title)
        }
        // 计算需要上报的次数，扣除被消重过滤的广告数量
        var needReportControlNum = if (needDelayedTask) 6 else 6 - CategoryAdCache.getAds().size
        AdLogger.info("category", "$TAG 上报 control埋点 needReportControlNum = $needReportControlNum")
        repeat(needReportControlNum) {
            AdRequestReporter.reportShowControl(
                "feed_ad",
                "category",
                "新用户首次进入分类tab",
                context
            )
        }
    }

    /**
     * 分类tab上报广告消重
     */
    fun reportRepeatAds(needReportControlNum: Int) {
        if(CategoryAdCache.getAds().isNullOrEmpty())
            return
        // Example: 4 control reports leave room for 2 dedup reports, even if 3 ads were deduped.
        var maxReportNum = 6  - needReportControlNum
        AdLogger.debug("category","广告消重，maxReportNum  = ${maxReportNum}，CategoryAdCache.mAdsRepeat = ${CategoryAdCache.getAds().size}")
        CategoryAdCache.getAds().forEach {
            if (maxReportNum <= 0)
                // This return leaves reportRepeatAds itself, because forEach is inline.
                return
            val currentDescInfo = it.second.adDescInfo
            AdLogger.debug("category","广告消重，title  = ${currentDescInfo.adTitle}")
            // The context is fixed; the ad's title is only logged, not reported.
            val context = Bundle().apply {
                putString("tag", "精选")
                putString("title", "大家在玩")
                putString("source", "分类tab")
            }
            AdEventReporter.reportShowFail(
                "feed_ad",
                "category",
                "广告消重",
                null,
                context
            )
            maxReportNum--
        }
    }
}
