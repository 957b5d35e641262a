/*
 * Declares the callbacks an account flow reports to. Results arrive either as a code, message and
 * JSON string, or as an AccountResult paired with UI options. The other callbacks ask to start a
 * behavior, open an account page, run auto-login, save credentials or log out. Behavior names
 * three flows: login, switch and bind.
 */
package com.bd.ad.v.game.center.gamesdk.api

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.game.sdk.vcenter.model.AccountRequest
import com.ss.union.game.sdk.vcenter.model.AccountResult

interface IAccountCallbackApi {
    fun onAccountResult(code: Int, message: String, dataJson: String)
    fun startBehavior(behavior: Behavior)
    fun openAccountPage(params: AccountOptions.PageParams)
    fun selectAutoLogin(request: AccountRequest)
    /**
     * uiOptions defaults to null, so Kotlin callers may omit it.
     */
    fun selectAutoLoginContinue(request: AccountRequest, uiOptions: AccountOptions.UiOptions? = null)
    fun onSdkAccountResult(result: AccountResult, uiOptions: AccountOptions.UiOptions)
    fun saveCredentials(username: String, password: String)
    fun onAccountAction(result: AccountResult, uiOptions: AccountOptions.UiOptions)
    fun logout()

    enum class Behavior {
        LOGIN,
        SWITCH,
        BIND;

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
