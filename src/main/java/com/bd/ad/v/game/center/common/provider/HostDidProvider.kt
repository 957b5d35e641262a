/*
 * Answers only the getHostDid method, returning a Bundle with the device id under host_did; every
 * other method yields null.
 */
package com.bd.ad.v.game.center.common.provider

import android.os.Bundle
import com.bd.ad.v.game.center.common.device.VDeviceHelper

class HostDidProvider : IVirtualProviderV2 {

    override fun call(method: String?, extras: Bundle?): Bundle? {
        if (method == "getHostDid") {
            return Bundle().apply {
                putString("host_did", VDeviceHelper.getInstance().deviceId)
            }
        }
        return null
    }

    companion object
}
