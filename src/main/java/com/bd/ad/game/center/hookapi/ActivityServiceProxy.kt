/*
 * Wraps the system activity manager in a proxy registered under the activity service name. The
 * init block hooks five lifecycle callbacks so that, on Android N and later, a DeadObjectException
 * returns a default instead of failing. It also passes startActivity through the intent-rewriting
 * hook. registerWithServiceManager then also points the process's cached activity manager at the
 * proxy, and the SDK level and the type of the cached object decide which field is written.
 */
package com.bd.ad.game.center.hookapi

import android.content.Context
import android.os.Build
import com.dalmelor.proxy.ServiceProxy
import com.dalmelor.reflect.framework.ActivityManagerNativeRef
import com.dalmelor.reflect.framework.ActivityManagerRef
import com.dalmelor.reflect.framework.IActivityManagerRef
import com.dalmelor.reflect.singleton.SingletonAccessor

/**
 * AMS Proxy
 */
class ActivityServiceProxy : ServiceProxy(
    ActivityManagerNativeRef.defaultMethod.call(),
    Context.ACTIVITY_SERVICE
) {

    init {
        HookApiUtils.hookDeadSystemException(this, "serviceDoneExecuting")
        HookApiUtils.hookDeadSystemException(this, "unbindFinished")
        HookApiUtils.hookDeadSystemException(this, "activitySlept")
        HookApiUtils.hookDeadSystemException(this, "activityStopped")
        HookApiUtils.hookDeadSystemException(this, "activityDestroyed")
        HookApiUtils.hookStartActivity(this, "startActivity")
    }

    /**
     * The parent registration runs first, and only afterwards is the cached instance patched.
     */
    override fun registerWithServiceManager() {
        super.registerWithServiceManager()

        // Replace the cached activity manager instance with the proxy
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on, the cache is the value field of
            // ActivityManagerRef.activityManagerSingleton. A null holder or a null result leaves
            // it untouched.
            val activityManagerSingleton = ActivityManagerRef.activityManagerSingleton
            val service = activityManagerSingleton?.get()
            if (service != null) {
                SingletonAccessor.value.set(service, getProxy())
            }
        } else if (IActivityManagerRef.type.isInstance(ActivityManagerNativeRef.defaultSingleton.get())) {
            // Before O, defaultSingleton may hold the IActivityManager itself, and then it is
            // replaced directly.
            ActivityManagerNativeRef.defaultSingleton.set(getProxy())
        } else if (SingletonAccessor.type.isInstance(ActivityManagerNativeRef.defaultSingleton.get())) {
            // Otherwise, if defaultSingleton holds a singleton wrapper, the wrapper's value field
            // receives the proxy; any other content is left alone.
            val service = ActivityManagerNativeRef.defaultSingleton.get()
            if (service != null) {
                SingletonAccessor.value.set(service, getProxy())
            }
        }
    }
}
