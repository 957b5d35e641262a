/*
 * Implements SilentDownloadSettings around one key, silent_download_config, read through mStorage
 * and cached in mCachedSettings. The getter returns the cached value when the key is present;
 * otherwise it passes the stored string to a SilentDownloadConfigParser, or falls back to a
 * DefaultSilentDownloadConfig, and caches the result if it is not null. updateSettings hands a new
 * JSON value for the key to mStorage and removes the cached entry, so the next read of
 * silentDownloadConfig builds the value again. Both config classes are instantiated through
 * mInstanceCreator. When updateSettings gets null, SILENT_DOWNLOAD_SETTINGS_VERSION and the
 * mExposedManager and i checks decide whether it loads settings itself.
 */
package com.bd.ad.v.game.center.download.silent

import com.bd.ad.v.game.center.download.silent.model.DefaultSilentDownloadConfig
import com.bd.ad.v.game.center.download.silent.model.SilentDownloadConfig
import com.bd.ad.v.game.center.download.silent.model.SilentDownloadConfigParser
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class `SilentDownloadSettings$$Impl`(private var mStorage: com.bytedance.news.common.settings.api.i?) : SilentDownloadSettings {
    private val mStickySettings: MutableMap<String, Any?> = ConcurrentHashMap()
    private val mTransientSettings: MutableMap<String, Any?> = ConcurrentHashMap()
    /**
     * Keyed by setting name; as a ConcurrentHashMap it cannot hold null values, which is why only
     * non-null configs are stored in it.
     */
    private val mCachedSettings: MutableMap<String, Any?> = ConcurrentHashMap()
    private val mExposedManager: com.bytedance.news.common.settings.api.b.a_2
    /**
     * Maps a requested class to a new instance; only DefaultSilentDownloadConfig and
     * SilentDownloadConfigParser are known, and any other class yields null.
     */
    private val mInstanceCreator: com.bytedance.news.common.settings.internal.e = object : com.bytedance.news.common.settings.internal.e {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @Suppress("UNCHECKED_CAST")
        override fun <T> create(cls: Class<T>): T? {

            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(cls), this,
                changeQuickRedirect, false, 17132
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as T
            }

            // Matching is by equality of the Class objects, so a subclass of either config class
            // falls into the else branch and returns null.
            return when(cls) {
                DefaultSilentDownloadConfig::class.java -> DefaultSilentDownloadConfig() as T
                SilentDownloadConfigParser::class.java -> SilentDownloadConfigParser() as T
                else -> null
            }
        }
    }
    private val iEnsure: IEnsure?

    override val silentDownloadConfig: SilentDownloadConfig?
        get() {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(), this,
                changeQuickRedirect, false, 17133
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as SilentDownloadConfig?
            }
            // Called on every read, before the cache is checked, whether or not a cached value is
            // returned.
            mExposedManager.a("silent_download_config")
            var value: SilentDownloadConfig?
            if (mCachedSettings.containsKey("silent_download_config")) {
                // If the key is present but the read gives null, a default config is returned
                // instead and iEnsure, when available, records the event; that default is not put
                // back into the cache.
                value = mCachedSettings["silent_download_config"] as SilentDownloadConfig?
                if (value == null) {
                    value = com.bytedance.news.common.settings.internal.d.a(DefaultSilentDownloadConfig::class.java,
                        mInstanceCreator).a()
                    if (iEnsure != null) iEnsure.ensureNotReachHere("value == null silent_download_config")
                }

            } else {
                // The default config is used when mStorage is null or its d check for the key
                // fails; otherwise the string from mStorage.a goes to the parser.
                value = if (null === mStorage || !mStorage!!.d(
                        "silent_download_config"
                    )
                ) {
                    com.bytedance.news.common.settings.internal.d.a(DefaultSilentDownloadConfig::class.java,
                        mInstanceCreator).a()
                } else {
                    val parserString = mStorage!!.a("silent_download_config")
                    com.bytedance.news.common.settings.internal.d.a(SilentDownloadConfigParser::class.java,
                        mInstanceCreator).a(parserString)
                }
                // A null result is not cached, so the next read runs this lookup again rather than
                // reusing a failure.
                if (value != null) mCachedSettings["silent_download_config"] =
                    value
            }
            return value
        }

    /**
     * A non-null settings argument skips the whole loading block and goes straight to the storage
     * update below; with null, one of three branches may load settings through g.
     */
    override fun updateSettings(settings: com.bytedance.news.common.settings.api.e?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(settings), this,
                changeQuickRedirect, false, 17134
            ).isSupported
        ) {
            return
        }
        val i = com.bytedance.news.common.settings.internal.i.a(com.bytedance.news.common.settings.internal.b_2.getContext())
        var setting = settings
        if (setting == null) {
            // The first branch runs when the value i.c returns for this class's key differs from
            // SILENT_DOWNLOAD_SETTINGS_VERSION.
            if (SILENT_DOWNLOAD_SETTINGS_VERSION != i.c(
                    "silent_download_settings_" + SilentDownloadSettings::class.java.name
                )
            ) {
                setting = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext())
                    .a("")
                // The version is recorded when mExposedManager.c() is false, or when it is true
                // and a setting was loaded; a null setting while c() is true leaves the old
                // version, so the next null call takes this branch again.
                try {
                    if (mExposedManager.c()) {
                        if (setting != null) {
                            i.a(
                                "silent_download_settings_" + SilentDownloadSettings::class.java.name,
                                SILENT_DOWNLOAD_SETTINGS_VERSION
                            )
                        }
                    } else {
                        i.a(
                            "silent_download_settings_" + SilentDownloadSettings::class.java.name,
                            SILENT_DOWNLOAD_SETTINGS_VERSION
                        )
                    }
                } catch (throwable: Throwable) {
                    // If the check throws, the version is recorded only when a setting was loaded,
                    // and the throwable is passed to iEnsure when available.
                    if (setting != null) {
                        i.a(
                            "silent_download_settings_" + SilentDownloadSettings::class.java.name,
                            SILENT_DOWNLOAD_SETTINGS_VERSION
                        )
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(
                            throwable,
                            "isUseOneSpForAppSettings error"
                        )
                    }
                }
            } else if (i.c(
                    "silent_download_settings_" + SilentDownloadSettings::class.java.name,
                    ""
                )
            ) {
                setting = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext())
                    .a("")
            } else {
                try {
                    // Loads settings only when mExposedManager.c() is true and i.e on the key is
                    // false, and calls i.d on the key straight after loading.
                    if (setting == null && mExposedManager.c() && !i.e(
                            "silent_download_settings_" + SilentDownloadSettings::class.java.name
                        )
                    ) {
                        setting = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext())
                            .a("")
                        i.d("silent_download_settings_" + SilentDownloadSettings::class.java.name)
                    }
                } catch (throwable: Throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(
                            throwable,
                            "isUseOneSpForAppSettings error"
                        )
                    }
                }
            }
        }
        // Nothing is updated unless both a setting and mStorage exist. Only silent_download_config
        // is copied from the JSON, and dropping its cached entry forces the getter to rebuild it.
        // mStorage.a() and the i.b call with setting.c() run even when the JSON lacks that key.
        if (setting != null && mStorage != null) {
            val upateSettings: JSONObject? = setting.a()
            if (upateSettings != null && upateSettings.has("silent_download_config")) {
                val key = "silent_download_config"
                mStorage?.a(
                    key, upateSettings.optString(
                        key
                    )
                )
                mCachedSettings.remove(key)
            }
            mStorage!!.a()
            i.b(
                "silent_download_settings_" + SilentDownloadSettings::class.java.name,
                setting.c()
            )
        }
    }

    companion object {
        /**
         * Compared with the value i.c returns for this class's key in updateSettings; while they
         * differ, a null-argument update takes the branch that loads settings and records this
         * number.
         */
        private const val SILENT_DOWNLOAD_SETTINGS_VERSION = 857419503
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private val GSON: Gson = Gson()
    }

    /**
     * Runs after the property initializers declared above it, so mInstanceCreator already exists
     * here. iEnsure may be null, which is why every use of it is null-checked.
     */
    init {
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.internal.b_2.getContext())
        iEnsure = ServiceManager.getService(IEnsure::class.java)
    }
}
