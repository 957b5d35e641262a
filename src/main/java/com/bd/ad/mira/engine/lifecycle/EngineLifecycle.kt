/*
 * Lifecycle callbacks for the phantom runtime that install system-service proxies and hooks at set
 * points and pass activity transitions to the tracking and bridge code. On process start, only the
 * process-start proxy is installed. For the game application, it installs the activity manager,
 * activity task and telephony proxies, plus an optional proxy behind a flag. registerHooks fills
 * HookRegistry with component hooks, a message handler and a process callback. Resume and pause
 * update ActivityStackTracker, and creation is forwarded to VirtualAppBridge. Every callback
 * checks PatchProxy first; several do nothing beyond that check.
 */
package com.bd.ad.mira.engine.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bd.ad.mira.message.MessageRouter
import com.bd.ad.mira.tinker.MiraSandbox
import com.bd.ad.mira.virtual.bridge.VirtualAppBridge
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.vellenor.export.AbsPhantomLifecycle
import com.vellenor.export.registry.HookRegistry
import com.vellenor.hook.impl.ActivityHook
import com.vellenor.hook.impl.PackageHook
import com.vellenor.hook.impl.ProcessHook
import com.vellenor.hook.impl.ProviderHook
import com.vellenor.hook.impl.ReceiverHook
import com.vellenor.hook.impl.ServiceHook
import com.vellenor.proxy.am.ActivityManagerProxy
import com.vellenor.proxy.am.ActivityStackTracker
import com.vellenor.proxy.am.ActivityTaskProxy
import com.vellenor.proxy.am.ProcessStartProxy
import com.vellenor.proxy.optional.OptionalProxy
import com.vellenor.proxy.telephony.PhoneSubInfoProxy
import com.vellenor.proxy.telephony.TelephonyManagerProxy

class EngineLifecycle : AbsPhantomLifecycle() {

    override fun onProcessStart(packageName: String, processName: String) {
        if (PatchProxy.proxy(arrayOf<Any>(packageName, processName), this, changeQuickRedirect, false, 958).isSupported) {
            return
        }
        // The package and process names reach only the patch hook; the proxy install does not use
        // them.
        ProcessStartProxy().install()
    }

    override fun initPhantomProxies(gameApplication: Application) {
        if (PatchProxy.proxy(arrayOf<Any>(gameApplication), this, changeQuickRedirect, false, 952).isSupported) {
            return
        }
        // Only this proxy receives the game application; the others are constructed without it.
        ActivityManagerProxy(gameApplication).install()
        ActivityTaskProxy().install()
        TelephonyManagerProxy().install()
        PhoneSubInfoProxy().install()
        // The enabled flag is read at the time of this call, and when set the proxy is installed
        // through its singleton with the game application.
        if (OptionalProxy.enabled) {
            OptionalProxy.getInstance().install(gameApplication)
        }
    }

    override fun registerHooks(gameApplication: Application) {
        if (PatchProxy.proxy(arrayOf<Any>(gameApplication), this, changeQuickRedirect, false, 955).isSupported) {
            return
        }
        // Five component hooks are added in this order, followed by the message handler and the
        // hook callback.
        HookRegistry.instance.addHook(ActivityHook())
        HookRegistry.instance.addHook(ServiceHook())
        HookRegistry.instance.addHook(ProviderHook())
        HookRegistry.instance.addHook(ReceiverHook())
        HookRegistry.instance.addHook(PackageHook())
        HookRegistry.instance.setMessageHandler(MessageRouter())
        HookRegistry.instance.setHookCallback(ProcessHook())
    }

    override fun onHostAttached(hostApplication: Application) {
        // The if has an empty body, so nothing runs after the patch check whether or not the patch
        // handles the call.
        if (PatchProxy.proxy(arrayOf<Any>(hostApplication), this, changeQuickRedirect, false, 951).isSupported) {
        }
    }

    override fun onHostReady(hostApplication: Application) {
        if (PatchProxy.proxy(arrayOf<Any>(hostApplication), this, changeQuickRedirect, false, 957).isSupported) {
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The array is typed Any? because savedInstanceState may be null for a fresh activity.
        if (PatchProxy.proxy(arrayOf<Any?>(activity, savedInstanceState), this, changeQuickRedirect, false, 950).isSupported) {
            return
        }
        VirtualAppBridge.onActivityCreated(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 954).isSupported) {
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 953).isSupported) {
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 959).isSupported) {
        }
    }

    override fun onGameReady(gameApplication: Application) {
        if (PatchProxy.proxy(arrayOf<Any>(gameApplication), this, changeQuickRedirect, false, 956).isSupported) {
        }
    }

    public override fun onActivityResumed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 960).isSupported) {
            return
        }
        // The top activity is recorded before the resume is announced, and recoverProcessKillHook
        // then runs on every resume.
        ActivityStackTracker.updateTopActivity(activity)
        ActivityStackTracker.notifyResumed(activity)
        MiraSandbox.recoverProcessKillHook()
    }

    override fun onActivityPaused(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 961).isSupported) {
            return
        }
        // Unlike resume, the pause notification carries no activity.
        ActivityStackTracker.notifyPaused()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
