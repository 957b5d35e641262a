/*
 * Contract for named handlers: call takes a method name and extras and returns a result Bundle or
 * null.
 */
package com.bd.ad.v.game.center.common.provider

import android.os.Bundle
import android.os.RemoteException
import org.json.JSONException

/**
 * 虚拟 ContentProvider 的 process
 */
interface IVirtualProviderV2 {
    @Throws(RemoteException::class, JSONException::class)
    fun call(method: String?, extras: Bundle?): Bundle?
}
