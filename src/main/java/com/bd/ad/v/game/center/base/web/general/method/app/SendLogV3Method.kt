/*
 * Forwards a tracking event from a web page to EventTracker, reading the event name and an
 * optional params object from the raw JSONObject. The page gets the same empty SendLogV3Response
 * whether the event was sent or skipped for lacking a name, so the two outcomes look alike to the
 * page.
 */
package com.bd.ad.v.game.center.base.web.general.method.app

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.web.general.StatefulResult
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.web.jsbridge2.BaseStatefulMethod
import com.bytedance.ies.web.jsbridge2.CallContext
import org.json.JSONObject

class SendLogV3Method : BaseStatefulMethod() {

    override fun invoke(params: Any, context: CallContext) {
        // The cast throws ClassCastException unless the bridge passes a raw JSONObject.
        sendLog(params as JSONObject, context)
    }

    fun sendLog(params: JSONObject, context: CallContext) {
        if (PatchProxy.proxy(arrayOf(params, context), this, changeQuickRedirect, false, 8205).isSupported) {
            return
        }
        VLog.d("SendLogV3Method", "invoke: params=$params,context=$context")

        // optString returns an empty string when "event" is absent, so a missing name is caught by
        // the check below.
        val event = params.optString("event")
        if (event.isNullOrEmpty()) {
            VLog.d("SendLogV3Method", "invoke: fail:事件名是null")
            finishWithResult(StatefulResult(SendLogV3Response()))
            return
        }
        // A missing or non-object "params" gives null, which is passed to params() unchanged.
        val eventParams = params.optJSONObject("params")
        EventTracker.builder().event(event).params(eventParams).prepare().send()

        finishWithResult(StatefulResult(SendLogV3Response()))
    }

    override fun onTerminate() {

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
