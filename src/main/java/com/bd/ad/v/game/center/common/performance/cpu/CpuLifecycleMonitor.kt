/*
 * Ties CPU sampling to a LifecycleOwner. observeCpu attaches an observer that captures the owner's
 * class name once. On resume it passes that name to a_2.a().a, and on pause to a_2.a().b, so the
 * two calls are always paired by the same name. On destroy the observer removes itself, so each
 * observe call lasts one lifecycle.
 */
package com.bd.ad.v.game.center.common.performance.cpu

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.apm6.cpu.a_2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.JvmStatic

object CpuLifecycleMonitor {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun observeCpu(owner: LifecycleOwner?) {
        // When a patch handles the call, no observer is attached.
        if (PatchProxy.proxy(
                arrayOf(owner),
                null,
                quickRedirect,
                true,
                10623
            ).isSupported
        ) {
            return
        }

        // A null owner, or one with no lifecycle, attaches nothing and the method just returns.
        owner?.lifecycle?.addObserver(object : LifecycleObserver {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null

            // Captured once at creation, so every log line and call for this owner uses the same
            // name.
            private val className = owner.javaClass.name

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        quickRedirect,
                        false,
                        10620
                    ).isSupported
                ) {
                    return
                }
                VLog.d("CPUMonitor", "start cpu monitor: $className")
                // Started on each resume; a pause always follows before the next resume, so calls
                // alternate a then b.
                a_2.a().a(className)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        quickRedirect,
                        false,
                        10622
                    ).isSupported
                ) {
                    return
                }
                VLog.d("CPUMonitor", "stop cpu monitor: $className")
                // Same name as at resume, so it matches the earlier a call.
                a_2.a().b(className)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        quickRedirect,
                        false,
                        10621
                    ).isSupported
                ) {
                    return
                }
                VLog.d("CPUMonitor", "remove lifecycle observer: $className")
                // Removing itself stops further callbacks and drops the owner's reference to this
                // observer.
                owner.lifecycle.removeObserver(this)
            }
        })
    }
}
