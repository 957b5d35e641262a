/*
 * Tries a guest passport login before the mini game launches, then hands control onward. The
 * attempt is skipped when the setting miniGameLoginHintTime is "none", when an earlier attempt in
 * this process got DEVICE_FORBIDDEN, when the network is unavailable, or when service.b() returns
 * true. Otherwise a loading dialog is shown while d.b(activity) sends the request. Both the
 * success and the error callbacks dismiss that dialog before calling proceed().
 */
package com.bd.ad.v.game.center.minigame.launch

import androidx.fragment.app.FragmentActivity
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.NetworkUtils2
import com.bd.ad.v.game.center.utils.LoadingDialogFragment
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.minigame.event.MiniGameReportHelper
import com.bd.ad.v.game.center.minigame.setting.IMiniGameSetting
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.sdk.account.a.b.f
import com.bytedance.sdk.account.c.d

class PassportLoginChecker(activity: FragmentActivity) : AbsLaunchChecker(activity) {

    companion object {
        private const val DEVICE_FORBIDDEN = 1078
        private const val TAG = "PassportLoginChecker"
        /**
         * This flag lives in the companion object, so once it is set it applies to every later
         * instance for the rest of the process. Nothing here clears it.
         */
        private var isDeviceForbidden = false
    }

    override fun check() {
        val miniGameSetting = SettingsManager.obtain(IMiniGameSetting::class.java)
        if (miniGameSetting.miniGameLoginHintTime == "none") {
            VLog.d(TAG, "对照组，不进行游客登录")
            proceed()
            return
        }
        if (isDeviceForbidden) {
            VLog.d(TAG, "device forbidden，此设备不能进行游客登录")
            proceed()
            return
        }
        if (!NetworkUtils2.isNetworkAvailable(activity)) {
            VLog.d(TAG, "没有网络，不进行游客登录")
            proceed()
            return
        }
        val service = d.a(activity)
        if (!service.b()) {
            val fragmentManager = activity.supportFragmentManager
            LoadingDialogFragment.show(fragmentManager)
            val curUser = UserInfoUtil.getCurUser()
            // The previous user id is read before the request so that, on success, it can be
            // reported together with the id from response.j.
            val preUserId = curUser?.userId
            d.b(activity).a(object : f {
                override fun onSuccess(response: com.bytedance.sdk.account.a.d.f?) {
                    VLog.d(TAG, "passport游客登录成功")
                    val fragmentManager = activity.supportFragmentManager
                    LoadingDialogFragment.dismiss(fragmentManager)
                    AppServiceFacade.setCustomHeader("passport_login_type", "guest")
                    // The result is reported only when both ids are present, so a guest login with
                    // no prior user is not reported.
                    if (preUserId != null && response?.j?.userId != null) {
                        MiniGameReportHelper.passportGuestLoginResult(preUserId, response.j.userId)
                    }
                    proceed()
                }

                override fun onError(response: com.bytedance.sdk.account.a.d.f?, errorCode: Int) {
                    VLog.d(TAG, "passport游客登录失败，error=$errorCode")
                    val fragmentManager = activity.supportFragmentManager
                    LoadingDialogFragment.dismiss(fragmentManager)
                    // Only this error code marks the device. Other errors leave later checks free
                    // to try the login again.
                    if (errorCode == DEVICE_FORBIDDEN) {
                        isDeviceForbidden = true
                    }
                    proceed()
                }
            })
        } else {
            VLog.d(TAG, "已有passport登录态")
            proceed()
        }
    }
}
