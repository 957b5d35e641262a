/*
 * Loads invitation share data for a game and exposes it through LiveData. loadInvitationShare sets
 * loading to true, requests API.getInvitationShare through VHttpUtils, and sets loading back to
 * false on either outcome. On success the response data is published to invitationShare, which
 * callers observe through getInvitationShare. On failure invitationShare is left unchanged, and
 * the message is shown as a toast and logged.
 */
package com.bd.ad.v.game.center.share.limitfree

import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.home.model.bean.InvitationShareBean

class GameLimitFreeShareViewModel(api: API) : BaseAPIViewModel(api) {
    val loading = MutableLiveData<Boolean>()

    private val invitationShare = MutableLiveData<InvitationShareBean>()
    fun getInvitationShare() = invitationShare

    fun loadInvitationShare(gameId: Long) {
        loading.value = true

        VHttpUtils.create(API::class.java).getInvitationShare(gameId)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<InvitationShareBean>>() {

                // Setting a LiveData value directly is only allowed on the main thread, so these
                // callbacks must be delivered there.
                override fun onSuccess(model: WrapperResponseModel<InvitationShareBean>) {
                    loading.value = false
                    invitationShare.value = model.data
                }

                override fun onFail(code: Int, msg: String) {
                    loading.value = false
                    ToastUtils2.showToast(msg)
                    VLog.e(
                        TAG_PAID_GAME,
                        "getInvitationShareInfo -> code:$code, msg$msg"
                    )
                }
            })
    }

    companion object {
        private const val TAG_PAID_GAME = "share_game|GamePaidShareViewModel"
    }
}
