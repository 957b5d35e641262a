package com.bd.ad.game.center.ad

import android.os.Bundle
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.provider.IVirtualProviderV2

/**
 * Takes the start extras of an ad page that a game process is about to show (PkgName, hash,
 * ad_type) and queues a copy in SkipAdManager, which reads it when the ad activity is created.
 */
class AdBundleProvider : IVirtualProviderV2 {

    override fun call(method: String?, extras: Bundle?): Bundle? {
        VLog.d("AdBundleProvider", "call method:$method,bundle:$extras")
        if (extras != null) {
            SkipAdManager.pushBundle(Bundle(extras))
        }
        return null
    }
}
