/*
 * Holds the feed detail page ad configuration in a process-wide singleton. applyConfig always
 * stores the config, and only when showAd is true copies the slot id, timeout, first index and gap
 * into fields that the getters return. Until then the fields keep the defaults of 1000 ms, index 1
 * and gap 4, with no slot id.
 */
package com.bd.ad.v.game.center.gamedetail2.ad

import com.bd.ad.core.log.AdLogger
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.model.GameDetailAdConfig

object AdSettings {

    private var timeoutMillis = 1000
    private var firstIndex = 1
    private var adGap = 4
    private var slotId: String? = null
    private var config: GameDetailAdConfig? = null

    fun applyConfig(config: GameDetailAdConfig?) {
        this.config = config
        AdLogger.debug("feed_detailpage", "showAd=${config?.showAd}")
        // The early return leaves the earlier slot id and numbers in place, but isShowAd already
        // follows the new config because config was assigned first.
        if (config?.showAd != true) {
            return
        }
        slotId = config?.adSlotId
        // A test app id replaces the configured slot id with a fixed one.
        if (AdServiceFacade.isTestAppId()) {
            slotId = "102119519"
        }
        config?.adTimeout?.let {
            // adTimeout is read as seconds, so 2 becomes 2000 ms; a null value keeps the previous
            // timeout rather than resetting it.
            timeoutMillis = it * 1000
        }
        // Null here falls back to the default of 1 and gap falls back to 4, unlike the timeout,
        // which keeps its previous value.
        firstIndex = config?.adFirstIndex ?: 1
        adGap = config?.adGap ?: 4
    }

    fun isShowAd(): Boolean {
        return config?.showAd ?: false
    }

    fun getSlotId(): String? {
        return slotId
    }

    fun getTimeout(): Int {
        return timeoutMillis
    }

    fun getFirstIndex(): Int {
        return firstIndex
    }

    fun getGap(): Int {
        return adGap
    }

}
