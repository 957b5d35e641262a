package com.bd.ad.game.center.ad

import com.bd.ad.v.game.center.ad.settings.IAdSetting
import com.bytedance.news.common.settings.f

/**
 * The keep-bottom experiment group: 2 when the settings turn on the YLH keep-bottom ads, else 1.
 */
object KeepBottomAbHelper {
    val abGroup: Int
        get() = if (f.a(IAdSetting::class.java)?.isUseKeepBottomFun == true) 2 else 1
}
