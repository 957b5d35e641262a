package com.bd.ad.v.game.center.cloudgame.impl.helper

import android.content.Intent
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.v.game.center.ad.util.AdUtils

/** Ad parameters of a cloud game: into an ad page's intent, and into the extra of an ad load. */
object AdIntentHelper {

    /** Puts each ad parameter into the intent as a string extra under its own key. */
    @JvmStatic
    fun putAdParams(intent: Intent, params: Map<String, Any?>) {
        params.forEach { (key, value) -> intent.putExtra(key, value?.toString()) }
    }

    /** The load extra of a preloaded ad; the ad type is the one of the slot with codeId. */
    @JvmStatic
    fun createLoadExtra(pkgName: String, gameAdInfo: GameAdInfo, codeId: String?): String {
        val adType = gameAdInfo.adSlotList?.firstOrNull { it.codeId == codeId }?.adType ?: -1
        return AdUtils.buildAdJson(pkgName, gameAdInfo, codeId, adType)
            .put("is_preload", true)
            .put("preload_source", "cloud")
            .toString()
    }
}
