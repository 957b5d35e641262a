/*
 * Wraps ActivityManager, resolved on the object's first access, and holds references to its static
 * IActivityManagerSingleton field and static getService method. Both references are created in
 * declaration order during object initialization.
 */
package com.dalmelor.reflect.framework

import android.os.IInterface
import com.dalmelor.reflect.ClassWrapper
import com.dalmelor.reflect.ReflectCore

object ActivityManagerRef : ClassWrapper("android.app.ActivityManager") {
    val activityManagerSingleton: ReflectCore.StaticFieldRef<Any> = getStaticField<Any>("IActivityManagerSingleton")

    private val serviceMethod: ReflectCore.ReflectMethod<IInterface> = getStaticMethod<IInterface>("getService")
}
