/*
 * Handles the newcomer setting response and chooses between resetting state and fetching
 * unreceived rewards. An active, unexpired setting triggers requestUnReceivedReward and, when
 * remindType is 0 or above, the first-guide check. Inactive or expired settings publish a default
 * NewcomerSettingInfo(), and NewcomerSettingHolder receives the model of every active response.
 */
package com.bd.ad.v.game.center.excitation.countdown

import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.utils.DeviceUtils
import com.bd.ad.v.game.center.excitation.NewcomerSettingHolder
import com.bd.ad.v.game.center.excitation.countdown.NewcomerRemindDialogLogic.dispatchFirstGuideDialog
import com.bd.ad.v.game.center.excitation.model.NewcomerSettingInfo
import com.bd.ad.v.game.center.excitation.model.NewcomerSettingModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class NewcomerSettingCallback(
    private val remindType: Int
) : BaseObserver<Any>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onSuccess(value: Any) {
        handleSettingResponse(value as WrapperResponseModel<NewcomerSettingModel>)
    }

    fun handleSettingResponse(model: WrapperResponseModel<NewcomerSettingModel>) {
        if (PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 18999).isSupported) return
        // Null data returns without touching the LiveData or the holder.
        if (model.data == null) {
            return
        }

        // When this DeviceUtils check is true, the response is ignored entirely.
        if (DeviceUtils.isXiaomiCooperation()) {
            return
        }

        //新人活动已激活，请求待领取的奖品
        if (model.data?.isActive == true) {
            // A null expiredAt neither publishes state nor fetches rewards, but the holder below
            // is still updated.
            val expiredAt = model.data?.expiredAt
            if (expiredAt != null) {
                //活动已过期，更新APP中缓存数据
                if (model.timestamp >= expiredAt) {
                    // Equality counts as expired: a timestamp of 1000 with expiredAt 1000 takes
                    // this branch.
                    NewcomerSettingInfo().apply {
                        NewcomerRemindDialogLogic.newcomerSettingLiveData.value = this
                    }
                } else {
                    //活动未过期，获取新人待领取礼包信息
                    NewcomerRemindDialogLogic.requestUnReceivedReward(
                        remindType,
                        model.data,
                        model.timestamp
                    )
                    // 派发首次引导判定
                    if (remindType >= 0) {
                        // Skipped for the -1 used by login refetches, so a login never leads to a
                        // first guide.
                        dispatchFirstGuideDialog(NewcomerRemindDialogLogic, remindType, model.data)
                    }
                }
            }
            // Stored for every active response, expired or not; inactive responses leave the
            // holder unchanged.
            NewcomerSettingHolder.setModel(model.data)
        } else {
            //更新APP中缓存数据
            NewcomerSettingInfo().apply {
                NewcomerRemindDialogLogic.newcomerSettingLiveData.value = this
            }
        }
    }

    override fun onFail(code: Int, failMessage: String?) {
        if (PatchProxy.proxy(arrayOf(code, failMessage), this, changeQuickRedirect, false, 18998).isSupported) return

        // 指定错误码或尚无数据时，更新APP中缓存数据
        if (30001 == code
            || 30002 == code
            || NewcomerRemindDialogLogic.newcomerSettingLiveData.value == null) {
            // Codes 30001 and 30002 always reset to the default; any other failure resets only
            // when no value exists yet, so earlier data is kept.
            NewcomerSettingInfo().apply {
                NewcomerRemindDialogLogic.newcomerSettingLiveData.value = this
            }
        }
    }
}
