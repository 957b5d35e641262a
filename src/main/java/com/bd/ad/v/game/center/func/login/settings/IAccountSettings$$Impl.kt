/*
 * Implements IAccountSettings for one settings entry, login_settings_ab, through the settings
 * library. sdkOneKeyAccountSettings reads the entry from an in-memory cache, else from mStorage or
 * from LoginSettings defaults, and caches any non-null result. updateSettings takes a settings
 * object, or when none is given decides from a stored version marker whether to load local
 * settings. It then copies the entry's value into mStorage and drops the cached copy, so the next
 * read rebuilds it.
 */
package com.bd.ad.v.game.center.func.login.settings

import com.bd.ad.game.center.common.settings.GenericSettingType
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.api.i
import com.bytedance.news.common.settings.internal.b_2
import com.bytedance.news.common.settings.internal.d
import com.bytedance.news.common.settings.internal.e
import com.bytedance.news.common.settings.internal.g
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * mStorage may be null; then reads fall back to LoginSettings defaults and updateSettings returns
 * before storing anything.
 */
class `IAccountSettings$$Impl`(private var mStorage: i?) : IAccountSettings {

    private var iEnsure: IEnsure?
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds parsed JSONObject values by settings key; updateSettings removes a key whenever it
     * stores a new value for it.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    /**
     * Passed to d.a; builds a LoginSettings or GenericSettingType for the matching class and
     * returns null for any other class.
     */
    private val mInstanceCreator = object : e {
        override fun <T : Any?> create(c: Class<T>?): T? {
            return when (c) {
                LoginSettings::class.java -> LoginSettings() as? T
                GenericSettingType::class.java -> GenericSettingType() as? T
                else -> null
            }
        }
    }
    private val mExposedManager: com.bytedance.news.common.settings.api.b.a_2

    private val loginSettingsKey: String
        get() = "login_settings_ab"

    init {
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(b_2.getContext())
        iEnsure = ServiceManager.getService(IEnsure::class.java)
    }

    override val sdkOneKeyAccountSettings: JSONObject?
        get() {
            this.mExposedManager.a(this.loginSettingsKey)
            val key = this.loginSettingsKey
            var value: JSONObject? = null
            // A cached key whose value reads as null falls back to LoginSettings defaults and is
            // reported through iEnsure, without being cached again.
            if (mCachedSettings?.containsKey(key) == true) {
                value = mCachedSettings?.get(key) as JSONObject?
                if (value == null) {
                    value = d.a(LoginSettings::class.java, mInstanceCreator).getLoginSettings()
                    iEnsure?.ensureNotReachHere("value == null $key")
                }
            } else {
                val tempStr: String?
                if (mStorage?.d(key) == true) {
                    tempStr = mStorage?.a(key)
                    value = d.a(GenericSettingType::class.java, mInstanceCreator).a(tempStr)
                } else {
                    value = d.a(LoginSettings::class.java, mInstanceCreator).getLoginSettings()
                }
                // ConcurrentHashMap rejects null values, so only a non-null result is cached and a
                // null one is recomputed on every read.
                if (value != null) {
                    mCachedSettings?.put(key, value)
                }
            }
            return value
        }

    override fun updateSettings(settingsArg: com.bytedance.news.common.settings.api.e?) {
        var settings = settingsArg
        val saver = com.bytedance.news.common.settings.internal.i.a(b_2.getContext())
        // Compared with the int stored under the is_story_setting marker key; a mismatch makes
        // local settings load and this version get recorded.
        val saverVer = -249129497
        if (settings == null) {
            // Stored version differs: reload the local settings and record the current version.
            if (saverVer != saver.c("is_story_setting_com.bd.ad.v.game.center.func.login.settings.IAccountSettings")) {
                settings = g.a(b_2.getContext()).a("")
                try {
                    // When mExposedManager.c() is true the version is recorded only if local
                    // settings were loaded; otherwise it is recorded either way.
                    if (mExposedManager.c()) {
                        if (settings != null) {
                            saver.a(
                                "is_story_setting_com.bd.ad.v.game.center.func.login.settings.IAccountSettings",
                                saverVer
                            )
                        }
                    } else {
                        saver.a(
                            "is_story_setting_com.bd.ad.v.game.center.func.login.settings.IAccountSettings",
                            saverVer
                        )
                    }
                } catch (throwable: Throwable) {
                    // Even on failure the version is recorded if settings were loaded, and the
                    // error is reported.
                    if (settings != null) {
                        saver.a(
                            "is_story_setting_com.bd.ad.v.game.center.func.login.settings.IAccountSettings",
                            saverVer
                        )
                    }
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            } else if (saver.c(
                    "is_story_setting_com.bd.ad.v.game.center.func.login.settings.IAccountSettings",
                    ""
                )
            ) {
                // Version matches and saver.c(marker, "") is true, so local settings are loaded
                // again.
                settings = g.a(b_2.getContext()).a("")
            } else {
                try {
                    // Otherwise local settings load only when mExposedManager.c() is true and
                    // saver.e(marker) is false, and saver.d(marker) is then called.
                    if (settings == null && mExposedManager.c() &&
                        !saver.e("is_story_setting_com.bd.ad.v.game.center.func.login.settings.IAccountSettings")
                    ) {
                        settings = g.a(b_2.getContext()).a("")
                        saver.d("is_story_setting_com.bd.ad.v.game.center.func.login.settings.IAccountSettings")
                    }
                } catch (throwable: Throwable) {
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            }
        }
        // Without settings or storage, nothing is written and the marker is left unchanged.
        if (settings == null || mStorage == null) {
            return
        }

        val mp: JSONObject? = settings.a()
        // Only a payload that contains login_settings_ab updates storage; removing the cached
        // value forces the next sdkOneKeyAccountSettings call to rebuild it.
        if (mp != null && mp.has(loginSettingsKey)) {
            mStorage?.a(
                loginSettingsKey, mp.optString(loginSettingsKey)
            )
            mCachedSettings.remove(loginSettingsKey)
        }

        // Runs even when the key was absent; afterwards settings.c() is saved under the marker
        // key.
        mStorage?.a()
        saver.b("is_story_setting_com.bd.ad.v.game.center.func.login.settings.IAccountSettings", settings.c())
    }

    companion object {
        private const val VERSION = -249129497
        private val GSON = Gson()
    }
}
