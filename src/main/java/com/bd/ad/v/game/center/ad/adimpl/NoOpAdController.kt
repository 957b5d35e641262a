/*
 * Holds the settings and listeners it is given and answers every request with failure. `loadAd`
 * stores the code id and reports the failure to the load listener at once. `showAd` reports state
 * 6 to the state listener. Both messages name the ad type and package, so `setCurrentAdType` and
 * `init` should run first. After `onDestroy` both listeners are gone and any later call reports
 * nothing.
 */
package com.bd.ad.v.game.center.ad.adimpl

import androidx.appcompat.app.AppCompatActivity
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.v.game.center.ad.contract.AdController
import com.bd.ad.v.game.center.ad.contract.AdLoadListener
import com.bd.ad.v.game.center.ad.contract.AdStateListener

/**
 * The controller for an ad type that has no implementation: every load fails and every show
 * reports a show error, so callers always get an answer.
 */
class NoOpAdController : AdController {
    private var loadListener: AdLoadListener? = null
    private var stateListener: AdStateListener? = null
    /**
     * Stays empty until `loadAd` runs, so `getRitId` and `getMRitId` return "" before the first
     * load.
     */
    private var codeId = ""
    /**
     * Stays -1 until `setCurrentAdType` is called, and the messages then read "unsupported ad type
     * -1".
     */
    private var adType = -1
    private var pkgName = ""
    private var adInfo: GameAdInfo? = null

    override fun init(activity: AppCompatActivity, pkgName: String) {
        this.pkgName = pkgName
    }

    override fun setAdInfo(adInfo: GameAdInfo?) {
        this.adInfo = adInfo
    }

    override fun setOnAdLoadListener(listener: AdLoadListener) {
        loadListener = listener
    }

    override fun setOnAdStateChangedListener(listener: AdStateListener) {
        stateListener = listener
    }

    override fun setCurrentAdType(adType: Int) {
        this.adType = adType
    }

    override fun loadAd(codeId: String, extraJson: String?) {
        this.codeId = codeId
        // The failure is reported inside this call, so a load listener set afterwards never hears
        // it. For example, ad type 5 with package "x" gives "unsupported ad type 5 for x".
        loadListener?.onAdLoadFailed(ERROR_UNSUPPORTED, "unsupported ad type $adType for $pkgName")
    }

    override fun showAd() {
        // State 6 is the same code DouYinRewardAd reports when its video screen fails to show.
        stateListener?.onStateChanged(6, ERROR_UNSUPPORTED, "unsupported ad type $adType for $pkgName", null)
    }

    override fun onDestroy() {
        loadListener = null
        stateListener = null
    }

    override fun getAdnId(): Int = -1

    override fun getRitId(): String = codeId

    override fun getMRitId(): String = codeId

    override fun getAdInfoModel(): AdInfoModel? = null

    companion object {
        private const val ERROR_UNSUPPORTED = -1
    }
}
