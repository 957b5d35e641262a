/*
 * Proxies the "activity_task" service with the same lifecycle and startActivity hooks as the
 * activity manager proxy. It starts from the object that SingletonAccessor.getter returns for the
 * task manager singleton, which becomes null when that object is not an IInterface. After
 * registration on Q and later, the singleton's cached value is set to null.
 */
package com.bd.ad.game.center.hookapi

import android.os.Build
import android.os.IInterface
import com.dalmelor.proxy.ServiceProxy
import com.dalmelor.reflect.framework.ActivityTaskManagerRef
import com.dalmelor.reflect.singleton.SingletonAccessor

class ActivityTaskServiceProxy : ServiceProxy(
    SingletonAccessor.getter.
    call(ActivityTaskManagerRef.activityTaskManagerSingleton.get()) as? IInterface,
    "activity_task"
) {

    init {
        HookApiUtils.hookDeadSystemException(this, "activitySlept")
        HookApiUtils.hookDeadSystemException(this, "activityStopped")
        HookApiUtils.hookDeadSystemException(this, "activityDestroyed")
        HookApiUtils.hookStartActivity(this, "startActivity")
    }

    override fun registerWithServiceManager() {
        super.registerWithServiceManager()

        // Below Q only the parent registration takes effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }

        // Clear the cached activity task manager instance
        val activityManagerSingleton = ActivityTaskManagerRef.activityTaskManagerSingleton
        // A null singleton holder or a null holder value skips the clearing.
        val service = activityManagerSingleton?.get()
        if (service != null) {
            SingletonAccessor.value.set(service, null)
        }
    }
}
