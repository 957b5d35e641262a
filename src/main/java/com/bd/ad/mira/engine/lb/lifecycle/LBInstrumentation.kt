/*
 * Wraps a base Instrumentation so that application creation and onCreate are bracketed by
 * LbLifecycleManager events. newApplication loads the PhantomRuntime, cast to LBRuntime, with the
 * process name, package name and PackageInfo. It then installs BinderHook on the class loader,
 * lets the base create the Application, and stores that Application in the runtime. Two counters
 * limit the before and after application events to the first call on this instance, and
 * callApplicationOnCreate also skips the host package. Activity creation registers the shared
 * activity callbacks before the base call and dispatches onActivityCreated after it.
 */
package com.bd.ad.mira.engine.lb.lifecycle

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.dalmelor.reflect.framework.ActivityThreadRef
import com.dalmelor.reflect.framework.ContextImplRef
import com.vellenor.hook.BusinessInstrumentation
import com.vellenor.hook.binder.BinderHook
import com.vellenor.runtime.LBRuntime
import com.vellenor.runtime.PhantomRuntime

class LBInstrumentation(baseIns: Instrumentation) : BusinessInstrumentation(baseIns) {
    companion object {
        private const val TAG = "LBInstrumentation"
    }

    /**
     * Counts finished newApplication dispatches; it stays 0 until the first one completes, so the
     * lifecycle events fire only once per instance.
     */
    private var newApplicationTime = 0
    private var applicationOnCreateTime = 0

    override fun newApplication(cl: ClassLoader?, className: String?, context: Context?): Application? {
        val processName = ActivityThreadRef.processNameMethod?.call(
            ActivityThreadRef.currentActivityThreadMethod?.call()
        )
        // With a null context the process name stands in for the package name, and packageManager
        // and pinfo are then both null.
        val packageName = context?.getPackageName() ?: processName
        val packageManager: PackageManager? = if (context != null) context.getPackageManager() else null
        val pinfo: PackageInfo? = packageManager?.getPackageInfo(packageName!!, 0)

        //将context中的PackageManager字段置空
        ContextImplRef.packageManager?.set(context, null);
        val mainRuntime = PhantomRuntime.getInstance() as LBRuntime

        mainRuntime.run {
            setProcessName(processName)
            setPackageName(packageName)
            setPackageInfo(pinfo)
            Log.d(
                TAG,
                "newApplication: $className, packageName: $packageName, processName: $processName, versionName: ${pinfo?.versionName},"
                        + " versionCode: ${pinfo?.versionCode}"
            )
        }
        if (newApplicationTime <= 0) {
            LbLifecycleManager.beforeNewApplication(packageName!!, processName!!)
        }

        // The hook is installed on the given class loader before the base call creates the
        // Application, so that creation already runs with it in place.
        BinderHook.instance.install(cl!!)
        val app = super.newApplication(cl, className, context)

        mainRuntime.run {
            setApplication(app!!)
        }

        if (newApplicationTime <= 0) {
            LbLifecycleManager.afterNewApplication(app!!)
            newApplicationTime++
        }

        return app
    }

    override fun callApplicationOnCreate(app: Application) {
        if (app.packageName != PhantomRuntime.getInstance().getHostPackageName() && applicationOnCreateTime <= 0) {
            LbLifecycleManager.beforeApplicationOnCreate(app)
        }

        super.callApplicationOnCreate(app)
        if (app.packageName != PhantomRuntime.getInstance().getHostPackageName() && applicationOnCreateTime <= 0) {
            LbLifecycleManager.afterApplicationOnCreate(app)
            applicationOnCreateTime++
        }
    }

    override fun callActivityOnCreate(activity: Activity, icicle: Bundle?) {
        LbLifecycleManager.ensureActivityCallbacks(activity)
        super.callActivityOnCreate(activity, icicle)
        LbLifecycleManager.dispatchActivityCreated(activity)
    }
}
