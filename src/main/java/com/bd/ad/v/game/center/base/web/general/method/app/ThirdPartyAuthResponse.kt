/*
 * Gson reply for ThirdPartyAuthMethod, serialized under the names code, platform and
 * platform_app_id. Every field is a non-null string that starts empty.
 */
package com.bd.ad.v.game.center.base.web.general.method.app

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class ThirdPartyAuthResponse : IGsonBean {

    @SerializedName("code")
    var code = ""
        set(value) {
            // ThirdPartyAuthMethod sets all three fields in its success callback, turning a null
            // auth code into an empty string before it reaches this setter.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 8214).isSupported) {
                return
            }
            field = value
        }

    @SerializedName("platform")
    var platform = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 8215).isSupported) {
                return
            }
            field = value
        }

    /**
     * Written under the snake_case key platform_app_id, unlike the other two fields, whose JSON
     * names match their property names.
     */
    @SerializedName("platform_app_id")
    var platformAppId = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 8216).isSupported) {
                return
            }
            field = value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
