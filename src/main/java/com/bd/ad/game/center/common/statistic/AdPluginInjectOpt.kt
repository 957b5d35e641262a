/*
 * Reports whether ad plugin injection optimization is on; the answer is computed once per process
 * on first read and cached, so later setting changes go unseen.
 */
package com.bd.ad.game.center.common.statistic

import com.bd.ad.v.game.center.base.utils.AppUtils
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.util.ProcessUtils
import com.bytedance.news.common.settings.f

/**
 * 广告插件注入优化开关，仅在主进程读取设置
 */
object AdPluginInjectOpt {

    @JvmStatic
    val isEnabled: Boolean
        get() = check()

    private fun check(): Boolean = enabledLazy

    private val enabledLazy: Boolean by lazy {
        // A null application or a non-main process yields false without calling f.a.
        GlobalApplicationHolder.get()?.takeIf {
            AppUtils.isMainProcess(
                ProcessUtils.getProcessName(
                    it
                )
            )
        }?.let {
            return@lazy f.a(AdPluginInjectOptSettings::class.java).result
        } ?: return@lazy false
    }
}
