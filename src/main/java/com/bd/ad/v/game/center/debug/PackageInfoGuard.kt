/*
 * Handler for getPackageInfo that rejects requests for this app's own package with GET_ACTIVITIES
 * set, unless some frame on the calling thread's stack belongs to an allowed caller. The stack
 * comes from ThreadMethodProxy and is tested against the two frame filters. A rejected call is
 * handed to VLog.throwException as an IllegalArgumentException.
 */
package com.bd.ad.v.game.center.debug

import android.content.Context
import android.content.pm.PackageManager
import com.bd.ad.v.game.center.base.log.VLog
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy
import java.lang.reflect.Method

class PackageInfoGuard(context: Context) : PackageHookBase(context) {

    override fun createHandler(): (target: Any, method: Method, args: Array<Any?>?) -> Unit {
        return { _, _, args ->
            val pkgNameAndMaybeFlag = args!!
            // The flag is widened to Long, so Int and Long flags arguments both work. With
            // GET_ACTIVITIES equal to 1, flags 0x41 trigger the check and 0x40 do not.
            if (context.packageName == pkgNameAndMaybeFlag[0]
                && (pkgNameAndMaybeFlag[1] as Number).toLong() and PackageManager.GET_ACTIVITIES.toLong() != 0L
            ) {
                val frames =
                    ThreadMethodProxy.getStackTrace(Thread.currentThread())
                // One matching frame anywhere on the stack is enough to let the call through.
                val matched = frames.any { frame ->
                    frameFilters.any { predicate -> predicate(frame) }
                }
                if (!matched) {
                    VLog.throwException(IllegalArgumentException("package name ${pkgNameAndMaybeFlag[0]} is not allowed with flag GET_ACTIVITIES when calling getPackageInfo"))
                }
            }
        }
    }

    //com.bytedance.sdk.openadsdk 中 AppEnvironment 的调用，可以忽略
    private object AppEnvironmentFrameFilter : (StackTraceElement) -> Boolean {
        override fun invoke(frame: StackTraceElement): Boolean {
            return frame.className.startsWith("com.bytedance.sdk.openadsdk") && frame.fileName.startsWith("AppEnvironment")
        }
    }

    //CJAliPayUtils 的调用，可以忽略
    private object CJAliPayFrameFilter : (StackTraceElement) -> Boolean {
        override fun invoke(frame: StackTraceElement): Boolean {
            return frame.className.startsWith("com.android.ttcjpaysdk.base.alipay.CJAliPayUtils")

        }
    }

    /**
     * The handler lambda reads this list only when it runs, so declaring it after createHandler
     * does not matter.
     */
    private val frameFilters: List<(StackTraceElement) -> Boolean> = listOf(
        AppEnvironmentFrameFilter,
        CJAliPayFrameFilter,
    )
}
