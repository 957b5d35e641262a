/*
 * Implements IPrivacySettings over a storage object passed to the constructor and serves three
 * keys: privacy_protocol_version, enable_passport_guest_login and
 * personalized_content_prompts_config. Each getter first passes its key to mExposedManager.a and
 * then reads storage. It falls back to 0, false or null when storage is absent or the storage d
 * check for the key fails. The JSON config is parsed through a JsonObjectParser from
 * mInstanceCreator and kept in mCachedSettings. updateSettings picks a source when no settings are
 * given, writes each present key into storage, drops the cached config and records newSettings.c()
 * in settingsSp.
 */
package com.bd.ad.v.game.center.privacy

import com.bd.ad.game.center.common.settings.JsonObjectParser
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

open class `IPrivacySettings$$Impl`(storage: com.bytedance.news.common.settings.api.i) : IPrivacySettings {
    private var mStorage: com.bytedance.news.common.settings.api.i? = null
    private val mStickySettings =
        ConcurrentHashMap<String, Any?>()
    private val mTransientSettings =
        ConcurrentHashMap<String, Any?>()
    private val mExposedManager: com.bytedance.news.common.settings.api.b.a_2
    private val mCachedSettings =
        ConcurrentHashMap<String, Any?>()
    /**
     * Supplies instances only for JsonObjectParser and returns null for any other class.
     */
    private val mInstanceCreator: com.bytedance.news.common.settings.internal.e =
        object : com.bytedance.news.common.settings.internal.e {
            override fun <T> create(cls: Class<T>): T? {
                return if (cls == JsonObjectParser::class.java) {
                    JsonObjectParser() as T?
                } else null
            }
        }
    /**
     * Looked up once per instance and used only through safe calls, so a missing service just
     * skips error reporting.
     */
    private var iEnsure = ServiceManager.getService(
        IEnsure::class.java
    )

    init {
        mStorage = storage
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(
            com.bytedance.news.common.settings.internal.b_2.getContext()
        )
    }

    override fun getPrivacyProtocolVersion(): Int {
        mExposedManager.a("privacy_protocol_version")
        val storage = mStorage
        return if (storage == null || !storage.d("privacy_protocol_version")) {
            0
        } else storage.b("privacy_protocol_version")
    }

    override fun enablePassportGuestLogin(): Boolean {
        mExposedManager.a("enable_passport_guest_login")
        val storage = mStorage
        return if (storage == null || !storage.d("enable_passport_guest_login")) {
            false
        } else storage.c("enable_passport_guest_login")
    }

    override fun getPersonalizedContentPrompts(): JSONObject? {
        mExposedManager.a("personalized_content_prompts_config")
        val res: JSONObject?
        if (mCachedSettings.containsKey("personalized_content_prompts_config")) {
            res = mCachedSettings["personalized_content_prompts_config"] as JSONObject?
        } else {
            val storage = mStorage
            res = if (storage != null && storage.d("personalized_content_prompts_config")) {
                val json = storage.a("personalized_content_prompts_config")
                com.bytedance.news.common.settings.internal.d.a(JsonObjectParser::class.java, mInstanceCreator).parseJsonObject(json)
            } else {
                null
            }
            // Only non-null parse results are cached, so while the parse yields null, storage is
            // read again on every call; a cached value is reused until updateSettings removes it.
            if (res != null) {
                mCachedSettings["personalized_content_prompts_config"] = res
            }
        }
        return res
    }

    override fun updateSettings(newSettings: com.bytedance.news.common.settings.api.e?) {
        val context = com.bytedance.news.common.settings.internal.b_2.getContext()
        var newSettings: com.bytedance.news.common.settings.api.e? = newSettings
        val settingsSp = com.bytedance.news.common.settings.internal.i.a(context)
        if (newSettings == null) {
            // With no settings passed in, the int stored under this interface's key is compared
            // with the same value as VERSION; when they differ, settings are loaded and that value
            // is written back, so this branch repeats until the write happens.
            if (-587267298 != settingsSp.c("privacy_settings_com.bd.ad.v.game.center.privacy.IPrivacySettings")) {
                newSettings =
                    com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext())
                        .a("")
                try {
                    // When mExposedManager.c() is true, the value is recorded only if loading
                    // returned settings, so a null load leaves this branch to run again next time;
                    // otherwise it is recorded regardless.
                    if (mExposedManager.c()) {
                        if (newSettings != null) {
                            settingsSp.a(
                                "privacy_settings_com.bd.ad.v.game.center.privacy.IPrivacySettings",
                                -587267298
                            )
                        }
                    } else {
                        settingsSp.a(
                            "privacy_settings_com.bd.ad.v.game.center.privacy.IPrivacySettings",
                            -587267298
                        )
                    }
                } catch (ex: Throwable) {
                    // A failure still records the value when settings were loaded and is then
                    // reported through iEnsure; any loaded settings are still applied below.
                    if (newSettings != null) {
                        settingsSp.a(
                            "privacy_settings_com.bd.ad.v.game.center.privacy.IPrivacySettings",
                            -587267298
                        )
                    }
                    iEnsure?.ensureNotReachHere(ex, "isUseOneSpForAppSettings error")
                }
            } else if (settingsSp.c(
                    "privacy_settings_com.bd.ad.v.game.center.privacy.IPrivacySettings",
                    ""
                )
            ) {
                // Taken when the stored value already matches and settingsSp.c returns true for
                // the key with an empty string argument.
                newSettings =
                    com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext())
                        .a("")
            } else {
                try {
                    // Loads only when mExposedManager.c() is true and settingsSp.e for the key is
                    // false, then calls settingsSp.d on the key; any exception is reported through
                    // iEnsure and does not escape.
                    if (newSettings == null && mExposedManager.c() && !settingsSp.e("privacy_settings_com.bd.ad.v.game.center.privacy.IPrivacySettings")) {
                        newSettings =
                            com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext())
                                .a("")
                        settingsSp.d("privacy_settings_com.bd.ad.v.game.center.privacy.IPrivacySettings")
                    }
                } catch (ex: Throwable) {
                    iEnsure?.ensureNotReachHere(ex, "isUseOneSpForAppSettings error")
                }
            }
        }
        val storage = mStorage
        if (newSettings != null && storage != null) {
            val obj: JSONObject? = newSettings.a()
            if (obj != null) {
                // Only keys present in the JSON overwrite storage, so an absent key keeps its
                // earlier stored value; optInt yields 0 when the value is not a number.
                if (obj.has("privacy_protocol_version")) {
                    storage.a(
                        "privacy_protocol_version",
                        obj.optInt("privacy_protocol_version")
                    )
                }
                if (obj.has("enable_passport_guest_login")) {
                    storage.a(
                        "enable_passport_guest_login",
                        com.bytedance.news.common.settings.internal.f.a(obj, "enable_passport_guest_login")
                    )
                }
                if (obj.has("personalized_content_prompts_config")) {
                    storage.a(
                        "personalized_content_prompts_config",
                        obj.optString("personalized_content_prompts_config")
                    )
                    // Dropping the cached object makes the next getPersonalizedContentPrompts call
                    // parse the newly stored string.
                    mCachedSettings.remove("personalized_content_prompts_config")
                }
            }
            // Runs after all writes, even when the JSON is null, and before newSettings.c() is
            // recorded in settingsSp.
            storage.a()
            settingsSp.b(
                "privacy_settings_com.bd.ad.v.game.center.privacy.IPrivacySettings",
                newSettings.c()
            )
        } else if (newSettings != null) {
            if (mStorage != null);
        }
    }

    companion object {
        private val GSON = Gson()
        private const val VERSION = -587267298
    }
}
