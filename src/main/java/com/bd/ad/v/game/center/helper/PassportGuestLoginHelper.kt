/*
 * Starts a guest login for the current device and reports the outcome as a passport_login_result
 * tracking event. tryGuestLogin runs a chain of early returns and then sends the request with a
 * callback. The callback clears the in-flight flag, sets custom headers on success, may mark the
 * device as forbidden on error, and hands the outcome to sendLoginResultEvent. Both flags live in
 * this singleton for the life of the process, so one 1078 rejection stops every later attempt
 * until restart.
 */
package com.bd.ad.v.game.center.helper

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.privacy.IPrivacySettings
import com.bytedance.news.common.settings.f
import com.bytedance.sdk.account.c.d

object PassportGuestLoginHelper {

    /**
     * Set just before the request and cleared in both onSuccess and onError, so a second call
     * while a request is pending returns early instead of sending a duplicate.
     */
    private var loggingIn = false
    private var deviceForbidden = false        // 标记：当前设备是否被禁止游客登录

    @JvmStatic
    fun tryGuestLogin(user: User) {
        // 被对照组，不进行游客登录
        if (!f.a(IPrivacySettings::class.java).enablePassportGuestLogin()) {
            VLog.d("PassportGuestLoginHelper", "对照组，不进行passport游客登录")
            return
        }
        if (deviceForbidden) {
            VLog.d("PassportGuestLoginHelper", "device forbidden，此设备不能进行游客登录")
            return
        }
        val mAccountService = d.a(VApplication.getInstance())
        if (mAccountService.b()) {
            VLog.d("PassportGuestLoginHelper", "已登录，不进行passport游客登录")
            return
        }
        if (loggingIn) {
            VLog.d("PassportGuestLoginHelper", "已在登录中...")
            return
        }
        loggingIn = true
        // Captured before the request, so the event compares the returned id against the id the
        // caller held when login began.
        val userId: Long = user.userId
        d.b(VApplication.getInstance()).a(object : com.bytedance.sdk.account.a.b.f {
            override fun onSuccess(response: com.bytedance.sdk.account.a.d.f?) {
                loggingIn = false
                VLog.d("PassportGuestLoginHelper", "passport游客登录成功")
                AppServiceFacade.setCustomHeader("passport_login_type", "guest")
                // The uid header and the result event are only produced when a user id comes back;
                // a success without one sets just the login-type header and reports nothing.
                if (response?.j?.userId != null) {
                    // 保存uid
                    AppServiceFacade.setCustomHeader("uid", response.j.userId.toString())
                    sendLoginResultEvent(true, userId, response.j.userId)
                }
            }

            override fun onError(response: com.bytedance.sdk.account.a.d.f?, error: Int) {
                loggingIn = false
                VLog.d("PassportGuestLoginHelper", "passport游客登录失败，error=$error")
                // 游客登录失败上报
                if (error == 1078) {
                    // 发生1078错误时，说明此设备不被服务器允许进行游客登录，同一设备后续不能再获取
                    deviceForbidden = true
                }
                // Failures report user_id -1, the numeric error and response?.f, which may be
                // null.
                sendLoginResultEvent(false, userId, -1, error, response?.f)
            }
        })
    }

    private fun sendLoginResultEvent(
        success: Boolean,
        preUserId: Long,
        userId: Long,
        failedCode: Int? = -1,
        failedMsg: String? = null
    ) {
        // The builder is used as the receiver so the branch can add outcome-specific fields before
        // send. Success adds is_change, which is true when the returned id differs from preUserId
        // (0 before and 12345 after gives true). Failure adds fail_code and fail_msg instead.
        with(
            EventTracker.builder()
                .event("passport_login_result")
                .withCommonParams()
                .withUserParams()
                .put("result", if (success) "success" else "fail")
                .put("pre_user_id", preUserId)
                .put("user_id", userId)
        ) {
            if (!success) {
                put("fail_code", failedCode)
                put("fail_msg", failedMsg)
            } else {
                put("is_change", preUserId != userId)
            }
            send()
        }
    }

}
