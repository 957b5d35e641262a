/*
 * Maps an AdKey's numeric adType to an AdController, with one method per ad SDK family; each
 * method first lets PatchProxy supply the result, otherwise falls back to a when on adType, so
 * callers always get a non-null controller.
 */
package com.bd.ad.v.game.center.ad.util

import com.bd.ad.v.game.center.ad.adimpl.FullVideoAdImpl
import com.bd.ad.v.game.center.ad.adimpl.InterstitialFullAdImpl
import com.bd.ad.v.game.center.ad.adimpl.MmyGameSplashAdImpl
import com.bd.ad.v.game.center.ad.adimpl.NoOpAdController
import com.bd.ad.v.game.center.ad.adimpl.RewardVideoAd
import com.bd.ad.v.game.center.ad.adimpl.YLHInterstitialADImpl
import com.bd.ad.v.game.center.ad.adimpl.YLHRewardVideoAdImpl
import com.bd.ad.v.game.center.ad.bean.AdKey
import com.bd.ad.v.game.center.ad.contract.AdController
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * @desc 创建广告SDK实现类
 */
object AdImplFactory {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun createAdImpl(adKey: AdKey): AdController {
        val res = PatchProxy.proxy(arrayOf<Any>(adKey), this, changeQuickRedirect, false, 5245)
        // When the proxy reports the call as supported, its result replaces the whole method body.
        if (res.isSupported) {
            return res.result as AdController
        }
        // Types 0 and 3 share the reward-video controller, type 5 takes no package name, and any
        // unlisted type, e.g. 6, gets NoOpAdController.
        return when (adKey.adType) {
            0,
            3,
            -> RewardVideoAd(adKey.pkgName)
            4 -> FullVideoAdImpl(adKey.pkgName)
            5 -> MmyGameSplashAdImpl()
            7 -> {
                InterstitialFullAdImpl(adKey.pkgName)
            }
            else -> NoOpAdController()
        }
    }

    fun createYlhAdImpl(adKey: AdKey): AdController {
        val res = PatchProxy.proxy(arrayOf<Any>(adKey), this, changeQuickRedirect, false, 5244)
        if (res.isSupported) {
            return res.result as AdController
        }
        // Only types 0, 3 and 4 are mapped here, and type 4 yields an interstitial controller
        // rather than FullVideoAdImpl.
        return when (adKey.adType) {
            0, 3 -> YLHRewardVideoAdImpl(
                adKey.pkgName
            )
            4 -> YLHInterstitialADImpl(adKey.pkgName)
            else -> NoOpAdController()
        }
    }

}
