/*
 * Observes a play-time report: success logs the reported value and game id, and failure is
 * ignored.
 */
package com.bd.ad.game.center.virtual.provider

import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.log.VLog

class PlayTimeCallback constructor(

    private val value: String,

    private val gameId: Long?,) : BaseObserver<BaseResponseModel>() {

    override fun onSuccess(model: BaseResponseModel) {
        VLog.e("GameInfoService", "mmm 上报时长成功: $value gameId:$gameId")
    }

    override fun onFail(code: Int, msg: String?) {
    }

}
