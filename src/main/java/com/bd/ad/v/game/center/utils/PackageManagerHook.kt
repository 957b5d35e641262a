/*
 * Replaces the package manager object held in a static field with a dynamic proxy that implements
 * IPackageManager and wraps the original object. It then clears the package manager cached on the
 * app context. Any throwable ends the call with an error log. Otherwise the success line is
 * logged, even when a field lookup returned null and nothing was changed.
 */
package com.bd.ad.v.game.center.utils

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.func.pluginslim.PluginReflectUtils
import com.bytedance.platform.godzilla.common.a_2
import java.lang.reflect.Proxy
import kotlin.jvm.JvmStatic

class PackageManagerHook {

    companion object PackageManagerHookInstaller {
        @JvmStatic
        fun hookPackageManager() {
            // Touch the package manager once before the hook is installed
            VApplication.getContext().packageManager
            try {
                val instance = a_2.a()
                val spm = PluginReflectUtils.findField(instance.javaClass, "sPackageManager")
                spm?.let {
                    val binder = spm.get(instance)
                    if (binder != null) {
                        // The null receiver means a static field is set; the proxy uses the
                        // original object's class loader and hands calls to PackageManagerProxy,
                        // which holds that object.
                        spm.set(
                            null,
                            Proxy.newProxyInstance(
                                binder.javaClass.classLoader,
                                arrayOf(Class.forName("android.content.pm.IPackageManager")),
                                PackageManagerProxy(binder)
                            )
                        )
                    }
                }

                val context = VApplication.getContext()
                val mPm = PluginReflectUtils.findField(context.javaClass, "mPackageManager")
                // Clears the context's cached mPackageManager, if found, so the wrapper read at
                // the start is not kept.
                mPm?.set(context, null)
            } catch (t: Throwable) {
                VLog.e("PackageManagerHook", "hook pms error", t)
                return
            }
            VLog.d("PackageManagerHook", "hook pms success")
        }
    }
}
