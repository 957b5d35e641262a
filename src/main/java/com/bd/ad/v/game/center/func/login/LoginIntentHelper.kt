/*
 * Packs a login request string into an Intent aimed at MobileActivity, and reads it back on the
 * receiving side as an a_2 object.
 */
package com.bd.ad.v.game.center.func.login

import android.content.ComponentName
import android.content.Intent
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.login.activity.MobileActivity
import com.ss.union.game.sdk.vcenter.a.a_2

/**
 * 将登录参数以Intent方式传递
 */
internal class LoginIntentHelper {

    companion object {

        /**
         * @param ext 登录参数
         * @param apiType 登录类型
         */
        @JvmStatic
        fun createLoginIntent(ext: String, apiType: Int): Intent {
            val intent = Intent()
            intent.component = ComponentName(GlobalApplicationHolder.get(), MobileActivity::class.java)
            // parseLoginRequest reads the same "game_login_request" key, so the two must change
            // together.
            intent.putExtra("game_login_request", ext)
            intent.putExtra("api_type", apiType)
            return intent
        }

        @JvmStatic
        fun parseLoginRequest(intent: Intent?): a_2? {
            // A null intent or a missing extra returns null before a_2.a is called.
            val invokeExt = intent?.getStringExtra("game_login_request") ?: return null
            return a_2.a(invokeExt)
        }
    }


}
