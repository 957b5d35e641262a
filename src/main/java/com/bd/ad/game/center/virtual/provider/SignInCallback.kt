/*
 * Observes the sign-in response. Success logs and reloads mission data through
 * GameTaskProvider.refreshMission, without forcing, using the original extras; failure is only
 * logged.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.log.VLog

class SignInCallback constructor(

    private val value: String,

    private val gameId: Long,

    private val bundle: Bundle,) : BaseObserver<BaseResponseModel>() {

    override fun onSuccess(model: BaseResponseModel) {
        VLog.e("GameTaskProvider", "mmm sign in 成功: ${value} gameId:$gameId")
        // The original extras supply PACKAGE_NAME and GAME_ID for the refresh.
        GameTaskProvider.refreshMission(bundle, false)
    }

    override fun onFail(code: Int, msg: String?) {
        VLog.e("GameTaskProvider", "mmm sign in fail. code: $code, msg: $msg")
    }

}
