/*
 * Reply body that SendLogV3Method returns for each call it completes. Its single field,
 * placeHolder, starts as an empty string.
 */
package com.bd.ad.v.game.center.base.web.general.method.app

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class SendLogV3Response : IGsonBean {

    var placeHolder = ""
        set(value) {
            // SendLogV3Method never sets placeHolder, so pages always receive it empty.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 8207).isSupported) {
                return
            }
            field = value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
