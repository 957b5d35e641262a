/*
 * Older handler contract with the same call shape; it declares only RemoteException.
 */
package com.bd.ad.v.game.center.common.provider

import android.os.Bundle
import android.os.RemoteException

@Deprecated("请使用 IVirtualProviderV2")
interface LegacyVirtualProvider {

    @Throws(RemoteException::class)
    fun call(method: String?, extras: Bundle?): Bundle?

    companion object

}
