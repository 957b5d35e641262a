/*
 * Maps an AdKey's adType to an AdController, passing the key's pkgName to the implementations that
 * take one. createSpecialAd covers a smaller YLH-backed set and createAd the full set. Both fall
 * back to NoOpAdController for any type they don't list, so a caller always gets a controller
 * back.
 */
package com.bd.ad.game.center.ad

import com.bd.ad.v.game.center.ad.adimpl.FullVideoAdImpl
import com.bd.ad.v.game.center.ad.adimpl.InterstitialFullAdImpl
import com.bd.ad.v.game.center.ad.adimpl.MmyGameSplashAdImpl
import com.bd.ad.v.game.center.ad.adimpl.NativeExpressAdImpl
import com.bd.ad.v.game.center.ad.adimpl.NoOpAdController
import com.bd.ad.v.game.center.ad.adimpl.RewardVideoAd
import com.bd.ad.v.game.center.ad.bean.AdKey
import com.bd.ad.v.game.center.ad.contract.AdController
import com.bd.ad.v.game.center.ad.adimpl.YLHInterstitialADImpl
import com.bd.ad.v.game.center.ad.adimpl.YLHRewardVideoAdImpl

object AdFactory {

    /**
     * Only types 0, 3 and 4 yield a real ad here; types 1, 5 and 7, which createAd handles, get a
     * NoOpAdController.
     */
    fun createSpecialAd(adKey: AdKey): AdController {
        return when (adKey.adType) {
            0, 3 -> {
                YLHRewardVideoAdImpl(adKey.pkgName)
            }
            4 -> {
                YLHInterstitialADImpl(adKey.pkgName)
            }
            else -> {
                NoOpAdController()
            }
        }
    }

    /**
     * Types 0 and 3 share one implementation; for example, adType 7 returns a FullVideoAdImpl
     * built with the key's pkgName.
     */
    fun createAd(adKey: AdKey): AdController {
        return when (adKey.adType) {
            0, 3 -> {
                RewardVideoAd(adKey.pkgName)
            }
            1 -> {
                NativeExpressAdImpl()
            }
            4 -> {
                InterstitialFullAdImpl(adKey.pkgName)
            }
            5 -> {
                MmyGameSplashAdImpl()
            }
            7 -> {
                FullVideoAdImpl(adKey.pkgName)
            }
            else -> {
                NoOpAdController()
            }
        }
    }
}
