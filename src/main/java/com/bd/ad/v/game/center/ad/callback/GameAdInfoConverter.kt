/*
 * Converts an IaaGameAdConfigBean into a GameAdInfo for one of two slot kinds, chosen by
 * substrings in bean.type. buildTimeAdInfo reads bean.time and keeps only the first ad slot.
 * buildAmbientAdInfo reads bean.ambient and walks every slot. Both turn each kept slot into a
 * brief entry through toBriefInfo and toVideoInfo, copy ad_config values over zero or false
 * defaults, record SystemClock.elapsedRealtime() and tag the result with resolveAdType. The object
 * keeps no state, so the builders can be called in any order.
 */
package com.bd.ad.v.game.center.ad.callback

import android.os.SystemClock
import com.bd.ad.mira.ad.model.AdImageInfo
import com.bd.ad.mira.ad.model.AdVideoInfo
import com.bd.ad.mira.ad.model.GameAdBriefInfo
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.mira.ad.model.SkipAdPrompt
import com.bd.ad.v.game.center.ad.bean.IaaGameAdConfigBean
import com.bd.ad.v.game.center.ad.settings.IAdSetting
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.news.common.settings.f

/**
 * 将 [IaaGameAdConfigBean] 转换为 [GameAdInfo] 的转换器。
 */
object GameAdInfoConverter {

    @JvmStatic
    fun buildTimeAdInfo(bean: IaaGameAdConfigBean?, reportTime: Long): GameAdInfo? {
        if (bean == null) return null
        val type = bean.type
        // Returns null when type is null or lacks the substring "time", for example "ambient"
        // alone. A missing time section on the next line also gives null.
        if (type == null || !type.contains("time")) return null
        val timeSlot = bean.time ?: return null

        var videoInfo: AdVideoInfo? = null
        var imgList: MutableList<AdImageInfo>? = null

        var briefList = ArrayList<GameAdBriefInfo>()
        val adSlots = timeSlot.ad_slots
        // Only index 0 of ad_slots is read and later slots are dropped. A null or empty list
        // leaves briefList empty and both image and video info null.
        if (adSlots != null && adSlots.size > 0) {
            val bannerSlot = adSlots[0]

            briefList.add(toBriefInfo(bannerSlot))

            // Style 1 slots also fill image and video info. Any other style only adds the brief
            // entry.
            if (bannerSlot.ad_slot_style == 1) {
                // 素材广告辅助信息
                val imageBean = bannerSlot.image
                if (imageBean != null) {
                    val imageInfo = AdImageInfo(
                        id = 1,
                        url = imageBean.url,
                        heightRate = imageBean.height_rate,
                        widthRate = imageBean.width_rate,
                        0f,
                        0f
                    )
                    // imgList stays null unless the first slot is style 1 and has an image.
                    // Consumers can get null here, while the ambient builder gives an empty list
                    // in the same case.
                    imgList = ArrayList()
                    imgList.add(imageInfo)
                }

                val positionBean = bannerSlot.position
                if (positionBean != null) {
                    // videoInfo is set only for style 1 with a position. A missing position leaves
                    // it null, whereas toVideoInfo would give all zeros.
                    videoInfo = AdVideoInfo(
                        heightRate = positionBean.height_rate,
                        widthRate = positionBean.width_rate,
                        xAxisRate = positionBean.x_axis_rate,
                        yAxisRate = positionBean.y_axis_rate
                    )
                }
            }
        }

        // These defaults stand when ad_config is absent: sku 0, both flags false, no prompt and a
        // preload delay of 0.
        var skipAdCouponSkuId = 0
        var isAbandonSkipAd = false
        var isInitBannerAd = false
        var promptInfo: SkipAdPrompt? = null
        var timeAdPreloadDelay = 0

        val adConfig = timeSlot.ad_config
        if (adConfig != null) {
            skipAdCouponSkuId = adConfig.skip_ad_coupon_sku_id
            isAbandonSkipAd = adConfig.isAbandon_skip_ad
            isInitBannerAd = adConfig.isIs_init_banner_ad
            timeAdPreloadDelay = adConfig.time_ad_preload_delay

            val promptBean = adConfig.prompt
            if (promptBean != null) {
                promptInfo = SkipAdPrompt(
                    gravity = promptBean.gravity,
                    x = promptBean.x,
                    y = promptBean.y,
                    countdown = promptBean.countdown,
                    content = promptBean.content
                )
            }
        }

        // keep_bottoms is passed on only when isUseKeepBottomFun is true. Otherwise keepBottomList
        // is null.
        val isUseKeepBottom = f.a(IAdSetting::class.java).isUseKeepBottomFun

        // localElapsedRealtimeMs is read at conversion time from the elapsed-since-boot clock,
        // which does not jump when the wall clock is changed.
        return GameAdInfo(
            adSlotList = briefList,
            imageInfo = imgList,
            reportTime = reportTime,
            skuId = skipAdCouponSkuId,
            videoInfo = videoInfo,
            skipAdPrompt = promptInfo,
            abandonSkipAd = isAbandonSkipAd,
            isInitBannerAd = isInitBannerAd,
            timeLft = timeSlot.time_left,
            adSerial = timeSlot.ad_serial,
            timeDeviation = timeSlot.time_deviation,
            token = timeSlot.token,
            localElapsedRealtimeMs = SystemClock.elapsedRealtime(),
            adType = resolveAdType(bean),
            isTime = true,
            timeAdPreloadDelay = timeAdPreloadDelay,
            keepBottomList = if (isUseKeepBottom) bean.keep_bottoms else null,
            isHaveGame = bean.isIs_have_game()
        )
    }

    @JvmStatic
    fun buildAmbientAdInfo(bean: IaaGameAdConfigBean?): GameAdInfo? {
        if (bean == null) return null
        val type = bean.type
        // The same gate as the time builder applies, but it tests the substring "ambient" and
        // needs a non-null ambient section.
        if (type == null || !type.contains("ambient")) return null
        val ambientSlot = bean.ambient ?: return null

        var videoInfo: AdVideoInfo? = null
        // imgList starts empty, so the result carries an empty list rather than null when no slot
        // supplies an image.
        var imgList = mutableListOf<AdImageInfo>()

        var briefList = ArrayList<GameAdBriefInfo>()

        val adSlots = ambientSlot.ad_slots

        if (adSlots != null && adSlots.size > 0) {
            // Every slot is converted in order. With two style-1 slots that both have images,
            // imgList gets two entries, each with id 1. videoInfo ends up taken from the last
            // style-1 slot that has a position.
            adSlots.forEach { bannerSlot ->

                briefList.add(toBriefInfo(bannerSlot))

                if (bannerSlot.ad_slot_style == 1) {
                    // 素材广告辅助信息
                    val imageBean = bannerSlot.image
                    if (imageBean != null) {
                        val imageInfo = AdImageInfo(
                            id = 1,
                            url = imageBean.url,
                            heightRate = imageBean.height_rate,
                            widthRate = imageBean.width_rate,
                            0f,
                            0f
                        )
                        imgList.add(imageInfo)
                    }

                    val positionBean = bannerSlot.position
                    if (positionBean != null) {
                        videoInfo = AdVideoInfo(
                            heightRate = positionBean.height_rate,
                            widthRate = positionBean.width_rate,
                            xAxisRate = positionBean.x_axis_rate,
                            yAxisRate = positionBean.y_axis_rate
                        )
                    }
                }
            }
        }

        // If ad_config is missing, these zero and false values go into the result.
        var skipAdCouponSkuId = 0
        var isAbandonSkipAd = false
        var isInitBannerAd = false
        var bannerSlideInterval = 0

        val adConfig = ambientSlot.ad_config
        if (adConfig != null) {
            skipAdCouponSkuId = adConfig.skip_ad_coupon_sku_id
            isAbandonSkipAd = adConfig.isAbandon_skip_ad
            isInitBannerAd = adConfig.isIs_init_banner_ad
            bannerSlideInterval = adConfig.banner_slide_interval
        }

        // Either setting flag enables keep_bottoms here. This path therefore passes keep_bottoms
        // in more cases than the time path, which checks only isUseKeepBottomFun.
        val isUseKeepBottom =
            (f.a(IAdSetting::class.java).isUseKeepBottomFun || f.a(
                IAdSetting::class.java
            ).isBannerUseKeepBottomFun)
        VLog.d("isUseKeepBottom", "isUseKeepBottom = $isUseKeepBottom")

        // The result has no reportTime, prompt, token or timing fields, and isTime is false.
        // bannerIntervalTime carries banner_slide_interval instead.
        return GameAdInfo(
            adSlotList = briefList,
            imageInfo = imgList,
            skuId = skipAdCouponSkuId,
            videoInfo = videoInfo,
            abandonSkipAd = isAbandonSkipAd,
            isInitBannerAd = isInitBannerAd,
            localElapsedRealtimeMs = SystemClock.elapsedRealtime(),
            adType = resolveAdType(bean),
            isTime = false,
            bannerIntervalTime = bannerSlideInterval,
            keepBottomList = if (isUseKeepBottom) bean.keep_bottoms else null,
            isHaveGame = bean.isIs_have_game()
        )
    }

    /**
     * 从配置 bean 的 type 中提取广告类型：
     *   0=未知, 1=时段广告, 2=常驻广告, 3=复合广告(时段+常驻)
     */
    @JvmStatic
    fun resolveAdType(bean: IaaGameAdConfigBean?): Int {
        // A null bean or null type maps to 0, so the builders can call this after their own checks
        // without a separate guard.
        if (bean == null || bean.type == null) return 0
        val hasTime = bean.type!!.contains("time")
        val hasAmbient = bean.type!!.contains("ambient")
        // Matching is by substring. A type of "time,ambient" sets both flags and gives 3.
        // "ambient" gives 2. "other" gives 0.
        return when {
            hasTime && hasAmbient -> 3 // 复合广告
            hasTime -> 1
            hasAmbient -> 2
            else -> 0
        }
    }

    /**
     * codeId is ad_slot_id turned into a string. position is never null, because toVideoInfo
     * always returns an object.
     */
    private fun toBriefInfo(bean: IaaGameAdConfigBean.AdSlotsBean): GameAdBriefInfo {
        return GameAdBriefInfo(
            adType = bean.ad_slot_style,
            codeId = bean.ad_slot_id.toString(),
            position = toVideoInfo(bean.position)
        )
    }

    private fun toVideoInfo(bean: IaaGameAdConfigBean.AdSlotsBean.PositionBean?): AdVideoInfo {
        // A null position becomes an all-zero AdVideoInfo, so every brief entry carries a position
        // even when the slot has none.
        return if (bean == null) AdVideoInfo(0f, 0f, 0f, 0f) else {
            AdVideoInfo(
                heightRate = bean.height_rate,
                widthRate = bean.width_rate,
                xAxisRate = bean.x_axis_rate,
                yAxisRate = bean.y_axis_rate
            )
        }
    }

}
