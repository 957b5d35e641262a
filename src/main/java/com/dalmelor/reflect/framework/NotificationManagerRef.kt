/*
 * Wraps NotificationManager, referencing its static sService field and its static getService
 * method, whose result is typed as IInterface.
 */
package com.dalmelor.reflect.framework

import android.os.IInterface
import com.dalmelor.reflect.ClassWrapper
import com.dalmelor.reflect.ReflectCore

object NotificationManagerRef : ClassWrapper("android.app.NotificationManager") {
    private val service = getStaticField<Any>("sService")
    val serviceMethod: ReflectCore.ReflectMethod<IInterface> = getStaticMethod<IInterface>("getService")
}
