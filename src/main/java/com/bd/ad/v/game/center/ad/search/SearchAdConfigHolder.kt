/*
 * Keeps the latest search result ad config and the slot ids derived from it, which
 * SearchAdCacheManager reads when it starts and fetches ads. updateConfig always stores the config
 * but copies ids, count and index only when showAd is true. A disabled config therefore leaves the
 * earlier values in place while isShowAd turns false.
 */
package com.bd.ad.v.game.center.ad.search

import android.text.TextUtils
import com.bd.ad.core.log.AdLogger
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.model.SearchResultAdConfig

object SearchAdConfigHolder {
    private var searchAdConfig: SearchResultAdConfig? = null

    var adSlotId: String = ""
        private set

    var ylhRit = ""
        private set

    var csjRit = ""
        private set

    var maxShowCount = 1
        private set

    var adIndex: Int = 0
        private set

    fun updateConfig(config: SearchResultAdConfig?) {
        this.searchAdConfig = config

        AdLogger.debug("search_result", "showAd=${config?.showAd}, maxShowCount=${config?.maxShowCount}")
        if (config?.showAd != true) return

        this.adSlotId = config.adSlotId ?: ""
        this.ylhRit = config.ylhRit ?: ""
        this.csjRit = config.csjRit ?: ""
        // Clamps to at least 1, so 0 or -2 becomes 1.
        this.maxShowCount = config.maxShowCount.let { if (it < 1) 1 else it }
        // Defaults to 3 when the config has no index.
        this.adIndex = config.adIndex ?: 3
        AdLogger.debug(
            "search_result",
            "adRitId=${this.adSlotId}, ylhRit=${this.ylhRit}, csjRit=${this.csjRit}, maxShowCount=${this.maxShowCount}"
        )

        // 测试模式下替换为测试广告位
        if (AdServiceFacade.isTestAppId()) {
            this.adSlotId = "YOUR_TEST_AD_SLOT_ID"
            // Test ids replace a network rit only where one was configured, so an empty rit stays
            // empty and the empty-rit checks give the same answer.
            if (!TextUtils.isEmpty(this.ylhRit)) {
                this.ylhRit = "YOUR_TEST_YLH_RIT"
            }
            if (!TextUtils.isEmpty(this.csjRit)) {
                this.csjRit = "YOUR_TEST_CSJ_RIT"
            }
        }
    }

    fun isShowAd() = searchAdConfig?.showAd == true


    fun isYlhAndCsjRitEmpty(): Boolean =
        searchAdConfig?.showAd == true && TextUtils.isEmpty(ylhRit) && TextUtils.isEmpty(csjRit)

    fun isCsjAndAdSlotEmpty(): Boolean = TextUtils.isEmpty(csjRit) && TextUtils.isEmpty(adSlotId)

    fun isYlhRitEmpty(): Boolean = TextUtils.isEmpty(ylhRit)

    /**
     * Gives the reason ads are off, for logs and reports. When showAd is true it returns the slot
     * id instead.
     */
    fun getDebugStatus(): String {
        return when {
            searchAdConfig == null -> {
                "no setting"
            }
            searchAdConfig?.showAd != true -> {
                "showAd False"
            }
            else -> adSlotId
        }
    }
}
