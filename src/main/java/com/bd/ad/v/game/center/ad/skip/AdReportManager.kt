package com.bd.ad.v.game.center.ad.skip

import com.bd.ad.mira.ad.model.AwardAdCoupon
import com.bd.ad.v.game.center.ad.api.AdAPI
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog

/**
 * Reports an ad play of a running game to the server and hands back the skip-ad coupon it awards.
 */
object AdReportManager {
    private const val TAG = "AdReportManager"

    /** onAward runs on the main thread, only when the server awards a coupon. */
    fun reportAdPlay(pkgName: String, scene: String, onAward: (AwardAdCoupon) -> Unit) {
        val gameInfo = AppServiceFacade.getGameShortInfo(pkgName)
        if (gameInfo == null) {
            VLog.e(TAG, "reportAdPlay: no game for $pkgName")
            return
        }
        VHttpUtils.create(AdAPI::class.java)
            .reportPlayAd(gameInfo.gameId, scene)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<AwardAdCoupon>>() {
                override fun onSuccess(model: WrapperResponseModel<AwardAdCoupon>) {
                    model.data?.let(onAward)
                }

                override fun onFail(code: Int, msg: String?) {
                    VLog.e(TAG, "reportAdPlay $pkgName/$scene failed: $code, $msg")
                }
            })
    }
}
