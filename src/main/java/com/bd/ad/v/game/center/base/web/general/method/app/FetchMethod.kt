/*
 * Handles a JS bridge fetch call. It adds the device id to FetchParams and, when a user is logged
 * in, that user's credential headers. It then hands the params to a FetchService and returns that
 * service's FetchResponse as the call's result. The call finishes later, from the service
 * callback. The single FetchService instance is shared with onTerminate, so ending the call can
 * cancel the request still in flight.
 */
package com.bd.ad.v.game.center.base.web.general.method.app

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.web.general.StatefulResult
import com.bd.ad.v.game.center.base.web.general.fetch.FetchService
import com.bd.ad.v.game.center.common.util.VAppUtil
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.web.jsbridge2.BaseStatefulMethod
import com.bytedance.ies.web.jsbridge2.CallContext

class FetchMethod : BaseStatefulMethod() {

    /**
     * Both fetch and onTerminate use this one instance, so cancel() reaches the request started by
     * fetch.
     */
    private val fetchService = FetchService()

    override fun invoke(params: Any, context: CallContext) {
        // The cast throws ClassCastException if the bridge passes anything other than FetchParams.
        fetch(params as FetchParams, context)
    }

    fun fetch(params: FetchParams, context: CallContext) {
        if (PatchProxy.proxy(arrayOf(params, context), this, changeQuickRedirect, false, 8186).isSupported) {
            return
        }
        VLog.d("FetchMethod", "invoke: params=$params,context=$context")

        var deviceId = VAppUtil.getDeviceUtil().deviceId
        // A null or empty device id becomes "0", so the header and the params always carry some
        // value.
        if (deviceId.isNullOrEmpty()) {
            deviceId = "0"
        }
        // Headers are added only for a logged-in user. With no user, header is left as the page
        // sent it, possibly null. Null credential fields are sent as empty strings.
        UserInfoUtil.getCurUser()?.let {
            if (params.header == null) {
                params.header = HashMap()
            }
            params.header!!.apply {
                put("Authorization", it.authorization ?: "")
                put("sdk-open-id", it.openId ?: "")
                put("sdk-token", it.token ?: "")
                put("V-TOKEN", it.V_TOKEN ?: "")
                put("device_id", deviceId)
            }
        }
        // Unlike the headers, device_id is always put into params, with or without a user, and it
        // replaces any device_id the page already set.
        if (params.params == null) {
            params.params = HashMap()
        }
        params.params!!.apply {
            put("device_id", deviceId)
        }

        fetchService.fetch(params, object : FetchService.FetchCallback {
            override fun onResponse(response: FetchResponse) {
                if (PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 8183).isSupported) {
                    return
                }
                // The result is delivered only from this callback, so fetch returns before the
                // bridge call completes.
                finishWithResult(StatefulResult(response))
            }
        })
    }

    override fun onTerminate() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 8184).isSupported) {
            return
        }
        // Cancels the request started through the shared fetchService when the bridge ends this
        // call.
        fetchService.cancel()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
