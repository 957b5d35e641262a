/*
 * Holds the video-tab ad configuration and answers style and readiness queries from it.
 * applyConfig stores the raw config, then copies showStyle, adSlotId and adGap only when the
 * config enables ads, has a gap and names a style, and finally rebuilds VideoTabAdProvider's
 * delegate. The style predicates and isAdReady read the copied fields, while getStatusText reads
 * the stored config, so after a rejected config the stored config changes while the copied fields
 * keep their earlier values.
 */
package com.bd.ad.v.game.center.ad.videotab

import android.text.TextUtils
import com.bd.ad.core.log.AdLogger
import com.bd.ad.game.center.ad.HomeAdManager
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.model.VideoTabAdConfig
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 视频Tab广告设置
 */
object VideoTabAdSettings {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val TAG = "msdk_ad_log-DTabConfig"

    private var config: VideoTabAdConfig? = null

    private var adSlotId: String = ""
    /**
     * Used until a valid config arrives; afterwards it holds the configured gap, raised to 4 when
     * below 1.
     */
    private var adGap: Int = 7
    // 展示样式，由配置下发
    private var showStyle: String? = null

    fun getAdSlotId(): String = adSlotId
    
    fun getAdGap(): Int = adGap
    fun applyConfig(config: VideoTabAdConfig?) {

        if (PatchProxy.proxy(
                arrayOf(config),
                this,
                changeQuickRedirect,
                false,
                5309
            ).isSupported
        ) {
            return
        }

        AdLogger.info("video_feed","showAd=${config?.showAd}, adGap=${config?.adGap}, showStyle=${config?.showStyle}")

        // The config is kept even when the checks below reject it, so getStatusText and isAdReady
        // see its showAd flag.
        this.config = config

        // A rejected config leaves showStyle, adSlotId and adGap at their previous values and
        // skips initProvider.
        if (config?.showAd != true || config.adGap == null || TextUtils.isEmpty(config.showStyle)) {
            return
        }

        this.showStyle = config.showStyle ?: "1"
        this.adSlotId = config.adSlotId ?: ""
        // Example: adGap 0 or -2 becomes 4, adGap 10 stays 10.
        this.adGap = if (config.adGap!! < 1) 4 else config.adGap!!

        // 开关打开时按展示样式使用固定广告位
        if (AdServiceFacade.isTestAppId()) {
            if (this.showStyle.equals("1") || this.showStyle.equals("2")) {
                adSlotId = "<video_tab_draw_slot_id>"
            } else if (this.showStyle.equals("3")) {
                adSlotId = "<video_tab_feed_slot_id>"
            }
        }

        // Must run after the fields above are set, since the provider picks its delegate from
        // showStyle.
        VideoTabAdProvider.initProvider()
    }

    fun isAdReady(): Boolean {

        val res = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                5312)
        if (res.isSupported) {
            return res.result as Boolean
        }

        // A new device never gets video-tab ads, whatever the config says.
        if (HomeAdManager.getInstance().isNewDevice) {
            return false
        }

        // Example: showAd true, slot set and style "4" gives false because no style predicate
        // matches.
        return config?.showAd == true
                && TextUtils.isEmpty(adSlotId).not()
                && TextUtils.isEmpty(showStyle).not()
                && (isStyle1Or2() || isStyle3())
    }

    fun isStyle1Or2(): Boolean {

        val res = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                5308,
            )
        if (res.isSupported) {
            return res.result as Boolean
        }

        // String?.equals accepts null, so with no style set every style predicate returns false.
        return showStyle.equals("1") || showStyle.equals("2")
    }

    fun isStyle3(): Boolean {

        val res = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                5310,
            )
        if (res.isSupported) {
            return res.result as Boolean
        }

        return showStyle.equals("3")
    }

    fun isStyle1Or3(): Boolean {

        val res = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                5311,
            )
        if (res.isSupported) {
            return res.result as Boolean
        }


        return showStyle.equals("1") || showStyle.equals("3")
    }

    fun isStyle2(): Boolean {

        val res = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                5306
            )
        if (res.isSupported) {
            return res.result as Boolean
        }


        return showStyle.equals("2")
    }

    fun getStatusText(): String {
        val res = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                5307
            )
        if (res.isSupported) {
            return res.result as String
        }

        // Gives a failure reason for reports: the config state when it blocks ads, otherwise the
        // current slot id, which may be empty.
        return when {
            config == null -> "no setting"
            config?.showAd != true -> "showAd False"
            else -> adSlotId
        }
    }
}
