package com.bd.ad.v.game.center.ad.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 启动器广告配置
 */
@Parcelize
data class HomeLauncherAdConfig(
    @SerializedName("show_ad")
    val showAd: Boolean = false,
    @SerializedName("ad_slot_id")
    val adSlotId: String? = "",
    @SerializedName("max_num")
    val maxNum: Int? = -1,
) : Parcelable
