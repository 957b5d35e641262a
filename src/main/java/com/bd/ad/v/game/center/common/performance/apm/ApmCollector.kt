/*
 * Wraps APM collection start and stop for the performance module, passing each scene string
 * straight to ApmAgent. Each method first asks PatchProxy whether a patch handles the call, and
 * returns without its own body when it does.
 */
package com.bd.ad.v.game.center.common.performance.apm

import com.bytedance.apm.ApmAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.JvmStatic

/**
 * @功能描述 performance模块统一封装apm调用
 */
object ApmCollector {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 开始收集
     */
    @JvmStatic
    fun startCollect(scene: String) {
        if (PatchProxy.proxy(arrayOf(scene), null, changeQuickRedirect, true, 10613).isSupported) return
        ApmAgent.startCollectCurrent(scene)
    }

    /**
     * 结束收集
     */
    @JvmStatic
    fun stopCollect(scene: String) {
        if (PatchProxy.proxy(arrayOf(scene), null, changeQuickRedirect, true, 10614).isSupported) return
        ApmAgent.stopCollectCurrent(scene)
    }
}
