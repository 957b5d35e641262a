package com.bd.ad.v.game.center.home.launcher.guide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel
import com.bd.ad.v.game.center.home.model.CDKeyResp
import com.bd.ad.v.game.center.logic.adgame.AdGameBase

/**
 * Receives the ad game's exclusive gift. The code is stored on the ad game's gift, so it counts
 * as received from then on, and published through giftCode; a failed request publishes null.
 */
class AdGameGiftViewModel(api: API) : BaseAPIViewModel(api) {

    private val giftCode = MutableLiveData<String?>()

    fun getGiftCode(): LiveData<String?> = giftCode

    fun receiveGift(giftId: Long) {
        api.getCdKey("ad_game", giftId).compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<CDKeyResp>>() {
                override fun onSuccess(t: WrapperResponseModel<CDKeyResp>) {
                    val code = t.getData()?.code
                    AdGameBase.sellingPointGift?.takeIf { it.id == giftId }?.code = code
                    giftCode.value = code
                }

                override fun onFail(code: Int, msg: String?) {
                    VLog.e("AdGameGiftViewModel", "receiveGift fail -> $code, $msg")
                    giftCode.value = null
                }
            })
    }
}
