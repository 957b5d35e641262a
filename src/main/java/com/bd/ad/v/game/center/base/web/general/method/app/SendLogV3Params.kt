/*
 * Gson data class for a log event request, holding an event name and a map of string parameters.
 */
package com.bd.ad.v.game.center.base.web.general.method.app

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class SendLogV3Params : IGsonBean {

    // 事件的类型
    @SerializedName("event")
    var event: String? = null

    // 埋点参数
    @SerializedName("params")
    var params: Map<String, String> = LinkedHashMap()
        set(value) {
            // The map starts as an empty LinkedHashMap, so it keeps the order keys were added in.
            // An assignment replaces it unless the proxy check returns first.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 8206).isSupported) {
                return
            }
            field = value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
