/*
 * Switches the signed-in account to a user passed as JSON in the host intent's switch_user extra,
 * on a transparent window with back handling turned off. onCreate validates that user, then
 * switchPassportAccount runs the passport step, whose success leads to switchByPhoneCloud. That
 * method either posts a login request itself or queries through LoginQueryHelper, and the query
 * result comes back through handleMsg. Both paths end in onUserLoaded with the new user carrying
 * the old user's id, and every failure goes through failSwitch.
 */
package com.bd.ad.v.game.center.login.fragment

import com.bd.ad.v.game.center.func.login.fragment.AbsMobileFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.config.EnvConfig
import com.bd.ad.v.game.center.event.login.AccountSwitchEvent
import com.bd.ad.v.game.center.common.util.ApiServiceFactory
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.func.login.http.LoginApiUrls
import com.bd.ad.v.game.center.func.login.http.LoginQueryHelper
import com.bd.ad.v.game.center.func.login.http.dto.LGMobileQueryObj
import com.bd.ad.v.game.center.func.login.http.dto.SdkLoginResult
import com.bd.ad.v.game.center.common.util.lib.HttpCallback
import com.bd.ad.v.game.center.common.util.lib.HttpException
import com.bd.ad.v.game.center.common.util.lib.CacheManager
import com.bd.ad.v.game.center.func.login.fragment.ReceiptLoginTips
import com.bytedance.sdk.account.a.b.c
import com.bytedance.sdk.account.a.e
import com.bytedance.sdk.account.c.d
import com.ss.android.http.legacy.message.BasicNameValuePair
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.net.HttpCookie
import java.net.URI

/**
 * <p>
 * 用来做passport账号切换的
 */
class PassportAccountSwitchFragment : AbsMobileFragment() {
    /**
     * Created with the fragment, so the first recorded step measures from construction until the
     * passport step succeeds.
     */
    val timer = StepTimer()
    /**
     * Assigned in onCreate before any switch starts; handleMsg reads it to copy the user id onto
     * the queried user.
     */
    lateinit var oldUser: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        val userJson = activity?.intent?.getStringExtra("switch_user")
        VLog.i(TAG, "userJson == $userJson")
        // A null or empty extra ends the switch at once with code -1.
        if (TextUtils.isEmpty(userJson)) {
            VLog.i(TAG, "userJson empty ")
            failSwitch(-1, "用户信息异常")
            return
        }
        oldUser = User.parseUser(userJson)!!
        // A non-positive id, for example 0, is rejected the same way before any network work
        // starts.
        if (oldUser.userId <= 0L) {
            VLog.i(TAG, "userId < 0 ")
            failSwitch(-1, "用户信息异常")
            return
        }
        mobile = oldUser.mobile
        // The old user's mobile is copied into the parent's mobile field before the loading tip is
        // shown.
        showLoading(ReceiptLoginTips.SWITCH.loadingText())
        switchPassportAccount(oldUser)
    }

    private fun switchPassportAccount(user: User) {
        val e: e = d.b(VApplication.getContext())
        VLog.i(TAG, "passport 切换开始:user.userId=" + user.userId)
        // The user id is passed as a string. The callback's success continues to the login step,
        // and its error ends the switch, using an empty message when the response is null.
        e.a("" + user.userId, object : c<com.bytedance.sdk.account.a.d.c> {
            override fun onSuccess(response: com.bytedance.sdk.account.a.d.c?) {
                handleSuccess(response)
            }

            override fun onError(response: com.bytedance.sdk.account.a.d.c?, errorCode: Int) {
                handleError(response, errorCode)
            }

            private fun handleSuccess(response: com.bytedance.sdk.account.a.d.c?) {
                VLog.i(TAG, "passport 切换成功:$response")
                timer.recordStep("passport切换")
                switchByPhoneCloud(user)
            }

            private fun handleError(response: com.bytedance.sdk.account.a.d.c?, errorCode: Int) {
                VLog.i(TAG, "passport 切换失败:$response")
                val message = response?.f ?: ""
                failSwitch(errorCode, message)
            }
        })
    }

    /**
     * Single exit for failures: subscribers get an AccountSwitchEvent with the code, the message
     * and false, then the host activity closes.
     */
    private fun failSwitch(errorCode: Int, error: String) {
        VLog.i(TAG, "失败 onFail:$errorCode，$error")
        EventBus.getDefault().post(AccountSwitchEvent(errorCode, error, false))
        finishActivity()
    }

    private fun switchByPhoneCloud(user: User) {
        // Phone-cloud users are logged in with a direct request. All others are queried through
        // LoginQueryHelper, whose result arrives on handler and is read in handleMsg.
        if (user.isPhoneCloudLogin) {
            try {
                val params = mutableListOf<BasicNameValuePair>()
                params.add(BasicNameValuePair("type", "NORMAL"))
                params.add(BasicNameValuePair("app_id", "YOUR_APP_ID"))
                if (EnvConfig.isBoeEnv()) {
                    // copy the login cookies over to the test environment host
                    val url = URI("https://api.acme.example")
                    val cookieManager = CacheManager.getInstance().cookieManager()
                    for (pCookie in cookieManager[url]) {
                        // The clone lets the domain change without altering the cookie stored for
                        // the first host.
                        val cookie = pCookie.clone() as HttpCookie
                        cookie.domain = "acme-boe.example"
                        val cookieManager2 = CacheManager.getInstance().cookieManager()
                        cookieManager2.add(URI("https://acme-boe.example"), cookie)
                    }
                }
                ApiServiceFactory.request(
                    LoginApiUrls.loginUrl,
                    params,
                    object : HttpCallback {
                        override fun onError(e: HttpException) {
                            failSwitch(-1, e.message ?: "")
                        }

                        override fun onSuccess(response: String) {
                            timer.recordStep("acme登录")
                            // The data object is parsed into a User that takes the old user's id,
                            // so the account keeps its id after the switch. An empty body, a parse
                            // exception or a null user each go to failSwitch with code -1.
                            var newUser: User? = null
                            if (!TextUtils.isEmpty(response)) {
                                try {
                                    newUser = User.parseUser(
                                        JSONObject(response).optJSONObject("data").toString()
                                    )
                                    newUser?.userId = user.userId
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    failSwitch(
                                        -1,
                                        e.message ?: ""
                                    )
                                    return
                                }
                                if (newUser == null) {
                                    failSwitch(-1, "用户信息异常")
                                    return
                                }
                                onUserLoaded(newUser, actionType)
                            } else {
                                failSwitch(-1, "结果解析失败")
                            }
                        }
                    })
            } catch (e: Exception) {
                // Covers failures while building the request or copying cookies, such as a
                // malformed URI, and reports them with code -1.
                e.printStackTrace()
                failSwitch(-1, e.message ?: "")
            }
        } else {
            LoginQueryHelper()
                .query(
                    handler,
                    LGMobileQueryObj.LoginType.LOGIN_TYPE_DY,
                    user.openId,
                    false
                )
        }
    }

    override fun handleMsg(msg: Message?) {
        super.handleMsg(msg)
        // A message whose obj is not a SdkLoginResult, including a null message, fails with code
        // -1.
        val result = msg?.obj as? SdkLoginResult
        if (result == null) {
            failSwitch(-1, "结果解析失败")
            return
        }
        // Only what equal to 10 continues: the queried user takes the old user's id and goes to
        // onUserLoaded. Any other value fails with the result's own error code and message.
        if (msg?.what == 10) {
            result.user.userId = oldUser.userId
            onUserLoaded(result.user, actionType)
        } else {
            failSwitch(result.errorCode, result.errorMessage ?: "")
        }
    }

    override fun isBackEnabled(): Boolean {
        // Always false, at every stage of the switch.
        return false
    }

    /**
     * Logs the milliseconds since the previous step, or since construction, and then resets the
     * mark. For example, steps at 1200 ms and 1900 ms after creation log 1200 and then 700.
     */
    class StepTimer {
        private var lastTickMillis = System.currentTimeMillis()

        fun recordStep(tag: String) {
            VLog.i("", "耗时$tag：" + (System.currentTimeMillis() - lastTickMillis))
            lastTickMillis = System.currentTimeMillis()
        }
    }

    companion object {
        private const val TAG = "PassportAccountSwitchFragment"
    }
}
