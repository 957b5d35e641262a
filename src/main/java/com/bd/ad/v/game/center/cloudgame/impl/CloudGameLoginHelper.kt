/*
 * Decides whether a cloud game launch needs a login and, if it does, runs it through either the
 * object from d.b(context) or the LoginManager login dialog. Each outcome of the d.b(context) path
 * is reported as a passport_login_result event. ensureLoggedIn returns true at once when
 * d.a(context).b() is true. Otherwise it returns false and the result is delivered through the
 * callback. The companion flag needReLogin is shared by every instance; once it is set, later
 * calls skip the d.b(context) path and open the dialog directly. A loading dialog covers the top
 * activity while the d.b(context) call is pending.
 */
package com.bd.ad.v.game.center.cloudgame.impl

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.cloudgame.api.CloudGameItem
import com.bd.ad.v.game.center.utils.LoadingDialogFragment
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.func.login.callback.AccountLoginCallback
import com.bd.ad.v.game.center.func.login.model.CloudGameModel
import com.bd.ad.v.game.center.func.login.model.User
import com.bytedance.sdk.account.a.b.f
import com.bytedance.sdk.account.c.d

/** 云游戏登录辅助类 */
class CloudGameLoginHelper {

    /**
     * 检查登录状态，未登录时发起登录；已登录返回 true
     * @param callback 返回登录状态[Boolean]
     */
    fun ensureLoggedIn(context: Context, item: CloudGameItem, callback: (Boolean) -> Unit): Boolean {
        val accountSdk = d.a(context)
        if (accountSdk.b()) {
            return true
        }
        if (needReLogin) {
            doLogin(item, callback)
        } else {
            loginWithAccountSdk(context, item, callback)
        }
        // False tells the caller that the login outcome will arrive through callback rather than
        // through the return value.
        return false
    }

    /** 通过账号 SDK 登录，失败时改为调用登录弹窗 */
    private fun loginWithAccountSdk(
        context: Context,
        item: CloudGameItem,
        callback: (Boolean) -> Unit,
    ) {
        // The dialog is hidden in both onSuccess and onError, so any new exit path must also call
        // hideLoading or the dialog stays up.
        showLoading()
        d.b(context).a(object : f {
            override fun onSuccess(response: com.bytedance.sdk.account.a.d.f?) {
                hideLoading()
                val user = UserInfoUtil.getCurUser()
                val preUserId = user?.userId
                if (user != null) {
                    user.userId = response?.j?.userId!!
                }
                callback(true)
                // The previous user id is taken before the current user's userId is overwritten above.
                reportLoginResult(true, preUserId, response?.j?.userId, item)
            }

            override fun onError(response: com.bytedance.sdk.account.a.d.f?, error: Int) {
                hideLoading()
                // Only this code sets the flag. Other errors still fall back to the dialog for
                // this attempt, but the next call tries d.b(context) again.
                if (error == 1078) {
                    needReLogin = true
                }
                // The failure event carries -1 as user_id and response?.f as fail_msg. The dialog
                // is then opened so the callback still gets an answer.
                reportLoginResult(false, UserInfoUtil.getCurUser()?.userId, -1L, item, error, response?.f)
                doLogin(item, callback)
            }
        })

    }

    private fun showLoading() {
        // Returns without showing anything when there is no top activity.
        val activity = VActivityManager.getTopActivity() ?: return
        LoadingDialogFragment.show((activity as FragmentActivity).supportFragmentManager)
    }

    private fun hideLoading() {
        val activity = VActivityManager.getTopActivity() ?: return
        LoadingDialogFragment.dismiss((activity as FragmentActivity).supportFragmentManager)
    }

    /** 调用登录弹窗 */
    private fun doLogin(item: CloudGameItem, callback: (Boolean) -> Unit) {
        val cloudGameModel = CloudGameModel(item.cloudGameId, item.gameName)
        // A non-blank cloudGameId copies gameType, gameId and installType. A blank one copies only
        // gameType, so gameId and installType keep the CloudGameModel defaults.
        if (!item.cloudGameId.isBlank()) {
            cloudGameModel.gameType = item.gameType
            cloudGameModel.gameId = item.gameId
            cloudGameModel.installType = item.installType
        } else {
            cloudGameModel.gameType = item.gameType
        }

        //登录
        LoginManager.getInstance().accountLogin(
            VActivityManager.getTopActivity(),
            cloudGameModel,
            LoginCallbackAdapter(callback)
        )
    }

    /** 上报登录结果埋点 */
    private fun reportLoginResult(
        loggedIn: Boolean,
        preUserId: Long?,
        userId: Long?,
        item: CloudGameItem? = null,
        errorCode: Int? = -1,
        errorMessage: String? = null
    ) {
        val builder = EventTracker.builder().eventName("passport_login_result").withCommonParams().withUserParams()
            .put("result", if (loggedIn) "success" else "fail")
            .put("pre_user_id", preUserId)
            .put("user_id", userId)
        if (!loggedIn) {
            builder.put("fail_code", errorCode)
            builder.put("fail_msg", errorMessage)
        } else {
            // For example, pre_user_id 5 and user_id 7 give true, and a null previous id with
            // user_id 7 also gives true.
            builder.put("is_change", preUserId != userId)
        }
        // install_type is filled from item.bootMode, not item.installType.
        builder.put("cloud_game_id", item?.cloudGameId)
            .put("game_id", item?.gameId)
            .put("game_name", item?.gameName)
            .put("install_type", item?.bootMode)
        // "cloud" requires a non-null item with a non-blank cloudGameId, so a call with no item
        // reports "!cloud".
        if (item != null && !item.cloudGameId.isBlank()) {
            builder.put("game_type", "cloud")
        } else {
            builder.put("game_type", "!cloud")
        }
        builder.report()
    }

    /**
     * Adapts the dialog's callbacks to the Boolean callback; the error code and message from
     * onFail are dropped.
     */
    private class LoginCallbackAdapter(
        private val callback: (Boolean) -> Unit,
    ) : AccountLoginCallback {
        override fun onBindOrLoginSuc(user: User) {
            callback(true)
        }

        override fun onFail(errCode: Int, errMsg: String?) {
            callback(false)
        }
    }

    companion object {
        /** 账号 SDK 返回错误码 1078 后置为 true，之后直接调用登录弹窗 */
        private var needReLogin: Boolean = false

        /**
         * Returns true only when both d.a(context).b() and d.a(context).j() are true, and j() is
         * checked only after b() passes.
         */
        fun isLoggedIn(context: Context): Boolean {
            val accountSdk = d.a(context)
            val isSdkLoggedIn = accountSdk.b()
            if (isSdkLoggedIn) {
                val delegate = d.a(context)
                if (delegate.j()) {
                    return true
                }
            }
            return false
        }
    }
}
