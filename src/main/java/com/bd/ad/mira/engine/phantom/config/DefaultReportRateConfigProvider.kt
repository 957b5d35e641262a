/*
 * Supplies the fallback report-rate configuration: unless a hotfix redirect handles the call
 * through PatchProxy, getDefaultConfig returns a ReportRateConfig built only from its constructor
 * defaults.
 */
package com.bd.ad.mira.engine.phantom.config

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DefaultReportRateConfigProvider {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    fun getDefaultConfig(): ReportRateConfig {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 1177)
        if (proxy.isSupported) {
            return proxy.result as ReportRateConfig
        }
        return ReportRateConfig()
    }
}
