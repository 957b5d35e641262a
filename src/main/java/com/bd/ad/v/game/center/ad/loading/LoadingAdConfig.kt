/*
 * Turns a GlobalLoadingAd into process-wide loading-page settings, merges its valid ad slots in
 * descending show-time order, and starts a preload through LoadingAdManager2 once a stay time or
 * size threshold is set.
 */
package com.bd.ad.v.game.center.ad.loading

import android.text.TextUtils
import com.bd.ad.core.log.AdLogger
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.bean.GameLoadingAdSlot
import com.bd.ad.v.game.center.ad.model.GlobalLoadingAd
import java.util.Collections

object LoadingAdConfig {
    /**
     * 是否允许预加载
     */
    @Volatile
    var preLoading: Boolean? = null
        private set
    var preloadMaxCount = 0
    var staySeconds: Long = -1L
        private set
    var apkSizeMin = 50
        private set
    val adSlots: MutableList<GameLoadingAdSlot> = mutableListOf()

    fun applyConfig(ad: GlobalLoadingAd?) {
        val preLoading = ad?.preLoading
        // A null ad or a null preLoading both give false, so after this call preLoading is never
        // null.
        this.preLoading = ad != null && preLoading != null && preLoading
        apkSizeMin = ad?.apkSizeMin ?: 0
        // staySeconds only changes when isStay is true, so it otherwise keeps its earlier value,
        // which starts at -1.
        if (ad?.isStay == true) {
            staySeconds = ad?.staySeconds ?: 0
        }
        AdLogger.info(
            "loading_page",
            "staySeconds=${ad?.staySeconds}, apkSizeMin=${ad?.apkSizeMin}," +
                    " preloadMaxCount=${ad?.preloadMaxCount}, preLoading=${ad?.preLoading}"
        )
        // applyConfig never clears adSlots, so each call appends to the slots already held.
        addValidSlots(ad?.adSlots)
        // With a null ad, apkSizeMin becomes 0 and a never-set staySeconds stays -1, so no preload
        // starts; a stay time of 0 is enough to trigger one.
        if (staySeconds >= 0 || apkSizeMin > 0) {
            preloadMaxCount = ad?.preloadMaxCount ?: 2
            LoadingAdManager2.loadConfigAndPreload(0L, "home_force")
        }
    }

    fun addValidSlots(list: List<GameLoadingAdSlot>?) {
        AdLogger.info("loading_page", "adSlots=$list")
        if (list.isNullOrEmpty()) return
        // Sorting happens in place on the caller's list before any slot is filtered.
        Collections.sort(list, ShowTimeComparator())
        for (adSlot in list) {
            if (TextUtils.isEmpty(adSlot.adSlotId)) continue
            adSlots.add(adSlot)
            if (AdServiceFacade.isTestAppId()) {
                if ("1" == adSlot.adSlotStyle) {
                    // The slot object itself is changed after it was added, so the entry in
                    // adSlots carries the new id.
                    adSlot.adSlotId = "YOUR_STYLE_1_AD_SLOT_ID"
                } else if ("0" == adSlot.adSlotStyle) {
                    adSlot.adSlotId = "YOUR_STYLE_0_AD_SLOT_ID"
                }
            }
        }
    }

    class ShowTimeComparator : Comparator<GameLoadingAdSlot> {
        override fun compare(o1: GameLoadingAdSlot, o2: GameLoadingAdSlot): Int {
            return compareByShowTime(o1, o2)
        }

        /**
         * Sorts in descending order: show times 3 and 5 yield 5 first.
         */
        fun compareByShowTime(o1: GameLoadingAdSlot, o2: GameLoadingAdSlot): Int {
            return if (o1.loadingShowTime > o2.loadingShowTime) -1
            else if (o1.loadingShowTime < o2.loadingShowTime) 1
            else 0
        }

    }
}
