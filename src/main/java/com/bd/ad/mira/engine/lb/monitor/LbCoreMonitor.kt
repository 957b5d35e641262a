/*
 * Tracks whether the core has finished initializing by calling a content provider in the host
 * package. notifyInitComplete sends the completion call. queryInitState asks for the flag and
 * caches it, and isInitialized returns that cached value without any provider call.
 */
package com.bd.ad.mira.engine.lb.monitor

import android.content.Context
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.provider.ProviderCaller
import com.vellenor.runtime.PhantomRuntime

object LbCoreMonitor {

    /**
     * Built once, from the host package name, when the object is first used, so PhantomRuntime
     * must be ready by then.
     */
    private val providerAuthority: String = PhantomRuntime.getInstance().getHostPackageName() + ".LBCoreInitProvider"
    private var initialized: Boolean = false

    /**
     * @return true: Lb初始化已完成, false: 未完成
     */
    fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * 通知lb初始化完成
     */
    fun notifyInitComplete() {
        VLog.d("LbPCoreMonitor", "lbCore初始化完毕")
        ProviderCaller.call(PhantomRuntime.getInstance().getHostContext() as Context, providerAuthority, "KEY_INIT_COMPLETE", null, null)
    }

    /**
     * 查询lb是否初始化完成
     * @return true: Lb初始化已完成, false: 未完成
     */
    fun queryInitState(): Boolean {
        VLog.d("LbPCoreMonitor", "开始获取lbCore初始化结果")
        val bundle =
            ProviderCaller.call(PhantomRuntime.getInstance().getHostContext() as Context, providerAuthority, "KEY_HAS_INIT", null, null)
        bundle?.let { bnd ->
            return bnd.getBoolean("KEY_HAS_INIT").also {
                VLog.d("LbPCoreMonitor", "lbCore初始化结果: $it")
                initialized = it
            }
        }
        // When the provider returns no bundle, this reports true and leaves the cached flag
        // unchanged.
        return true
    }
}
