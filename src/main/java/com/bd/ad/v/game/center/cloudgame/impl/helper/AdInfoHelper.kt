/*
 * Fetches a game's ad config and spends skip-ad coupons through server requests, handing each
 * outcome back to the caller. Both requests run through SchedulerTransforms.observableTransformer
 * and a BaseObserver whose onSuccess and onFail forward straight to the caller's lambdas or
 * AdShowResultListener. Neither function keeps state between calls.
 */
package com.bd.ad.v.game.center.cloudgame.impl.helper

import com.bd.ad.mira.ad.model.GameAdReportBean
import com.bd.ad.v.game.center.ad.api.AdAPI
import com.bd.ad.v.game.center.ad.bean.IaaGameAdConfigBean
import com.bd.ad.v.game.center.ad.contract.AdShowResultListener
import com.bd.ad.v.game.center.ad.util.MmyAdRequestUtils
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.func.login.UserInfoUtil

/** Server calls of cloud-game ads: the game's ad config, and skipping an ad with a coupon. */
object AdInfoHelper {
    private const val TAG = "MMY_CLOUD_GAME-AdInfoHelper"

    /** Code passed to onAdError when the user holds no skip-ad coupon. */
    const val CODE_NO_COUPON = 11

    fun loadAdConfig(
        gameId: Long?,
        onSuccess: (IaaGameAdConfigBean?) -> Unit,
        onFail: (Int, String?) -> Unit
    ) {
        // A null gameId fails at once with code -1, before any request is built, so onFail runs
        // synchronously on the calling thread.
        if (gameId == null) {
            onFail(-1, "gameId is null")
            return
        }
        MmyAdRequestUtils.getIaaGameAdConfig(gameId)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<IaaGameAdConfigBean>>() {
                override fun onSuccess(model: WrapperResponseModel<IaaGameAdConfigBean>) {
                    // The data is passed on as it is, so onSuccess must handle a null bean.
                    onSuccess(model.data)
                }

                override fun onFail(code: Int, msg: String?) {
                    onFail(code, msg)
                }
            })
    }

    /** Spends one skip-ad coupon on the ad; without a coupon the listener gets CODE_NO_COUPON. */
    fun doClick(
        gameId: Long,
        pkgName: String,
        adId: Long,
        adSlotId: String,
        bean: GameAdReportBean,
        listener: AdShowResultListener
    ) {
        // A missing user or a missing coupon count both count as 0, so a signed-out user takes the
        // no-coupon path.
        val coupon = UserInfoUtil.getCurUser()?.adCoupon?.toInt() ?: 0
        // Negative counts are rejected here as well, and no request is sent.
        if (coupon <= 0) {
            listener.onAdError(CODE_NO_COUPON, "no ad coupon")
            return
        }
        // The report bean is only logged; the request carries just the game, ad and slot ids.
        VLog.d(TAG, "skip ad with coupon: $pkgName $bean")
        VHttpUtils.create(AdAPI::class.java)
            .skipAd(gameId, adId, adSlotId)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<BaseResponseModel>() {
                override fun onSuccess(model: BaseResponseModel) {
                    // A successful skip is reported through onAdShown, so the caller goes on as
                    // though the ad had been shown.
                    listener.onAdShown()
                }

                override fun onFail(code: Int, msg: String?) {
                    // The server's code and message pass through unchanged.
                    listener.onAdError(code, msg)
                }
            })
    }
}
