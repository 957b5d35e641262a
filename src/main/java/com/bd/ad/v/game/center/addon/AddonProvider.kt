/*
 * Receives calls for the addon and acts only on "reportAddonCrash"; any other method is ignored,
 * and every call returns null. A crash report flattens the extras bundle into a string map and
 * passes it, labelled "addon crash", to b_2.a.
 */
package com.bd.ad.v.game.center.addon

import android.os.Bundle
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.provider.IVirtualProviderV2
import com.bytedance.crash.b_2

class AddonProvider : IVirtualProviderV2 {
    override fun call(method: String?, extras: Bundle?): Bundle? {
        when (method) {
            "reportAddonCrash" -> {
                reportCrash(extras)
            }
        }
        return null
    }

    private fun reportCrash(bundle: Bundle?) {
        // A null bundle is ignored without logging.
        bundle ?: return
        val map = mutableMapOf<String, String>()
        for (key in bundle.keySet()) {
            // Each value is turned into text, and a null value becomes the string "null", so no
            // key is dropped from the map.
            map[key] = bundle[key]?.toString() ?: "null"
        }
        VLog.d("AddonProvider","onAddonCrash() called with: extras = $bundle" )
        b_2.a("addon crash", map);
    }

    companion object
}
