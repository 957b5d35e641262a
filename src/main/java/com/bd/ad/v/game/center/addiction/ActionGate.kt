package com.bd.ad.v.game.center.addiction

import android.app.Activity
import android.content.Context
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.callback.AccountLoginCallback
import com.bd.ad.v.game.center.func.login.model.User
import com.bytedance.article.baseapp.app.slideback.ActivityStack

/**
 * Lets a publish or reply action go ahead only for a signed-in account: asks for login first and
 * tells the caller whether the action may run.
 */
object ActionGate {

    private var pending: ((Boolean) -> Unit)? = null

    /** Runs [callback] with the login outcome; returns true when the action waits for login. */
    @JvmStatic
    @JvmOverloads
    fun checkAction(context: Context?, scene: String, game: Any? = null, callback: (Boolean) -> Unit): Boolean {
        if (LoginManager.getInstance().isAccountLogin) {
            callback(true)
            return false
        }
        val activity = (context as? Activity) ?: ActivityStack.getTopActivity()
        if (activity == null) {
            callback(false)
            return true
        }
        pending = callback
        LoginManager.getInstance().accountLogin(activity, object : AccountLoginCallback {
            override fun onFail(code: Int, msg: String?) {
                finish(false)
            }

            override fun onBindOrLoginSuc(user: User?) {
                finish(true)
            }
        })
        return true
    }

    @JvmStatic
    fun check(context: Context?, scene: String, game: Any?, callback: (Boolean) -> Unit) {
        checkAction(context, scene, game, callback)
    }

    @JvmStatic
    fun checkBeforeAction(context: Context?, scene: String, game: Any?, callback: (Boolean) -> Unit): Boolean =
        checkAction(context, scene, game, callback)

    /** Runs [action] only once the account is signed in. */
    @JvmStatic
    fun checkAndRun(context: Context?, scene: String, game: Any?, action: (Boolean) -> Unit) {
        checkAction(context, scene, game) { allowed -> if (allowed) action(true) }
    }

    @JvmStatic
    fun requireLogin(context: Context?, scene: String, action: (Boolean) -> Unit) {
        checkAndRun(context, scene, null, action)
    }

    /** An anti-addiction limit dialog closed: the action that waited for login is dropped. */
    @JvmStatic
    fun onLimitDialogClosed() {
        pending = null
    }

    private fun finish(allowed: Boolean) {
        val callback = pending ?: return
        pending = null
        callback(allowed)
    }
}
