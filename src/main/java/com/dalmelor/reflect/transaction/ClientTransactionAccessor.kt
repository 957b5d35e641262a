/*
 * Wraps three fields of a ClientTransaction: its activity callbacks, lifecycle state request and
 * activity token. Only the callback list is public.
 */
package com.dalmelor.reflect.transaction

import android.os.IBinder
import com.dalmelor.reflect.ClassWrapper

object ClientTransactionAccessor : ClassWrapper("android.app.servertransaction.ClientTransaction") {
    val activityCallbacks = getField<List<Any>>("mActivityCallbacks")
    private val lifecycleStateRequest = getField<Any>("mLifecycleStateRequest")
    private val activityToken = getField<IBinder>("mActivityToken")
}
