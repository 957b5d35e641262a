/*
 * Tears down a mediation native ad in two steps. It first uses AdReflectionExtractor.getFeedAd to
 * reach the underlying TTFeedAd and drop that object's reference to its ad container view. It then
 * clears both listeners and unregisters the ad's views.
 */
package com.bd.ad.v.game.center.ad.tools

import android.view.ViewGroup

import com.bd.ad.game.center.common.statistic.AppConstant
import com.bytedance.msdk.api.format.TTNativeAdView
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.sdk.openadsdk.TTFeedAd

import com.bd.ad.core.log.AdLogger

object NativeAdReleaser {

    fun releaseNativeAd(ad: GMNativeAd) {
        val feedAd = AdReflectionExtractor.getFeedAd(ad)
        // When the lookup yields null, only the container step is skipped and the remaining calls
        // still run. In dev builds, however, a reflection exception escapes getFeedAd and none of
        // them run.
        if (feedAd != null) {
            clearAdContainer(feedAd)
        }
        ad.setNativeAdListener(null)
        ad.setVideoListener(null)
        ad.unregisterView()
    }

    // 清空父类中持有 TTNativeAdView 的 ViewGroup 字段
    fun clearAdContainer(ad: TTFeedAd) {
        try {
            // The type check is exact, so fields typed as a ViewGroup subclass are ignored. Once
            // the first match has been nulled the method returns, leaving any later matches set.
            ad.javaClass.superclass.declaredFields.forEach {
                if (it.type == ViewGroup::class.java) {
                    it.isAccessible = true
                    val value = it.get(ad)
                    if (value is TTNativeAdView) {
                        it.set(ad, null)
                        return
                    }
                }
            }
        } catch (e: Throwable) {
            AdLogger.error("ad_core", "反射 com.bytedance.sdk.openadsdk.core.nativead.TTNativeAdImpl#mContainer == NULL, $e")
            if (AppConstant.IS_DEV) {
                throw java.lang.IllegalStateException("debug=> 反射 com.bytedance.sdk.openadsdk.core.nativead.TTNativeAdImpl#mContainer == NULL")
            }
        }
    }
}
