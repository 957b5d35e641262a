/*
 * Checks ad types and request sources, maps type codes to names, and destroys ads on the main
 * thread. destroyAd hands a non-null ad to AdDestroyTask, which is posted to MainThreadHandler and
 * calls destroy on the ad types it recognises.
 */
package com.bd.ad.v.game.center.ad.tools

import android.text.TextUtils
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.qq.e.ads.nativ.NativeUnifiedADData

object AdUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Accepts only codes 5 and 15, the same pair that isValidAdSource checks.
     */
    fun isSupportedAdType(adType: Int): Boolean {
        return adType == 5 || adType == 15
    }

    /**
     * Code 15 passes isSupportedAdType but has no branch here, so getAdTypeName(15) returns
     * "unknown".
     */
    fun getAdTypeName(adType: Int): String {
        return when (adType) {
            1 -> "banner_ad"
            5 -> "feed_ad"
            7 -> "rewarded_video_ad"
            8 -> "interstitial_ad"
            9 -> "draw_ad"
            else -> "unknown"
        }
    }

    /**
     * 判断广告请求是否合法
     */
    fun isValidAdSource(adType: Int, source: String?): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(adType, source),
            this,
            changeQuickRedirect,
            false,
            5208
        )
        // Example: (5, "x") and (15, "x") give true; (5, "") or (5, null) give false because
        // TextUtils.isEmpty treats both as empty; (7, "x") gives false.
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else (adType == 5 || adType == 15) && !TextUtils.isEmpty(source)
    }

    fun destroyAd(ad: Any?) {
        if (PatchProxy.proxy(arrayOf(ad), this, changeQuickRedirect, false, 5209).isSupported) {
            return
        }
        if (ad == null) {
            return
        }
        // The destroy call is posted rather than run, so it happens later on the main thread even
        // when destroyAd is called from another thread.
        MainThreadHandler.getHandler().post(AdDestroyTask(ad))
    }

    class AdDestroyTask internal constructor(private val target: Any?) : Runnable {
        override fun run() {
            if (PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this,
                    changeQuickRedirect,
                    false,
                    5207
                ).isSupported
            ) {
                return
            }
            // Any other type, including null, matches no branch and is left untouched.
            when (target) {
                is GMNativeAd -> {
                    target.destroy()
                }

                is TTFeedAd -> {
                    target.destroy()
                }

                is NativeUnifiedADData -> {
                    target.destroy()
                }
            }
        }

        /**
         * run() resolves changeQuickRedirect to this companion's field, not to the one on AdUtils.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
