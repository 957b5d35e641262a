/*
 * Implements IPhantomSettings on top of the storage object passed to the constructor, which may be
 * null. Each Int getter first calls mExposedManager.a with its key, then returns the stored int
 * when storage.d accepts that key, and 0 otherwise. The report-rate config is instead read as a
 * JSON string, decoded through a ReportRateSettings instance and kept in mCachedSettings.
 * updateSettings is the write path: it picks a model (the one given or a fetched one), copies each
 * key present in it into mStorage, drops the cached config when a new one arrives, and saves data
 * under a per-interface key in spStorage.
 */
package com.bd.ad.mira.engine.phantom

import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.api.i
import com.bytedance.news.common.settings.internal.b_2
import com.bytedance.news.common.settings.internal.d
import com.bytedance.news.common.settings.internal.e
import com.bytedance.news.common.settings.internal.g
import com.bytedance.services.apm.api.IEnsure
import com.bd.ad.mira.engine.phantom.config.DefaultReportRateConfigProvider
import com.bd.ad.mira.engine.phantom.config.ReportRateConfig
import com.bd.ad.mira.engine.phantom.config.ReportRateSettings
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class `IPhantomSettings$$Impl`(private var mStorage: i?) : IPhantomSettings {

    companion object {
        /**
         * Compared in updateSettings with spStorage.c(key); when the two differ a model is
         * fetched, and this number is written back under the conditions there, so later
         * null-argument calls take the else branch.
         */
        private const val VERSION = -632361460

        private val GSON = Gson()
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds only the decoded report-rate config under "pt_report_rate_config". updateSettings
     * removes the entry whenever a new config string is stored, which forces the next
     * getPTReportRateConfig call to decode again.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    /**
     * Handed to d.a together with a class. It builds DefaultReportRateConfigProvider or
     * ReportRateSettings with their no-argument constructors and returns null for any other class,
     * so only those two types can be produced through it.
     */
    private val mInstanceCreator: e = object : e {
        override fun <T : Any?> create(c: Class<T>?): T? {
            if (c == DefaultReportRateConfigProvider::class.java) {
                return DefaultReportRateConfigProvider() as T
            } else if (c == ReportRateSettings::class.java) {
                return ReportRateSettings() as T
            }
            return null
        }
    }
    private var mExposedManager: a_2 = a_2.a(b_2.getContext())
    /**
     * May be null; every use is guarded, so without the service the error reports are simply not
     * sent.
     */
    private var iEnsure: IEnsure? = ServiceManager.getService(IEnsure::class.java)

    /**
     * Every Int getter below follows this pattern. If mStorage holds 1 under
     * "pt_is_background_oat", the result is 1. With a null mStorage, or when storage.d returns
     * false for the key, the result is the default 0.
     */
    override fun getBackgroundOatAB(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        // Called before the null check, so it happens on every call, even when no value can be
        // read.
        mExposedManager!!.a("pt_is_background_oat")
        if (storage == null) return value
        if (storage!!.d("pt_is_background_oat")) {
            value = storage!!.b("pt_is_background_oat")
        }
        return value
    }

    override fun getGameLoadingRelaunchABResult(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("game_loading_relaunch_13000_settings_ab")
        if (storage == null) return value
        if (storage!!.d("game_loading_relaunch_13000_settings_ab")) {
            value = storage!!.b("game_loading_relaunch_13000_settings_ab")
        }
        return value
    }

    /**
     * Storage keys such as this one differ from the feature names in the interface comments, so
     * updateSettings and each getter must use the same literal.
     */
    override fun getRelaunchDeleteActivityPreBindABResult(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("merge_prebind_relaunch_13400_settings_ab")
        if (storage == null) return value
        if (storage!!.d("merge_prebind_relaunch_13400_settings_ab")) {
            value = storage!!.b("merge_prebind_relaunch_13400_settings_ab")
        }
        return value
    }

    override fun getServiceMonitorABResult(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("pt_service_monitoring")
        if (storage == null) return value
        if (storage!!.d("pt_service_monitoring")) {
            value = storage!!.b("pt_service_monitoring")
        }
        return value
    }

    override fun getBroadcastMonitorABResult(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("pt_broadcast_monitoring")
        if (storage == null) return value
        if (storage!!.d("pt_broadcast_monitoring")) {
            value = storage!!.b("pt_broadcast_monitoring")
        }
        return value
    }

    /**
     * One key carries two outcomes. PhantomFeatureSwitch treats 1 and 2 as separate features, so
     * any other stored value disables both.
     */
    override fun getCrashMonitorABResult(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("pt_crash_monitor_ab_13500")
        if (storage == null) return value
        if (storage!!.d("pt_crash_monitor_ab_13500")) {
            value = storage!!.b("pt_crash_monitor_ab_13500")
        }
        return value
    }

    override fun getGlobalLockABResult(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("share_global_lock_13300_settings_ab")
        if (storage == null) return value
        if (storage!!.d("share_global_lock_13300_settings_ab")) {
            value = storage!!.b("share_global_lock_13300_settings_ab")
        }
        return value
    }

    override fun getFixAssetsABResult(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("pt_fix_assets_13400_a_settings_ab")
        if (storage == null) return value
        if (storage!!.d("pt_fix_assets_13400_a_settings_ab")) {
            value = storage!!.b("pt_fix_assets_13400_a_settings_ab")
        }
        return value
    }

    override fun getReduceStubABResult(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("pt_reduce_stub_13400_settings_ab")
        if (storage == null) return value
        if (storage!!.d("pt_reduce_stub_13400_settings_ab")) {
            value = storage!!.b("pt_reduce_stub_13400_settings_ab")
        }
        return value
    }

    /**
     * On a cache hit it returns the cached object. On a miss it decodes the stored JSON when
     * storage.d accepts the key; otherwise, or when mStorage is null, it asks
     * DefaultReportRateConfigProvider for its default. Any non-null result is cached until
     * updateSettings stores a new string.
     */
    override fun getPTReportRateConfig(): ReportRateConfig? {
        var value: ReportRateConfig? = null
        // Runs on cache hits too, so each call passes the key to mExposedManager.
        mExposedManager!!.a("pt_report_rate_config")

        val cacheKey = "pt_report_rate_config"

        if (mCachedSettings.containsKey(cacheKey)) {
            value = mCachedSettings[cacheKey] as ReportRateConfig?
            if (value == null) {
                value = d.a(DefaultReportRateConfigProvider::class.java, mInstanceCreator).getDefaultConfig()
                if (iEnsure != null) {
                    iEnsure!!.ensureNotReachHere("value == null ${cacheKey}")
                }
            }
        } else {
            val storage = mStorage
            if (storage != null) {
                if (storage!!.d("pt_report_rate_config")) {
                    // This key is stored as a raw JSON string, written with optString in
                    // updateSettings, not as an int.
                    val json = storage!!.a("pt_report_rate_config")
                    value = (d.a(ReportRateSettings::class.java, mInstanceCreator).decode(json))
                } else {
                    value = d.a(DefaultReportRateConfigProvider::class.java, mInstanceCreator).getDefaultConfig()
                }
            } else {
                value = d.a(DefaultReportRateConfigProvider::class.java, mInstanceCreator).getDefaultConfig()
            }
            // ConcurrentHashMap rejects null values, so this guard is required. A null decode
            // leaves the cache empty, and each later call repeats the storage read and decode.
            if (value != null) {
                mCachedSettings.put(cacheKey, value)
            }
        }

        return value
    }


    /**
     * Not read by PhantomFeatureSwitch; callers see the raw stored int.
     */
    override fun getGameNpthAsyncInit(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("pt_game_npth_async_init")
        if (storage == null) return value
        if (storage!!.d("pt_game_npth_async_init")) {
            value = storage!!.b("pt_game_npth_async_init")
        }
        return value
    }

    override fun getPreProcessResult(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("pre_process_13400_settings_ab")
        if (storage == null) return value
        if (storage!!.d("pre_process_13400_settings_ab")) {
            value = storage!!.b("pre_process_13400_settings_ab")
        }
        return value
    }

    override fun getLogUploadResult(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("pt_log_update_13400_settings_ab")
        if (storage == null) return value
        if (storage!!.d("pt_log_update_13400_settings_ab")) {
            value = storage!!.b("pt_log_update_13400_settings_ab")
        }
        return value
    }

    override fun getOpAppEventResult(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("op_app_event_13500_settings_ab")
        if (storage == null) return value
        if (storage!!.d("op_app_event_13500_settings_ab")) {
            value = storage!!.b("op_app_event_13500_settings_ab")
        }
        return value
    }

    override fun getOpReportFixEventResult(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("op_report_fix_event_13500_settings_ab")
        if (storage == null) return value
        if (storage!!.d("op_report_fix_event_13500_settings_ab")) {
            value = storage!!.b("op_report_fix_event_13500_settings_ab")
        }
        return value
    }

    override fun getProviderFilterResult(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("provider_filter_13500_settings_ab")
        if (storage == null) return value
        if (storage!!.d("provider_filter_13500_settings_ab")) {
            value = storage!!.b("provider_filter_13500_settings_ab")
        }
        return value
    }

    override fun getSplitFixResult(): Int {
        val storage = mStorage
        val defaultValue = 0
        var value = defaultValue
        mExposedManager!!.a("pt_split_fix_13500_settings_ab")
        if (storage == null) return value
        if (storage!!.d("pt_split_fix_13500_settings_ab")) {
            value = storage!!.b("pt_split_fix_13500_settings_ab")
        }
        return value
    }

    /**
     * With a non-null newSettings the fetch logic is skipped and that model is applied directly.
     * With null, a model is fetched through g.a(context).a("") in only three cases: when VERSION
     * differs from the stored number, when spStorage.c(key, "") is true, or once when
     * mExposedManager.c() is true and spStorage.e(key) is false.
     */
    override fun updateSettings(newSettings: com.bytedance.news.common.settings.api.e?) {
        val spStorage = com.bytedance.news.common.settings.internal.i.a(b_2.getContext())
        var model = newSettings
        // Per-interface key, for example
        // "phantom_setting_com.bd.ad.mira.engine.phantom.IPhantomSettings". It is used both for
        // the version number and for the value saved at the end.
        val key = "phantom_setting_" + IPhantomSettings::class.java.name
        if (model == null) {
            if (VERSION != spStorage.c(key)){
                model = g.a(b_2.getContext()).a("")
                try {
                    // If this is true but the fetch returned null, VERSION is not written, so the
                    // next null-argument call lands in this branch again and fetches again.
                    if (mExposedManager.c()) {
                        // 有数据时才更新VERSION
                        if (model != null) {
                            spStorage.a(key, VERSION)
                        }
                    } else {
                        // 更新VERSION
                        spStorage.a(key, VERSION)
                    }
                } catch (th:Throwable) {
                    // 出错时有数据也更新VERSION
                    if (model != null) {
                        spStorage.a(key, VERSION)
                    }
                    if (iEnsure != null) {
                        iEnsure!!.ensureNotReachHere(th, "isUseOneSpForAppSettings error")
                    }
                }
            } else {
                // When the version matches, a fetch happens here only if spStorage.c(key, "")
                // returns true; otherwise the one-time path below may run.
                if (spStorage.c(key, "")) {
                    model = g.a(b_2.getContext()).a("")
                } else {
                    try {
                        if (model == null && mExposedManager.c()) {
                            // 本地未标记时拉取一次并标记
                            if (!spStorage.e(key)) {
                                model = g.a(b_2.getContext()).a("")
                                spStorage.d(key)
                            }
                        }

                    } catch (ex: Throwable) {
                        if (iEnsure != null) {
                            iEnsure!!.ensureNotReachHere(ex, "isUseOneSpForAppSettings error")
                        }
                    }
                }
            }
        }
        val storage = mStorage
        // Without both a model and a storage nothing is written, storage.a() is not called and
        // spStorage.b is skipped, so the stored data stays as before.
        if (model != null && storage != null) {
            // Only keys present in settings are written. A key missing from the payload keeps its
            // earlier stored value rather than being reset to 0.
            val settings = model!!.a()

            if (settings != null) {
                if (settings.has("pt_is_background_oat")) {
                    storage!!.a("pt_is_background_oat", settings.optInt("pt_is_background_oat"))
                }
                if (settings.has("game_loading_relaunch_13000_settings_ab")) {
                    storage!!.a("game_loading_relaunch_13000_settings_ab", settings.optInt("game_loading_relaunch_13000_settings_ab"))
                }
                if (settings.has("merge_prebind_relaunch_13400_settings_ab")) {
                    storage!!.a("merge_prebind_relaunch_13400_settings_ab", settings.optInt("merge_prebind_relaunch_13400_settings_ab"))
                }
                if (settings.has("pt_service_monitoring")) {
                    storage!!.a("pt_service_monitoring", settings.optInt("pt_service_monitoring"))
                }
                if (settings.has("pt_broadcast_monitoring")) {
                    storage!!.a("pt_broadcast_monitoring", settings.optInt("pt_broadcast_monitoring"))
                }
                if (settings.has("pt_crash_monitor_ab_13500")) {
                    storage!!.a("pt_crash_monitor_ab_13500", settings.optInt("pt_crash_monitor_ab_13500"))
                }
                if (settings.has("share_global_lock_13300_settings_ab")) {
                    storage!!.a("share_global_lock_13300_settings_ab", settings.optInt("share_global_lock_13300_settings_ab"))
                }
                if (settings.has("pt_fix_assets_13400_a_settings_ab")) {
                    storage!!.a("pt_fix_assets_13400_a_settings_ab", settings.optInt("pt_fix_assets_13400_a_settings_ab"))
                }
                if (settings.has("pt_reduce_stub_13400_settings_ab")) {
                    storage!!.a("pt_reduce_stub_13400_settings_ab", settings.optInt("pt_reduce_stub_13400_settings_ab"))
                }
                if (settings.has("pt_report_rate_config")) {
                    // Stored with optString, while every other key uses optInt. The cache removal
                    // below makes the next getPTReportRateConfig decode this new string instead of
                    // returning the old object.
                    storage!!.a("pt_report_rate_config", settings.optString("pt_report_rate_config"))
                    mCachedSettings.remove("pt_report_rate_config")
                }
                if (settings.has("pt_game_npth_async_init")) {
                    storage!!.a("pt_game_npth_async_init", settings.optInt("pt_game_npth_async_init"))
                }
                if (settings.has("pre_process_13400_settings_ab")) {
                    storage!!.a("pre_process_13400_settings_ab", settings.optInt("pre_process_13400_settings_ab"))
                }
                if (settings.has("pt_log_update_13400_settings_ab")) {
                    storage!!.a("pt_log_update_13400_settings_ab", settings.optInt("pt_log_update_13400_settings_ab"))
                }
                if (settings.has("op_app_event_13500_settings_ab")) {
                    storage!!.a("op_app_event_13500_settings_ab", settings.optInt("op_app_event_13500_settings_ab"))
                }
                if (settings.has("op_report_fix_event_13500_settings_ab")) {
                    storage!!.a("op_report_fix_event_13500_settings_ab", settings.optInt("op_report_fix_event_13500_settings_ab"))
                }
                if (settings.has("provider_filter_13500_settings_ab")) {
                    storage!!.a("provider_filter_13500_settings_ab", settings.optInt("provider_filter_13500_settings_ab"))
                }
                if (settings.has("pt_split_fix_13500_settings_ab")) {
                    storage!!.a("pt_split_fix_13500_settings_ab", settings.optInt("pt_split_fix_13500_settings_ab"))
                }
            }
            // Called once after all the writes, and also when settings is null.
            storage!!.a()
            // Saves model.c() under the per-interface key after the storage has been updated.
            spStorage.b(key, model!!.c())
        }
    }
}
