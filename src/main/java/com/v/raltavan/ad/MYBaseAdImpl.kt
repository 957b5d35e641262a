/*
 * Entry point for loading feed ads. It checks the slot first, then passes context, slot and
 * listener unchanged to FeedAdLoader, which does the actual work.
 */
package com.v.raltavan.ad

import android.content.Context
import com.app.raltavan.AdSlot2
import com.v.raltavan.ad.api.MYBaseAd
import com.v.raltavan.manager.FeedAdLoader
import com.v.raltavan.util.Preconditions

class MYBaseAdImpl : MYBaseAd {
    override fun loadFeedAd(
        context: Context,
        adSlot: AdSlot2,
        feedAdListener: MYBaseAd.FeedAdListener
    ) {
        checkExpressAdSlotValid(adSlot)
        FeedAdLoader.loadFeedAd(context, adSlot, feedAdListener)
    }


    /**
     * Flags a slot whose id is empty through Preconditions.failIf before FeedAdLoader is reached.
     */
    private fun checkExpressAdSlotValid(adSlot: AdSlot2) {
        Preconditions.failIf(adSlot.id.isEmpty(), "必须设置请求广告的id")
    }
}
