package com.bd.ad.v.game.center.virtual

import android.os.Bundle
import com.bd.ad.mira.ad.model.GameAdReportBean
import com.bd.ad.mira.process.HashManager
import com.bd.ad.v.game.center.ad.contract.AdReadyListener
import com.bd.ad.v.game.center.ad.skip.PangolinAdHelper

/**
 * Skips the ad page a game shows inside the engine with an ad coupon, from the extras the exchange
 * page was started with.
 */
object VirtualAdLauncher {

    /** Uses a coupon under a new time-based serial and code id "0", then closes the game's ad page. */
    @JvmStatic
    fun launch(extras: Bundle, listener: AdReadyListener?) {
        val pkgName = extras.getString("PkgName") ?: return
        val reportBean = GameAdReportBean(
            pkgName, extras.getString("hash") ?: HashManager.getInstance().hash,
            adBrand = extras.getString("finalAdBrand"),
            adPage = extras.getString("finalActivityName"),
            adId = extras.getString("finalAdId"),
            adType = "ad"
        )
        PangolinAdHelper.skipAd2(pkgName, System.currentTimeMillis(), "0", true, reportBean, listener)
    }
}
