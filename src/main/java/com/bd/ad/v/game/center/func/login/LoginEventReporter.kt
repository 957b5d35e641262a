package com.bd.ad.v.game.center.func.login

import android.text.TextUtils
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.func.login.fragment.HelpConfig
import com.ss.union.game.sdk.vcenter.a.a_2

/**
 * 登录埋点
 */
object LoginEventReporter {

    @JvmStatic
    fun reportLoginShow(state: a_2?, popupType: String?) {
        // Returns silently without state, popup type or current user, since open_id is always
        // sent.
        if (state == null || TextUtils.isEmpty(popupType)) {
            return
        }
        // All three login events report install_type "plugin".
        val installType = "plugin"
        val packageName = state.j()
        val user = UserInfoUtil.getCurUser() ?: return
        val gameId = HelpConfig.getLoginGameId()
        val gameName = HelpConfig.getLoginGameName()
        EventTracker.b()
            .a("game_login_show")
            .a("game_id", gameId)
            .a("pkg_name", packageName)
            .a("game_name", gameName)
            .a("open_id", user.openId)
            .a("game_login_status", getLoginStatus(state))
            .a("install_type", installType)
            .a("game_login_popup_type", popupType)
            .e()
            .f()
    }

    @JvmStatic
    fun reportLoginResult(
        state: a_2?,
        loginType: String?,
        isSuccess: Boolean,
        errorCode: Int?,
        errorMsg: String?
    ) {
        // The result is reported only when loginType is non-empty.
        if (state == null || TextUtils.isEmpty(loginType)) {
            return
        }
        val installType = "plugin"
        val packageName = state.j()
        val user = UserInfoUtil.getCurUser() ?: return
        val gameId = HelpConfig.getLoginGameId()
        val gameName = HelpConfig.getLoginGameName()
        val builder = EventTracker.b()
            .a("game_login_result")
            .a("game_id", gameId)
            .a("pkg_name", packageName)
            .a("game_name", gameName)
            .a("open_id", user.openId)
            .a("game_login_status", getLoginStatus(state))
            .a("install_type", installType)
            .a("game_login_type", loginType)
            .a("result", if (isSuccess) "success" else "fail")
        // Failure fields are added only when isSuccess is false; a null errorCode is sent as the
        // text "null".
        if (!isSuccess) {
            builder.a("fail_code", "" + errorCode)
            builder.a("fail_msg", errorMsg)
        }
        builder.e().f()
    }

    @JvmStatic
    fun reportLoginClick(state: a_2?, action: String?, popupType: String?) {
        // Both action and popupType are required.
        if (state == null || TextUtils.isEmpty(action) || TextUtils.isEmpty(popupType)) {
            return
        }
        val installType = "plugin"
        val packageName = state.j()
        val user = UserInfoUtil.getCurUser() ?: return
        val gameId = HelpConfig.getLoginGameId()
        val gameName = HelpConfig.getLoginGameName()
        EventTracker.b()
            .a("game_login_click")
            .a("game_id", gameId)
            .a("pkg_name", packageName)
            .a("game_name", gameName)
            .a("open_id", user.openId)
            .a("game_login_status", getLoginStatus(state))
            .a("install_type", installType)
            .a("action", action)
            .a("game_login_popup_type", popupType)
            .e()
            .f()
    }

    private fun getLoginStatus(state: a_2): String {
        // c() false gives "not_login" whatever a() returns; otherwise a() true gives "tourist",
        // false gives "login".
        return if (!state.c()) "not_login" else if (state.a()) "tourist" else "login"
    }

}
