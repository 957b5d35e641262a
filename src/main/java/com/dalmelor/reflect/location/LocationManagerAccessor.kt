/*
 * Wraps the hidden ILocationManager interface and its nested Stub class, exposing the static
 * asInterface call that turns a raw IBinder into an IInterface proxy.
 */
package com.dalmelor.reflect.location

import android.os.IBinder
import android.os.IInterface
import com.dalmelor.reflect.ClassWrapper

object LocationManagerAccessor: ClassWrapper("android.location.ILocationManager") {
    object LocationManagerStubAccessor : ClassWrapper("android.location.ILocationManager\$Stub"){
        val asInterface = getStaticMethod<IInterface>("asInterface", IBinder::class.java)
    }
}
