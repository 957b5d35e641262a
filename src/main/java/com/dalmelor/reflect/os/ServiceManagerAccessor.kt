/*
 * Collects static handles on the hidden android.os.ServiceManager class: methods to add, check,
 * get and list system services, plus its static cache and service-manager fields. Of these, only
 * service and cache are public.
 */
package com.dalmelor.reflect.os

import android.os.IBinder
import android.os.IInterface
import com.dalmelor.reflect.ClassWrapper
import com.dalmelor.reflect.ReflectCore

object ServiceManagerAccessor : ClassWrapper("android.os.ServiceManager") {
    private val addService =
        getStaticMethod<Unit>(
            "addService",
            String::class.java,
            IBinder::class.java,
        )

    private val checkService =
        getStaticMethod<IBinder>("checkService", String::class.java)

    private val iServiceManager = getStaticMethod<IInterface>(
        "getIServiceManager"
    )

    /**
     * The overload is chosen by a single String parameter, the service name, and the result is
     * typed as IBinder.
     */
    val service = getStaticMethod<IBinder>(
        "getService", String::class.java
    )

    private val listServices = getStaticMethod<Array<String>>("listServices")

    /**
     * Typed as a mutable map from service name to binder, so callers can read or put entries
     * straight into the class's static cache.
     */
    val cache: ReflectCore.StaticFieldRef<MutableMap<String, IBinder>> =
        getStaticField("sCache")

    private val serviceManager: ReflectCore.StaticFieldRef<IInterface> =
        getStaticField(
            "sServiceManager"
        )
}
