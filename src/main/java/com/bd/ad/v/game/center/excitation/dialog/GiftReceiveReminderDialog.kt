package com.bd.ad.v.game.center.excitation.dialog

import android.app.AlertDialog
import com.bd.ad.v.game.center.common.base.VActivityManager

/**
 * Reminds the user of newcomer rewards waiting to be received, on the top alive page.
 * Types: 1 coupon, 2 cash, 3 points, 4 thank-you, 5 several rewards, 6 first guide.
 */
class GiftReceiveReminderDialog private constructor() {

    companion object {
        @JvmStatic
        fun show(type: Int, amount: Int, gameName: String, accumulatedAmount: Int, isColdStart: Boolean) {
            val activity = VActivityManager.getMMYTopAliveActivity() ?: return
            if (activity.isFinishing) return
            val message = when (type) {
                1 -> "你有 $amount 张优惠券待领取"
                2 -> "你有 $amount 元现金待领取"
                3 -> "你有 $amount 积分待领取，累计积分 $accumulatedAmount"
                4 -> "感谢参与新人活动"
                5 -> "你有多个新人奖励待领取"
                else -> "新人福利等你来领"
            }
            val title = if (gameName.isEmpty()) "新人福利" else gameName
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }
}
