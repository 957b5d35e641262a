/*
 * Gson request body for ThirdPartyAuthMethod. platform names the third-party platform, and two
 * flags say whether to check binding and whether the user may cancel.
 */
package com.bd.ad.v.game.center.base.web.general.method.app

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class ThirdPartyAuthParams : IGsonBean {

    // 第三方平台
    @SerializedName("platform")
    var platform = ""
        set(value) {
            // Fields missing from the JSON keep these defaults: an empty platform and both flags
            // false.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 8213).isSupported) {
                return
            }
            field = value
        }

    // 是否检测绑定
    @SerializedName("checkBinding")
    var checkBinding = false

    // 是否允许用户取消授权
    @SerializedName("enableCancel")
    var enableCancel = false

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
