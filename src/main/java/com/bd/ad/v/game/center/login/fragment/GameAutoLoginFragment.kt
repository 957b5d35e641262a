/*
 * Transparent fragment that logs in for a game request and then hands the outcome to the game
 * SDK's account callback. onCreate closes the fragment when no request is present and otherwise
 * calls AccountLoginHelper.login. The first onResume shows a tip and calls onSdkAccountResult on
 * the callback API for gameRequest.pn, and any result hides the loading state and closes the
 * fragment.
 */
package com.bd.ad.v.game.center.login.fragment

import com.bd.ad.v.game.center.func.login.fragment.AbsMobileFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.bd.ad.v.game.center.gamesdk.GameSdkServiceFactory
import com.bd.ad.v.game.center.gamesdk.api.GameSdkApi
import com.bd.ad.v.game.center.login.AccountLoginHelper

class GameAutoLoginFragment : AbsMobileFragment() {
    /**
     * Set on the first onResume so later resumes do not start the auto login again.
     */
    private var loginShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gameRequest = gameRequest
        if (gameRequest == null) {
            finishFragment()
            return
        }
        activity?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        AccountLoginHelper.login(gameRequest, showEventName)
    }

    override fun onResume() {
        super.onResume()
        if (!loginShown) {
            loginShown = true
            startAutoLogin()
        }
    }

    override val showEventName: String
        get() = "sdk_auto_login_show"

    private fun startAutoLogin() {
        val create = TipsFactory.create(4)
        showTip(create.getText())
        GameSdkServiceFactory.get()
            .getApi(GameSdkServiceFactory.ACCOUNT_API)
            .getAccountCallbackApi(gameRequest.pn)
            .onSdkAccountResult(gameRequest, object : GameSdkApi.ResultCallback {
                // success, code and message are not inspected; every outcome ends the same way.
                override fun onResult(success: Boolean, code: Int, message: String) {
                    hideLoading()
                    finishFragment()
                }
            })
    }
}
