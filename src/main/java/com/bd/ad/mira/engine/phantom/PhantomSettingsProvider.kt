/*
 * Answers setting lookups by key with Bundles built from the settings framework.
 * "pt_report_rate_config" wraps the component and exception report rates in a nested Bundle.
 * "pt_crash_config" copies the crash config and its Java and native rules into a PTCrashConfig.
 * Unknown keys give null, and so does a missing crash config.
 */
package com.bd.ad.mira.engine.phantom

import android.os.Bundle
import androidx.core.os.bundleOf
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.SettingsManager
import com.vellenor.crash.setting.ICrashSettingsConfig
import com.vellenor.export.bean.PTCrashConfig
import com.vellenor.export.bean.PTCrashRule
import com.vellenor.export.i.ISettingsProvider

class PhantomSettingsProvider : ISettingsProvider {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getSettings(settingKey: String): Bundle? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(settingKey), this, changeQuickRedirect, false, 1093)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Bundle?
        }

        return when (settingKey) {
            "pt_report_rate_config" -> {
                // If getPTReportRateConfig returns null, the nested Bundle is still built with
                // both rates set to null. The caller then gets the key with null values rather
                // than a null result.
                val iPhantomSettings = SettingsManager.obtain(IPhantomSettings::class.java)
                val ptReportRateConfig = iPhantomSettings.getPTReportRateConfig()
                bundleOf(
                    "pt_report_rate_config" to bundleOf(
                        "pt_component_report_rate" to ptReportRateConfig?.componentReportRate,
                        "pt_exception_report_rate" to ptReportRateConfig?.exceptionReportRate,
                    )
                )
            }
            "pt_crash_config" -> {
                val crashConfig = SettingsManager.obtain(ICrashSettingsConfig::class.java).crashConfig
                if (crashConfig != null) {
                    // Each rule is copied field by field into a PTCrashRule. A null rule list
                    // gives an empty list, not null, and the native rules below follow the same
                    // rule.
                    val pdJavaRules = arrayListOf<PTCrashRule>()
                    crashConfig.javaRules?.forEach {
                        pdJavaRules.add(PTCrashRule(it.matchType, it.matchLabel, it.mismatchLabel))
                    }
                    val pdNativeRules = arrayListOf<PTCrashRule>()
                    crashConfig.nativeRules?.forEach {
                        pdNativeRules.add(PTCrashRule(it.matchType, it.matchLabel, it.mismatchLabel))
                    }
                    // The outer Bundle's key equals the requested key, so the caller reads the
                    // value under the same name it asked for.
                    val crashConfigBundle = bundleOf(
                        "pt_crash_config" to PTCrashConfig(
                            crashConfig.openNativeCrash, crashConfig.maxMatchLines,
                            crashConfig.blackGameList,
                            pdJavaRules,
                            pdNativeRules,
                            crashConfig.supportHookExit
                        )
                    )
                    crashConfigBundle
                } else {
                    null
                }
            }
            else -> null
        }
    }
}
