package com.bd.ad.v.game.center.ad.model

import android.os.Parcelable
import com.bd.ad.v.game.center.ad.bean.GameLoadingAdSlot
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 【全局开关】全局启动台对应多个厂商广告的配置
 */
@Parcelize
data class GlobalLoadingAd(
    /**
     *广告停留时间，单位ms
     */
    @SerializedName("stay_milliseconds")
    var staySeconds: Long?,
    /**
     * 除工具类APP外是否常驻[全局加载图]
     */
    @SerializedName("is_stay")
    var isStay: Boolean?,
    /**
     *判断网速极好的 APK size 下限，单位字节
     */
    @SerializedName("apk_size_for_judge_speed")
    var apkSizeMin: Int = 0,
    /**
     * 并发预拉的最大数量
     */
    @SerializedName("preload_max_count")
    var preloadMaxCount: Int = 1,
    /**
     * 拉取能力：1可拉取  0停拉
     */
    @SerializedName("pre_loading")
    var preLoading: Boolean? = null,
    /**
     * 对应的广告位
     */
    @SerializedName("ad_slots")
    val adSlots: List<GameLoadingAdSlot>? = null,
) : Parcelable
