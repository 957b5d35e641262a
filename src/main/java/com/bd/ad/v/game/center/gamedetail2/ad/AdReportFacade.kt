/*
 * Sends the feed detail page's ad analytics events through three reporters: AdEventReporter for a
 * final show failure, EventTracker for load timing, and AdEventBuilder for show-control decisions.
 * The functions sit in a companion object, keep no state, and can be called without an instance.
 * Each event reads the slot id, gap or timeout from AdSettings at send time, so it carries
 * whatever configuration was last applied.
 */
package com.bd.ad.v.game.center.gamedetail2.ad

import android.os.Bundle
import com.bd.ad.core.model.PositionInfo
import com.bd.ad.core.report.AdEventBuilder
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.common.base.VActivityManager

class AdReportFacade {

    companion object {

        /**
         * 上报最终展示失败
         */
        fun reportAdFail(position: Int, failReason: String) {
            val positionInfo = PositionInfo()
            positionInfo.setGPosition(position)
            // The fail reason is passed as the reason argument and again in the extras.
            AdEventReporter.reportShowFail(
                "feed_ad", "feed_detailpage", failReason, positionInfo, Bundle().apply {
                    putInt("ad_gap", AdSettings.getGap())
                    // A null slot id is reported as 0.
                    putInt("rit_id", AdSettings.getSlotId()?.toInt() ?: 0)
                    putString("fail_reason", failReason)
                    // The same text goes out as both fail_reason and fail_msg, and fail_code is
                    // always 0.
                    putString("fail_msg", failReason)
                    putInt("fail_code", 0)
                    // The position is sent as the gPosition of the PositionInfo and again as
                    // feed_rank.
                    putInt("feed_rank", position)
                    putString("ad_brand", "m")
                }
            )
        }

        /**
         * 上报同步加载超时的耗时情况
         */
        fun reportLoadTimeout(duration: Long, timeout: Boolean) {
            // set_duration is the configured limit in milliseconds, so it compares directly with
            // load_duration, which is also in milliseconds.
            EventTracker.builder().event("ad_load_timeout")
                .put("set_duration", AdSettings.getTimeout())
                .put("load_duration", duration)
                .put("is_timeout", timeout).withCommonParams()
                .source("feed_detailpage").build().send()
        }

        /**
         * 上报重复广告展示状况
         */
        fun reportRepeatAd() {
            // The cached pair supplies the brand from its second part and the title from its
            // first; with no cached ad both fields are sent as null.
            val nativeAd = NativeAdManager.getCachedAd()
            AdEventBuilder.newEvent("msdk_ad_show_control")
                .put("ad_type", "feed_ad")
                .put("ad_brand", nativeAd?.second?.brand)
                .put("m_rit_id", AdSettings.getSlotId()?.toInt() ?: 0)
                .put("ad_name", nativeAd?.first?.title)
                .put("is_preload", 1)
                .put("reason", "repeat_ad")
                .put("activity", VActivityManager.getTopActivity()?.javaClass?.simpleName)
                .withCommonParams()
                .source("feed_detailpage").build().send()
        }

        /**
         * 上报新用户24小时内不展示广告
         */
        fun reportNew24h() {
            // Unlike the repeat event, this one carries no ad or slot fields, only the reason and
            // the top activity.
            AdEventBuilder.newEvent("msdk_ad_show_control")
                .put("ad_type", "feed_ad")
                .put("reason", "new_24h")
                .put("activity", VActivityManager.getTopActivity()?.javaClass?.simpleName)
                .withCommonParams()
                .source("feed_detailpage").build().send()
        }
    }

}
