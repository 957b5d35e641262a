/*
 * Prepares the phantom engine inside a game process. initProcess sets process-wide state and
 * triggers a shared exit callback. initPlugins registers the hook set with HookManager and
 * InterceptorManager. The callback is held in the companion object, so all instances share it, and
 * it must be set before initProcess for the inline path to run it. A flag read from a host-side
 * provider decides whether the callback runs on the calling thread or later on a CPU executor
 * through ExitTask.
 */
package com.bd.ad.mira.engine.phantom.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bd.ad.mira.tinker.MiraSandbox
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.common.provider.ProviderCaller2
import com.vellenor.crash.setting.CrashInitRunnable
import com.vellenor.export.AbsPluginLifecycle
import com.vellenor.export.hook.HookManager
import com.vellenor.export.interceptor.InterceptorManager
import com.vellenor.hook.impl.ActivityHook
import com.vellenor.hook.impl.ApplicationHook
import com.vellenor.hook.impl.BinderHook
import com.vellenor.hook.impl.IntentInterceptHook
import com.vellenor.hook.impl.PrimaryHook
import com.vellenor.hook.impl.ProviderHook
import com.vellenor.hook.impl.ReceiverHook
import com.vellenor.hook.impl.ServiceHook
import com.vellenor.proxy.pm.PackageManagerProxy
import com.vellenor.runtime.PhantomRuntime

class PhantomLifecycle : AbsPluginLifecycle() {

    /**
     * Passed as the name when obtaining the CPU executor.
     */
    private val tag = "PTProxyLifecycle"

    companion object {
        private var exitCallback: CrashInitRunnable? = null

        fun setExitCallback(callback: CrashInitRunnable?) {
            exitCallback = callback
        }

        fun getExitCallback(): CrashInitRunnable? {
            return exitCallback
        }
    }

    override fun initProcess(packageName: String, processName: String) {
        MiraSandbox.setProcessExitCallback(1)
        PackageManagerProxy().install()
        // The provider is queried through the host context, not the game application.
        val data = ProviderCaller2.call(PhantomRuntime.getInstance().getHostContext(), "PTNPTHConfigProvider",
                "pt_game_npth_async_init", null)
        // Only an exact 1 takes the async path. A null bundle, a missing key (Bundle.getInt then
        // gives 0) or any other value runs the callback inline.
        if (data != null && data.getInt("pt_game_npth_async_init") == 1) {
            VThreadExecutor.obtainCPUExecutor(tag).execute(ExitTask)
        } else {
            // If no callback has been set, nothing runs.
            exitCallback?.run()
        }
    }

    override fun initPlugins(gameApplication: Application) {
        // PrimaryHook is registered through addFirst, and the others through add in the order
        // listed.
        HookManager.instance.addFirst(PrimaryHook())
        HookManager.instance.add(ApplicationHook())
        HookManager.instance.add(ActivityHook())
        HookManager.instance.add(ServiceHook())
        HookManager.instance.add(ProviderHook())
        HookManager.instance.add(ReceiverHook())
        HookManager.instance.add(BinderHook())
        HookManager.instance.add(IntentInterceptHook())
        // This is a second, separate IntentInterceptHook instance, not the object added to
        // HookManager above.
        InterceptorManager.instance.register(IntentInterceptHook())
    }

    /**
     * This and the remaining host, game and activity callbacks do no work.
     */
    override fun onHostCreate(hostApplication: Application) {
    }

    override fun onHostInit(hostApplication: Application) {
    }

    override fun onGameCreate(gameApplication: Application) {
    }

    override fun onGameInit(gameApplication: Application) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    private object ExitTask : Runnable {
        override fun run() {
            // The callback is read when the task runs, not when it was queued, so one replaced in
            // between is the one invoked, and a null one is skipped.
            getExitCallback()?.run()
        }
    }
}
