/*
 * Holds two report rates decoded from JSON settings under the pt_ prefixed keys, each defaulting
 * to 100 when built with no arguments. Equality and hashing compare only the two rates, so configs
 * decoded separately from the same values are equal. toString can be replaced by a hotfix redirect
 * through PatchProxy.
 */
package com.bd.ad.mira.engine.phantom.config

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class ReportRateConfig constructor(
    @SerializedName("pt_component_report_rate")
    val componentReportRate: Int = 100,
    @SerializedName("pt_exception_report_rate")
    val exceptionReportRate: Int = 100
) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 1175)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return "PTReportRateConfigBean(componentReportRate=$componentReportRate, exceptionReportRate=$exceptionReportRate)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportRateConfig) return false
        if (componentReportRate != other.componentReportRate) return false
        if (exceptionReportRate != other.exceptionReportRate) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two rates with a 31 multiplier; for rates 100 and 50 the hash is 31*100+50
        // = 3150.
        var result = componentReportRate
        result = 31 * result + exceptionReportRate
        return result
    }
}
