/*
 * Builds the method hooks used by the service proxies. hookStartActivity marks every Intent
 * argument through VActivityManager. When resolveActivityGroup finds a group for the value from
 * b_2.a(), it retargets the first Intent argument to that group if its component matches a listed
 * ad activity prefix. hookDeadSystemException runs the real call. On N and later it turns a
 * DeadObjectException into a tracked event plus defaultVal, and it rethrows any other failure
 * after strip has unwrapped it and removed the proxy frames.
 */
package com.bd.ad.game.center.hookapi

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.DeadObjectException
import android.text.TextUtils
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.floating.act.FloatBallActivity
import com.bd.ad.v.game.center.floating.act.FloatBallAdActivityGroup
import com.bd.ad.v.game.center.ui.AdLoadingActivity
import com.bd.ad.v.game.center.ui.BaseGameLoadingActivity
import com.bd.ad.v.game.center.ui.GameLoadingAdActivityGroup
import com.bytedance.ug.sdk.share.impl.j.b_2
import com.dalmelor.proxy.DynamicProxyStub
import com.dalmelor.proxy.methodProxy
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.UndeclaredThrowableException

/**
 * 一些便捷方法
 */
object HookApiUtils {

    fun hookStartActivity(
        proxy: DynamicProxyStub,
        methodName: String,
        defaultVal: Any? = Unit
    ) {
        proxy.methodProxy(methodName, { who, method, vararg ->
            for (argValue in vararg ?: emptyArray()) {
                if (argValue is Intent) {
                    VActivityManager.markIntentFromGameCall(argValue)
                }
            }
            // Any Throwable from here on is dropped, including the one from vararg!! when the
            // arguments are null, so a failure here leaves the intents only marked.
            try {
                val topActivity = b_2.a()
                val activityGroupName = resolveActivityGroup(topActivity)
                if (!TextUtils.isEmpty(activityGroupName)) {
                    for (arg in vararg!!) {
                        if (arg is Intent) {
                            var isTargetActivity = false
                            // A missing component gives an empty name, so that intent is never a
                            // target.
                            val className = arg.component?.className ?: ""
                            if (!TextUtils.isEmpty(className)) {
                                // For this stub prefix, the intent counts only if its targetPlugin
                                // extra contains "Reward". The other three prefixes match on class
                                // name alone, so "com.qq.e.ads.PortraitADActivity" is a target.
                                if (className.startsWith("com.bytedance.sdk.openadsdk.stub.activity")) {
                                    val targetPlugin = arg.getStringExtra("targetPlugin")
                                    isTargetActivity = if (!TextUtils.isEmpty(targetPlugin)) {
                                        targetPlugin.contains("Reward")
                                    } else {
                                        false
                                    }
                                } else if (className.startsWith("com.kwad.sdk.api.proxy.app.KsReward")) {
                                    isTargetActivity = true
                                } else if (className.startsWith("com.qq.e.ads.Reward")) {
                                    isTargetActivity = true
                                } else if (className.startsWith("com.qq.e.ads.PortraitAD")) {
                                    isTargetActivity = true
                                }
                            }
                            if (isTargetActivity) {
                                // The ad class name is saved in the extra before setClassName
                                // replaces the component with the group class in the package of
                                // topActivity. SINGLE_TOP plus CLEAR_TOP make an existing group
                                // instance in the task receive the intent, and the activities
                                // above it are cleared.
                                arg.putExtra("adIntentClassName", arg.component?.className)
                                arg.setClassName(topActivity, activityGroupName)
                                arg.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                arg.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }
                            // Only the first Intent argument is examined, whether or not it
                            // matched.
                            break
                        }
                    }
                }
            } catch (throwable: Throwable) {
            }
        })
    }

    /**
     * defaultVal is what the hooked method returns when a DeadObjectException is absorbed; every
     * caller here uses the Unit default.
     */
    fun hookDeadSystemException(
        proxy: DynamicProxyStub,
        methodName: String,
        defaultVal: Any? = Unit
    ) {
        proxy.methodProxy(methodName, call = { who, method, vararg, methodInvoker ->
            try {
                methodInvoker(who, method, vararg)
            } catch (e: InvocationTargetException) {
                // The check compares exact classes, so a subclass of DeadObjectException is
                // rethrown, and so is everything before N.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
                    e.targetException::class.java != DeadObjectException::class.java
                ) {
                    throw strip(e)
                }
                // Each absorbed failure sends and flushes its own event, tagged with the hooked
                // method name.
                EventTracker.instance().newEvent("dead_system_exception")
                    .addParam("method_name", methodName)
                    .build().track().send().flush()
                defaultVal
            }
        })
    }

    /**
     * Unwraps one level of InvocationTargetException or UndeclaredThrowableException and drops
     * reflection and proxy frames from the trace, so the exception appears thrown from the caller.
     * If reading or setting the trace fails, the current exception is returned as is.
     */
    private fun strip(e: Throwable): Throwable {
        var headException = e
        var stackTrace: Array<StackTraceElement>
        try {
            stackTrace = headException.stackTrace
        } catch (t: Throwable) {
            return headException
        }

        var behindException: Throwable? = null
        if (headException is InvocationTargetException) {
            behindException = headException.targetException
            // A wrapper with no cause becomes a new RuntimeException, which then receives the
            // wrapper's filtered trace.
            if (behindException == null) {
                headException = RuntimeException()
            }
        } else if (headException is UndeclaredThrowableException) {
            behindException = headException.undeclaredThrowable
            if (behindException == null) {
                headException = RuntimeException()
            }
        }
        if (behindException != null) {
            headException = behindException
            try {
                // Throws only the behind part of the exception stack.
                stackTrace = behindException.stackTrace
            } catch (t: Throwable) {
                return headException
            }
        }

        try {
            val stackTraceTemp = mutableListOf<StackTraceElement>()

            for (stackElement in stackTrace) {
                if (stackElement != null) {
                    val cls = stackElement.className
                    if (!TextUtils.isEmpty(cls)) {
                        // Frames whose class contains the DynamicProxyStub name or
                        // "PTInvocationHandler", or equals Proxy or Method, are skipped. For
                        // example, [Method.invoke, DynamicProxyStub.invoke, MyActivity.onStop]
                        // becomes [MyActivity.onStop].
                        if (cls.contains(DynamicProxyStub::class.java.getName()) || cls.contains("PTInvocationHandler") || cls == Proxy::class.java.getName() || cls == Method::class.java.getName()
                        ) {
                            continue
                        }
                    }
                    stackTraceTemp.add(stackElement)
                }
            }

            // If every frame was filtered out, the original trace is kept.
            if (stackTraceTemp.isEmpty()) {
                return headException
            }
            val newStackTraceArr = arrayOfNulls<StackTraceElement>(stackTraceTemp.size)
            for (i in newStackTraceArr.indices) {
                newStackTraceArr[i] = stackTraceTemp[i]
            }
            headException.stackTrace = newStackTraceArr
        } catch (t: Throwable) {
            return headException
        }
        return headException
    }

    /**
     * Returns a group class name only for a child activity that is not finishing. A
     * BaseGameLoadingActivity maps to GameLoadingAdActivityGroup and a FloatBallActivity to
     * FloatBallAdActivityGroup. An AdLoadingActivity never gets a group, whatever else it extends.
     * Every other case returns the empty string, which makes hookStartActivity skip retargeting.
     */
    private fun resolveActivityGroup(activity: Activity?): String {
        var activityGroupName = ""
        if (activity != null && !activity.isFinishing && activity.isChild()) {
            if (activity !is AdLoadingActivity) {
                if (activity is BaseGameLoadingActivity) {
                    activityGroupName = GameLoadingAdActivityGroup::class.java.getName()
                } else if (activity is FloatBallActivity) {
                    activityGroupName = FloatBallAdActivityGroup::class.java.getName()
                }
            }
        }
        return activityGroupName
    }

}
