package com.bd.ad.v.game.center.base.web.general.method.view

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.web.general.StatefulResult
import com.bytedance.ies.web.jsbridge2.BaseStatefulMethod
import com.bytedance.ies.web.jsbridge2.CallContext
import com.google.gson.annotations.SerializedName

/**
 * view.open: opens the app route or web address the page names.
 */
class OpenViewMethod : BaseStatefulMethod() {

    class Params : IGsonBean {
        @SerializedName("url")
        var url: String? = null
    }

    class Response(@SerializedName("opened") val opened: Boolean) : IGsonBean

    override fun invoke(params: Any, context: CallContext) {
        open(params as Params, context)
    }

    fun open(params: Params, context: CallContext) {
        val opened = Router.open(context.context, params.url)
        finishWithResult(StatefulResult(Response(opened)))
    }

    override fun onTerminate() {
        // Opening a page is done at once; nothing is left to stop.
    }
}
