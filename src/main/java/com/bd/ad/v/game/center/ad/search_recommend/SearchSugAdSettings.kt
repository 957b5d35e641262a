package com.bd.ad.v.game.center.ad.search_recommend

import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.model.SearchSugAdConfig
import com.ss.ugc.effectplatform.util.TextUtils

object SearchSugAdSettings {
    private var config: SearchSugAdConfig? = null
    /**
     * Empty means no slot, and hasAdSlot then stops both loadAd and requestAd.
     */
    private var adSlotId: String = ""
    private var adScene: String = "1"

    fun getAdSlotId(): String {
        return adSlotId
    }

    fun setConfig(newConfig: SearchSugAdConfig?) {
        config = newConfig
        // When showAd is not true, this clears the slot id and returns before touching the scene,
        // so the scene keeps its earlier value.
        if (config?.showAd != true) {
            adSlotId = ""
            return
        }
        adScene = config?.adScene ?: "1"
        adSlotId = config?.adSlotId ?: ""

        // Applied after the config values, so it replaces the configured slot id.
        if (AdServiceFacade.isTestAppId()) {
            adSlotId = "YOUR_TEST_AD_SLOT_ID"
        }
    }

    fun getDisplayStatus(): String {
        // Gives "no setting" without a config, "showAd is false" when the flag is not true, and
        // otherwise the slot id. loadAd reports it as the skip reason.
        return config?.let {
            if (it.showAd != true) {
                return "showAd is false"
            }

            return adSlotId
        } ?: return "no setting"
    }

    fun hasAdSlot(): Boolean {
        return !TextUtils.isEmpty(adSlotId)
    }

    /**
     * 方案2 广告物料填充
     */
    fun isSceneTwo(): Boolean {
        //adScene 为 2 时使用填充方案
        return adScene == "2"
    }
}
