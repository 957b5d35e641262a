/*
 * Transparent fragment driven by a game request: with no request it closes the host activity,
 * otherwise it reports a show event named silent_login_show and starts fetchReceipt(4) on the
 * first resume.
 */
package com.bd.ad.v.game.center.login.fragment

import com.bd.ad.v.game.center.func.login.fragment.AbsMobileFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.bd.ad.v.game.center.func.login.LoginEventReporter

/**
 * <p>
 * 用来做带游戏参数的登录
 */
class GameAuthorizationLoginFragment : AbsMobileFragment() {
    /**
     * Keeps fetchReceipt to a single call per fragment instance, although onResume fires each time
     * the fragment returns to the foreground.
     */
    private var loginShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gameRequest = gameRequest
        if (gameRequest == null) {
            finishActivity()
            return
        }
        activity?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        LoginEventReporter.reportLoginShow(gameRequest, showEventName)
    }

    override fun onResume() {
        super.onResume()
        if (!loginShown) {
            loginShown = true
            fetchReceipt(4)
        }
    }

    val showEventName: String
        get() = "silent_login_show"
}
