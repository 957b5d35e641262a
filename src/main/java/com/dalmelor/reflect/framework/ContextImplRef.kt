/*
 * Wraps ContextImpl and creates references to its mPackageInfo, mPackageManager and mServiceCache
 * fields and its getClassLoader method, in declaration order when the object is first used.
 */
package com.dalmelor.reflect.framework

import android.content.pm.PackageManager
import com.dalmelor.reflect.ClassWrapper

object ContextImplRef : ClassWrapper("android.app.ContextImpl") {
    private val packageInfo = getField<Any>("mPackageInfo")
    val packageManager = getField<PackageManager>("mPackageManager")
    private val classLoaderMethod = getMethod<ClassLoader>("getClassLoader")
    private val serviceCache = getField<Any>("mServiceCache")
}
