/*
 * Finds the Activity behind the call's context, reports closed=true when there is one, then
 * finishes it on the UI thread. The result is sent before finish is called. Without an activity
 * the page gets closed=false and nothing closes.
 */
package com.bd.ad.v.game.center.base.web.general.method.view

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bd.ad.v.game.center.base.utils.ContextUtils
import com.bd.ad.v.game.center.base.web.general.StatefulResult
import com.bytedance.ies.web.jsbridge2.BaseStatefulMethod
import com.bytedance.ies.web.jsbridge2.CallContext
import com.google.gson.annotations.SerializedName

/**
 * view.close: closes the screen the page is shown in.
 */
class CloseViewMethod : BaseStatefulMethod() {

    class Params : IGsonBean

    class Response(@SerializedName("closed") val closed: Boolean) : IGsonBean

    override fun invoke(params: Any, context: CallContext) {
        close(params as Params, context)
    }

    fun close(params: Params, context: CallContext) {
        val activity = ContextUtils.getActivity(context.context)
        finishWithResult(StatefulResult(Response(activity != null)))
        activity?.runOnUiThread { activity.finish() }
    }

    override fun onTerminate() {
        // Closing is done at once; nothing is left to stop.
    }
}
