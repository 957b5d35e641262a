/*
 * Wraps ActivityThread with references to its fields and methods, plus a nested wrapper for
 * AppBindData. The nested object initializes on its own first access, apart from the outer object.
 * Instance references such as mH or mActivities need an ActivityThread object, which the static
 * currentActivityThread method returns.
 */
package com.dalmelor.reflect.framework

import android.app.Application
import android.app.Instrumentation
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.util.ArrayMap
import com.dalmelor.reflect.ClassWrapper
import com.dalmelor.reflect.ReflectCore

object ActivityThreadRef : ClassWrapper("android.app.ActivityThread") {
    /**
     * The dollar sign is escaped so the string holds the binary nested-class name
     * ActivityThread$AppBindData.
     */
    object AppBindDataRef : ClassWrapper("android.app.ActivityThread\$AppBindData") {
        private val info = getField<Any>("info")
        val appInfo = getField<ApplicationInfo>("appInfo")
    }

    val mainHandler: ReflectCore.FieldRef<Handler> = getField<Handler>("mH")
    /**
     * Declared var, so assigning it replaces only this reference object, not the framework field.
     */
    var packageManager = getStaticField<IInterface>("sPackageManager")
    val instrumentation = getField<Instrumentation>("mInstrumentation")
    val boundApplication = getField<Any>("mBoundApplication")
    val allApplications = getField<Any>("mAllApplications")
    /**
     * The ArrayMap type arguments are erased at run time, so key and value types are not checked.
     */
    private val activities: ReflectCore.FieldRef<ArrayMap<IBinder, Any>> =
        getField<ArrayMap<IBinder, Any>>("mActivities")
    val currentActivityThreadMethod = getStaticMethod<Any>("currentActivityThread")
    val systemContextMethod = getMethod<Any>("getSystemContext")
    val processNameMethod = getMethod<String>("getProcessName")
    val currentPackageNameMethod = getStaticMethod<String>("currentPackageName")
    private val currentApplicationMethod = getStaticMethod<Application>("currentApplication")
    private val currentProcessNameMethod = getStaticMethod<String>("currentProcessName")
}
