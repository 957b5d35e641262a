/*
 * Provider whose call handling is implemented in native code through the external call method.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import com.bd.ad.v.game.center.common.hook.NEJ2CProtect
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider

@NEJ2CProtect
object NativeGameLaunchProvider : LegacyVirtualProvider {

    external override fun call(method: String?, extras: Bundle?): Bundle?

}
