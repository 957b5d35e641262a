/*
 * Builds game login analytics events (show, click and result) and sends them through EventTracker
 * to the app log. Each method drops its event silently when the a_2 state or a required string is
 * null or empty, or when UserInfoUtil has no current user. Otherwise it fills the same common
 * fields from the state, HelpConfig and the user before adding its own fields.
 */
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
        if (state == null || TextUtils.isEmpty(popupType)) {
            return
        }
        val installType = "plugin"
        val packageName = state.j()
        // Returning here means no event is sent at all when there is no app user, not just that
        // the open_id field is missing.
        val user = UserInfoUtil.getCurUser() ?: return
        val gameId = HelpConfig.getLoginGameId()
        val gameName = HelpConfig.getLoginGameName()
        EventTracker.obtain()
            .event("game_login_show")
            .put("game_id", gameId)
            .put("pkg_name", packageName)
            .put("game_name", gameName)
            .put("open_id", user.openId)
            .put("game_login_status", getLoginStatus(state))
            .put("install_type", installType)
            .put("game_login_popup_type", popupType)
            .toAppLog()
            .send()
    }

    @JvmStatic
    fun reportLoginResult(
        state: a_2?,
        loginType: String?,
        isSuccess: Boolean,
        errorCode: Int?,
        errorMsg: String?
    ) {
        if (state == null || TextUtils.isEmpty(loginType)) {
            return
        }
        val installType = "plugin"
        val packageName = state.j()
        val user = UserInfoUtil.getCurUser() ?: return
        val gameId = HelpConfig.getLoginGameId()
        val gameName = HelpConfig.getLoginGameName()
        // The builder is kept in a variable because the fail fields are added only when the login
        // failed.
        val builder = EventTracker.obtain()
            .event("game_login_result")
            .put("game_id", gameId)
            .put("pkg_name", packageName)
            .put("game_name", gameName)
            .put("open_id", user.openId)
            .put("game_login_status", getLoginStatus(state))
            .put("install_type", installType)
            .put("game_login_type", loginType)
            .put("result", if (isSuccess) "success" else "fail")
        if (!isSuccess) {
            // Concatenation turns a null errorCode into the text "null" rather than skipping the
            // field; errorMsg is put as given.
            builder.put("fail_code", "" + errorCode)
            builder.put("fail_msg", errorMsg)
        }
        builder.toAppLog().send()
    }

    @JvmStatic
    fun reportLoginClick(state: a_2?, action: String?, popupType: String?) {
        // Both action and popupType must be non-empty, while reportLoginShow checks only
        // popupType.
        if (state == null || TextUtils.isEmpty(action) || TextUtils.isEmpty(popupType)) {
            return
        }
        val installType = "plugin"
        val packageName = state.j()
        val user = UserInfoUtil.getCurUser() ?: return
        val gameId = HelpConfig.getLoginGameId()
        val gameName = HelpConfig.getLoginGameName()
        EventTracker.obtain()
            .event("game_login_click")
            .put("game_id", gameId)
            .put("pkg_name", packageName)
            .put("game_name", gameName)
            .put("open_id", user.openId)
            .put("game_login_status", getLoginStatus(state))
            .put("install_type", installType)
            .put("action", action)
            .put("game_login_popup_type", popupType)
            .toAppLog()
            .send()
    }

    /**
     * Maps the state to one of three labels: c() false gives "not_login"; c() true with a() true
     * gives "tourist"; anything else gives "login".
     */
    private fun getLoginStatus(state: a_2): String {
        return if (!state.c()) "not_login" else if (state.a()) "tourist" else "login"
    }

}
