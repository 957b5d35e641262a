/*
 * Listener that installs proxies and hooks at each stage of application start and ignores every
 * activity event. Before the game Application exists, it reports when LbCoreMonitor is not marked
 * initialized, then hooks layout inflation, all applications and the package manager. After
 * creation it registers HookRegistry with CallbackRegistry. Before the game's onCreate it can
 * attach the export bridge and installs the activity, telecom and system proxies; after onCreate
 * it resets both registries and hands the application to VirtualAppBridge. For the host
 * application it restores ActivityProxy and installs the system hook again.
 */
package com.bd.ad.mira.engine.lb.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.bd.ad.mira.engine.lb.view.inflater.LayoutInflaterHook
import com.bd.ad.mira.engine.lb.monitor.LbCoreMonitor
import com.bd.ad.mira.virtual.bridge.VirtualAppBridge
import com.bd.ad.mira.virtual.delegate.VirtualStateChecker
import com.bd.ad.mira.virtual.monitor.CrashReportMonitor
import com.vellenor.export.AbsLifecycleListener
import com.vellenor.export.callback.CallbackRegistry
import com.vellenor.export.callback.ExportCallback
import com.vellenor.export.component.ExportComponentManager
import com.vellenor.hook.registry.HookRegistry
import com.vellenor.hook.at.AllApplicationsHooker
import com.vellenor.proxy.activity.ActivityProxy
import com.vellenor.proxy.system.SystemProxyHook
import com.vellenor.proxy.pm.PackageManagerProxy
import com.vellenor.proxy.telecom.TelecomProxy
import com.vellenor.runtime.PhantomRuntime

class LbAppLifecycleHandler : AbsLifecycleListener() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun afterNewApplication(gameApplication: Application) {
        //注入Hook组件
        CallbackRegistry.instance.register(HookRegistry.instance as ExportCallback)
    }

    override fun beforeApplicationOnCreate(gameApplication: Application) {
        // ExportBridge is attached with the game's ApplicationInfo and the host context only when
        // checkVirtualState returns true; the proxies below are installed either way.
        if (VirtualStateChecker.instance.checkVirtualState()) {
            val instance = com.vellenor.export.ExportBridge.instance
            instance.attach(gameApplication.applicationInfo, PhantomRuntime.getInstance().getHostContext() as Context)
        }
        ActivityProxy.getInstance().install(gameApplication)
        TelecomProxy().install()

        VirtualAppBridge.prepare(gameApplication)

        SystemProxyHook().install()
        ExportComponentManager.instance.init(gameApplication)
    }

    override fun afterApplicationOnCreate(gameApplication: Application) {
        // The registries are cleared only after the game's onCreate has run, so the HookRegistry
        // callback registered in afterNewApplication stays in place for the whole of onCreate.
        CallbackRegistry.instance.reset()
        HookRegistry.instance.reset()
        VirtualAppBridge.attachContext(gameApplication)
        VirtualAppBridge.onApplicationCreated(gameApplication)
    }

    override fun beforeHostApplicationCreate(hostApplication: Application) {
        ActivityProxy.getInstance().restore()
        SystemProxyHook.instance.install()
    }

    override fun afterHostApplicationCreate(hostApplication: Application) {}

    override fun beforeNewApplication(packageName: String, processName: String) {
        if (!LbCoreMonitor.isInitialized()) {
            // 虚拟引擎未初始化
            CrashReportMonitor.instance.reportLbNotInit()
        }
        LayoutInflaterHook.install()
        AllApplicationsHooker.hookAllApplications()
        PackageManagerProxy().install()
    }
}
