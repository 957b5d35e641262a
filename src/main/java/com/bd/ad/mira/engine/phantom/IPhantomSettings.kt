/*
 * Declares the experiment values read from the "phantom_setting" settings group: Int results,
 * whose default in the implementation is 0, and one JSON-backed report-rate config.
 * PhantomFeatureSwitch turns some of these Int results into 0/1 feature flags by name.
 */
package com.bd.ad.mira.engine.phantom

import com.bd.ad.game.center.common.settings.IVSettings
import com.bd.ad.mira.engine.phantom.config.ReportRateConfig

/**
 * Phantom相关AB实验
 */
@com.bytedance.news.common.settings.api.annotation.a_2(a = "phantom_setting")
interface IPhantomSettings : IVSettings {
    /**
     * 1: 开启 pt_is_background_oat
     */
    fun getBackgroundOatAB(): Int

    /**
     * No feature name in PhantomFeatureSwitch reads this value.
     */
    fun getGameLoadingRelaunchABResult(): Int

    /**
     * 1: 开启 pt_merge_pre_bind_relaunch
     */
    fun getRelaunchDeleteActivityPreBindABResult(): Int

    fun getServiceMonitorABResult(): Int

    fun getBroadcastMonitorABResult(): Int

    /**
     * 1: 开启 pt_crash_just_hook_libc
     * 2: 开启 pt_crash_monitor_ab
     */
    fun getCrashMonitorABResult(): Int

    /**
     * 1: 开启 pt_global_lock
     */
    fun getGlobalLockABResult(): Int

    fun getFixAssetsABResult(): Int

    /**
     * 1: 开启 pt_reduce_stub
     */
    fun getReduceStubABResult(): Int

    /**
     * The only object-valued entry, and it is nullable: it is decoded from a stored JSON string or
     * taken from a default provider.
     */
    fun getPTReportRateConfig(): ReportRateConfig?

    fun getGameNpthAsyncInit(): Int

    fun getPreProcessResult(): Int

    /**
     * 1: 开启 pt_log_update_ab
     */
    fun getLogUploadResult(): Int

    /**
     * 1: 开启 pt_op_app_event_count
     */
    fun getOpAppEventResult(): Int

    /**
     * 1: 开启 pt_op_report_fix_event_count
     */
    fun getOpReportFixEventResult(): Int

    /**
     * 1: 开启 pt_provider_filter
     */
    fun getProviderFilterResult(): Int

    /**
     * 1: 开启 pt_split_fix
     */
    fun getSplitFixResult(): Int
}
