/*
 * Wraps IActivityTaskManager and, in a nested object, its Stub class with the static asInterface
 * method. Passing IBinder as the parameter type selects the asInterface(IBinder) overload.
 */
package com.dalmelor.reflect.framework

import android.os.IBinder
import android.os.IInterface
import com.dalmelor.reflect.ClassWrapper

object IActivityTaskManagerRef : ClassWrapper("android.app.IActivityTaskManager") {
    object StubRef : ClassWrapper("android.app.IActivityTaskManager\$Stub") {
        val asInterfaceMethod = getStaticMethod<IInterface>("asInterface", IBinder::class.java)
    }
}
