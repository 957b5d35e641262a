/*
 * Handles the provider method preload_float_ad_cache by copying the Bundle extras into a
 * FloatingBallAdSlot and passing it to one of three caches. Every path returns null, and any other
 * method name is only logged. The slot's scene and style decide the cache: FEED goes to
 * InsideAdCache, OUTSIDE with style 0 goes to FloatingAdCache.prepare, and OUTSIDE with any other
 * style goes to OutsideAdCache.
 */
package com.bd.ad.game.center.ad

import android.os.Bundle
import com.bd.ad.game.center.ad.floating.cache.FloatingAdCache
import com.bd.ad.game.center.ad.floating.cache.InsideAdCache
import com.bd.ad.game.center.ad.floating.cache.OutsideAdCache
import com.bd.ad.mira.virtual.floating.model.FloatingBallAdSlot
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.provider.IVirtualProviderV2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class FloatingAdPreloadProvider : IVirtualProviderV2 {
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;

    }

    override fun call(method: String?, extras: Bundle?): Bundle? {
        val proxy =
            PatchProxy.proxy(arrayOf<Any?>(method, extras), this, changeQuickRedirect, false, 3189)
        if (proxy.isSupported) {
            return proxy.result as Bundle?
        }
        VLog.d("msdk_ad_log-Ball", "method=$method")
        if ("preload_float_ad_cache" == method) {
            if (extras == null) {
                VLog.d("msdk_ad_log-Ball", "call method:$method, no extras")
                return null
            }
            val floatingBallAdSlot = FloatingBallAdSlot()
            var packageName = extras.getString("package_name")
            // A missing package name becomes "none", so every cache call receives a non-null
            // package name.
            if (packageName == null) {
                packageName = "none"
            }
            floatingBallAdSlot.adSlotId = extras.getString("ad_slot_id")
            floatingBallAdSlot.adSlotStyle = extras.getInt("ad_slot_style")
            floatingBallAdSlot.verticalAdSlotId = extras.getString("vertical_ad_slot_id")
            floatingBallAdSlot.adScene = extras.getString("ad_scene")
            // These defaults apply only when a key is absent: one ad per pull, repeat threshold 0,
            // interval 10 and show count 4. A missing ad_slot_style reads as 0, which selects
            // FloatingAdCache under OUTSIDE.
            floatingBallAdSlot.adPullCount = extras.getInt("ad_pull_cnt", 1)
            floatingBallAdSlot.repeatThreshold = extras.getInt("repeat_threshold", 0)
            floatingBallAdSlot.adInterval = extras.getLong("ad_interval", 10)
            floatingBallAdSlot.maxShowCnt = extras.getInt("ad_show_cnt", 4)
            VLog.d("GameAdProvider", "preload ad slot, adSlot=$floatingBallAdSlot")
            // Any other scene, including null, builds the slot but loads nothing.
            if (floatingBallAdSlot.adScene == "FEED") {
                InsideAdCache.loadAd(floatingBallAdSlot, packageName)
            } else if (floatingBallAdSlot.adScene == "OUTSIDE") {
                if (floatingBallAdSlot.adSlotStyle == 0) {
                    FloatingAdCache.prepare(floatingBallAdSlot, packageName)
                } else {
                    OutsideAdCache.loadAd(floatingBallAdSlot, packageName)
                }
            }
        }
        return null
    }
}
