/*
 * Routes a real-name modify click. A positive count of remaining lock-out days shows the
 * cannot-edit dialog and reports a failure. Otherwise the info goes to the strict or the
 * non-strict handler, each created on first use and reused for later clicks. The companion turns
 * error codes into failure toasts and supplies the source key used by the event reports.
 */
package com.bd.ad.v.game.center.addiction.realname

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.addiction.dialog.activity.RealNameCertificationActivity
import com.bd.ad.v.game.center.addiction.model.RealNameInfo
import com.bd.ad.v.game.center.addiction.report.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.util.getContext
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.vmatisse.matisse.internal.utils.RewardToastUtils

class EditRealNameLogic {

    private var strictHandler: StrictRealNameHandler? = null
    private var nonStrictHandler: NonStrictRealNameHandler? = null

    fun handleModifyClick(activity: RealNameCertificationActivity?, info: RealNameInfo?) {
        VLog.i("EditRealLogic", "onModifyClick -> $info")
        if (info == null) return
        // A missing or non-numeric day count becomes 0: "3" gives 3 and blocks editing, while null
        // or "abc" lets the flow continue.
        val remainDays = info.deleteRemainDays?.toIntOrNull() ?: 0
        // 仍在不可修改的天数内
        if (remainDays > 0) {
            RealNameDialogs.showCannotEditDialog(activity, remainDays)
            val errorMsg = "can not modify，" + remainDays
            // Reported with code "-1" and the strict flag; the flag counts as false when the
            // delete config is absent.
            EventTracker.trackModifyResult(getActivityKey(activity), "fail", "-1", errorMsg, info.deleteConfig?.strict ?: false)
            return
        }
        // Only an explicit true selects the strict path; a null config or a null flag falls
        // through to the non-strict handler.
        if (info.deleteConfig?.strict == true) {
            if (strictHandler == null) {
                strictHandler = StrictRealNameHandler()
            }
            strictHandler?.handle(activity, info)
        } else {
            if (nonStrictHandler == null) {
                nonStrictHandler = NonStrictRealNameHandler()
            }
            nonStrictHandler?.handle(activity, info)
        }
    }

    companion object ErrorToaster {

        fun showErrorToast(errorMsg: String) {
            // Unknown codes and "40001" show the same network-error text, and "40001" also
            // refreshes the account info before the toast.
            when (errorMsg) {
                "40002" -> RewardToastUtils.showToast(
                    getContext(),
                    "身份证格式错误，请重新填写",
                    R.drawable.u_toast_failed
                )

                "40003" -> RewardToastUtils.showToast(
                    getContext(),
                    "姓名与身份证号不匹配，请核对",
                    R.drawable.u_toast_failed
                )

                "41000" -> RewardToastUtils.showToast(
                    getContext(),
                    "认证过于频繁，请明天再尝试",
                    R.drawable.u_toast_failed
                )

                "40001" ->{
                    // 先刷新账号信息，再提示错误
                    LoginManager.getInstance().refreshAccountInfo();
                    RewardToastUtils.showToast(getContext(), "网络异常，请稍后再试", R.drawable.u_toast_failed)
                }
                else -> RewardToastUtils.showToast(getContext(), "网络异常，请稍后再试", R.drawable.u_toast_failed)
            }
        }

        fun getActivityKey(activity: RealNameCertificationActivity?): String {
            // Gives an empty string when the activity is null or its source is null.
            return activity?.getSource() ?: ""
        }
    }
}
