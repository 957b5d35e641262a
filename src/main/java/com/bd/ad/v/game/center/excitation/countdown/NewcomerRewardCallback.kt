/*
 * Handles the unreceived-reward response. It first publishes newcomer state through
 * NewcomerRemindDialogLogic, then picks a reminder from the award list, and shows
 * GiftReceiveReminderDialog only when every gate passes. Each instance carries the setting model,
 * server timestamp and remindType that requestUnReceivedReward gave it.
 */
package com.bd.ad.v.game.center.excitation.countdown

import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.excitation.countdown.NewcomerRemindDialogLogic.dispatchCanShowRemind
import com.bd.ad.v.game.center.excitation.countdown.NewcomerRemindDialogLogic.dispatchCheckRemindCondition
import com.bd.ad.v.game.center.excitation.countdown.NewcomerRemindDialogLogic.dispatchUpdateSettingInfo
import com.bd.ad.v.game.center.excitation.countdown.NewcomerRemindDialogLogic.getRemindTarget
import com.bd.ad.v.game.center.excitation.dialog.GiftReceiveReminderDialog
import com.bd.ad.v.game.center.excitation.model.NewcomerSettingInfo
import com.bd.ad.v.game.center.excitation.model.NewcomerSettingModel
import com.bd.ad.v.game.center.excitation.model.UnReceivedRewardModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class NewcomerRewardCallback(
    private val settingModel: NewcomerSettingModel?,
    private val timestamp: Long,
    private val remindType: Int
) : BaseObserver<Any>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onSuccess(value: Any) {
        // At runtime only the raw WrapperResponseModel class is checked, because the type argument
        // is erased.
        handleRewardResponse(value as WrapperResponseModel<UnReceivedRewardModel>)
    }

    fun handleRewardResponse(model: WrapperResponseModel<UnReceivedRewardModel>) {
        if (PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 18997).isSupported) return
        // State is published before any gate, so it refreshes even when no dialog follows.
        dispatchUpdateSettingInfo(NewcomerRemindDialogLogic, settingModel, timestamp, model)
        val pair = getRemindTarget(NewcomerRemindDialogLogic, model.data?.awardTotal)
        val unclaimedGift = model.data?.gift
        val (type, amount) = pair

        // remindType serves as the source, so only integral results at or above that source's
        // minimum continue.
        val canNext = dispatchCheckRemindCondition(NewcomerRemindDialogLogic, remindType, type, amount)
        if (!canNext) {
            return
        }

        //无奖励，不弹窗
        if (type == 0) {
            return
        }

        // Showing needs the enter-main flag plus the per-type frequency allowance.
        val canShow = dispatchCanShowRemind(NewcomerRemindDialogLogic, remindType)
        if (!canShow) {
            return
        }

        val packageName = unclaimedGift?.name ?: ""
        val accumulatedAmount = model.data?.point ?: 0
        // The final argument is true for cold start and false for return from a game. For example,
        // remindType 0 with the pair (3, 200) and a minimum of 100 calls show(3, 200, name, point,
        // true).
        if (remindType == 0) {
            // 冷启动
            GiftReceiveReminderDialog.show(
                type,
                amount,
                packageName,
                accumulatedAmount,
                true
            )
        } else if (remindType == 1) {
            // 从游戏返回首页
            GiftReceiveReminderDialog.show(
                type,
                amount,
                packageName,
                accumulatedAmount,
                false
            )
        }
    }

    override fun onFail(code: Int, failMessage: String?) {
        if (PatchProxy.proxy(arrayOf(code, failMessage), this, changeQuickRedirect, false, 18996).isSupported) return

        // Existing state is kept; only an empty LiveData gets the default NewcomerSettingInfo(),
        // so observers still receive a value after a first failure.
        if (NewcomerRemindDialogLogic.newcomerSettingLiveData.value != null) return

        NewcomerRemindDialogLogic.newcomerSettingLiveData.value =
            NewcomerSettingInfo()
    }
}
