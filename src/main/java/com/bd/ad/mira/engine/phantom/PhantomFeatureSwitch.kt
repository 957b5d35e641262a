/*
 * Answers a feature-name query with 1 or 0 by reading the matching IPhantomSettings getter each
 * time; null or unmapped names give 0.
 */
package com.bd.ad.mira.engine.phantom

import com.bytedance.news.common.settings.SettingsManager
import com.vellenor.export.i.a_2

class PhantomFeatureSwitch : a_2 {
    override fun a(featureName: String?): Int {
        // Fetched on each call, and the getters read storage each time, so no value is held here.
        val settings = SettingsManager.obtain(IPhantomSettings::class.java) as IPhantomSettings
        if (featureName != null) {
            when (featureName) {
                "pt_merge_pre_bind_relaunch" -> return if ( settings.getRelaunchDeleteActivityPreBindABResult()==1) 1 else 0
                "pt_reduce_stub" -> return if (settings.getReduceStubABResult()==1) 1 else 0
                "pt_global_lock" -> return if (settings.getGlobalLockABResult()==1) 1 else 0
                "pt_is_background_oat" -> return if (settings.getBackgroundOatAB()==1) 1 else 0
                "pt_crash_monitor_ab" -> return if (settings.getCrashMonitorABResult()==2) 1 else 0
                "pt_crash_just_hook_libc" -> return if (settings.getCrashMonitorABResult()==1) 1 else 0
                "pt_log_update_ab" -> return if (settings.getLogUploadResult() ==1) 1 else 0
                "pt_op_app_event_count" -> return if (settings.getOpAppEventResult() ==1) 1 else 0
                "pt_op_report_fix_event_count" -> return if (settings.getOpReportFixEventResult() ==1) 1 else 0
                "pt_provider_filter" -> return if (settings.getProviderFilterResult() ==1) 1 else 0
                "pt_split_fix" -> return if (settings.getSplitFixResult() ==1) 1 else 0
                else -> {}
            }
        }
        // Also reached for names without a case, such as those for getServiceMonitorABResult.
        return 0
    }
}
