/*
 * Runs a third-party OAuth login for a web page. It finds the activity behind the bridge context,
 * starts OauthManager's dyOauthLogin on it, and completes the bridge call from the callback. On
 * success it returns the auth code, the platform app id and the platform the page asked for. On
 * failure it finishes the call with a RuntimeException carrying the error code and message.
 */
package com.bd.ad.v.game.center.base.web.general.method.app

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ContextUtils
import com.bd.ad.v.game.center.base.web.general.StatefulResult
import com.bd.ad.game.center.common.statistic.AppConstant
import com.bd.ad.v.game.center.func.login.OauthManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.web.jsbridge2.BaseStatefulMethod
import com.bytedance.ies.web.jsbridge2.CallContext

class ThirdPartyAuthMethod : BaseStatefulMethod() {

    override fun invoke(params: Any, context: CallContext) {
        // The cast throws ClassCastException if the bridge passes anything other than
        // ThirdPartyAuthParams.
        authorize(params as ThirdPartyAuthParams, context)
    }

    fun authorize(params: ThirdPartyAuthParams, context: CallContext) {
        if (PatchProxy.proxy(arrayOf(params, context), this, changeQuickRedirect, false, 8212).isSupported) {
            return
        }
        VLog.d("ThirdPartyAuthMethod", "invoke: params=$params,context=$context")

        // The platform is read before the login starts and captured by the callback, so the
        // response echoes the page's own value.
        val platform = params.platform
        val activity = ContextUtils.getActivity(context.context)!!
        OauthManager.init().dyOauthLogin(activity, object : OauthManager.OauthCallback {
            override fun onSuc(authCode: String?) {
                if (PatchProxy.proxy(arrayOf(authCode), this, changeQuickRedirect, false, 8209).isSupported) {
                    return
                }
                finishWithResult(StatefulResult(ThirdPartyAuthResponse().apply {
                    // A null auth code is returned as an empty string.
                    code = authCode ?: ""
                    platformAppId = AppConstant.getDyPlatformAppId()
                    this.platform = platform
                }))
            }

            override fun onFail(code: Int, msg: String?) {
                if (PatchProxy.proxy(arrayOf(code, msg), this, changeQuickRedirect, false, 8208).isSupported) {
                    return
                }
                // For example, code -1 with a null message gives the text "code=-1,msg=null".
                finishWithFailure(RuntimeException("code=${code},msg=${msg}"))
            }
        })
    }

    override fun onTerminate() {

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
