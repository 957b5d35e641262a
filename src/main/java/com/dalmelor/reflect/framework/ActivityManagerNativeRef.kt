/*
 * Wraps ActivityManagerNative, resolved on the object's first access, and holds references to its
 * static gDefault field and static getDefault method.
 */
package com.dalmelor.reflect.framework

import android.os.IInterface
import com.dalmelor.reflect.ClassWrapper
import com.dalmelor.reflect.ReflectCore

object ActivityManagerNativeRef : ClassWrapper("android.app.ActivityManagerNative") {

    val defaultSingleton = getStaticField<Any>("gDefault")

    val defaultMethod: ReflectCore.ReflectMethod<IInterface> = getStaticMethod<IInterface>("getDefault")
}
