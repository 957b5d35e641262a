/*
 * Sends two tracking events through EventTracker.EventBuilder. reportScoreEvent reads the newcomer
 * setting shared through NewcomerRemindDialogLogic.newcomerSettingLiveData. It turns that
 * setting's time fields into a day count and a 0/1 double flag, and maps rewardType to a text
 * code. reportGiftEvent passes its arguments through unchanged. Both return early when PatchProxy
 * reports the call as supported.
 */
package com.bd.ad.v.game.center.excitation

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.excitation.countdown.NewcomerRemindDialogLogic
import com.bd.ad.v.game.center.excitation.model.NewcomerGiftModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object ExcitationEventReporter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun reportScoreEvent(
        eventName: String, currentScore: Int?, finalRewardName: String?,
        rewardType: Int?, action: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(eventName, currentScore, finalRewardName, rewardType, action),
                this,
                changeQuickRedirect,
                false,
                18728
            ).isSupported
        ) {
            return
        }
        var dayRecord = 0L
        var isDouble = false


        // The LiveData value may be null; every time field then falls back to 0, so dayRecord is 0
        // and is_double_score is 0.
        val value = NewcomerRemindDialogLogic.newcomerSettingLiveData.value
        dayRecord = (value?.expiredAt ?: 0L) - (value?.serverStampTime ?: 0L)

        // A positive difference in seconds is floored to whole days. For example, expiredAt
        // 1,000,000 minus serverStampTime 827,200 leaves 172,800 s, which is 2 days, so day_record
        // is sent as 28. A zero or negative difference is used as it stands.
        var daySinceJoin = if (dayRecord > 0) {
            dayRecord / 86400 //秒换算为天
        } else {
            dayRecord
        }
        var daySecond = (value?.doubleAwardExpiredAt ?: 0L) - (value?.serverStampTime ?: 0L)

        // Equal doubleAwardExpiredAt and serverStampTime count as not double.
        isDouble = daySecond > 0

        // For example, 3 becomes "1" and 5 becomes "2_3"; a null or unlisted rewardType sends a
        // null text_type.
        var textType = when (rewardType) {
            3 -> "1"
            2 -> "2"
            1 -> "3"
            4 -> "4"
            5 -> "2_3"
            else -> null
        }
        EventTracker.EventBuilder()
            .eventName(eventName)
            .put("current_score", currentScore)
            .put("day_record", 30 - daySinceJoin)
            .put("final_reward_name", finalRewardName)
            .put("text_type", textType)
            .put("action", action)
            .put("is_double_score", if (isDouble) 1 else 0)
            .appendCommonParams().build().send()
    }

    fun reportGiftEvent(
        eventName: String, model: NewcomerGiftModel?, from: String?,
        source: String, rank: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(eventName, model, from, source, rank),
                this,
                changeQuickRedirect,
                false,
                18727
            ).isSupported
        ) {
            return
        }
        // Unlike the score event, this one skips appendCommonParams, and a null model sends a null
        // final_reward_name.
        EventTracker.EventBuilder()
            .eventName(eventName)
            .put("final_reward_name", model?.name)
            .put("from", from)
            .put("source", source)
            .put("reward_rank", rank)
            .build().send()
    }

}
