/*
 * Implements IHomeSettings for two keys, home_feed_dislike_config and home_common_config, with an
 * in-memory cache in front of mStorage. Each getter first calls mExposedManager.a with its key. It
 * then returns the cached object or, on a miss, parses the stored string and caches any non-null
 * result. updateSettings takes the passed settings, or when they are null fetches them after
 * checks against s. It writes each key present in their JSON into mStorage and evicts that key's
 * cache entry, so the next getter call parses the new value.
 */
package com.bd.ad.v.game.center.home.settings

import com.bd.ad.game.center.common.settings.JsonObjectParser
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.api.i
import com.bytedance.news.common.settings.internal.d
import com.bytedance.news.common.settings.internal.e
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

open class `IHomeSettings$$Impl`(
    private var mStorage: i?
) : IHomeSettings {

    companion object {
        private const val VERSION = -1359953497
        private val GSON: Gson = Gson()
    }

    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    /**
     * Parsed values per settings key. ConcurrentHashMap rejects null, so only non-null results are
     * stored here.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private var mExposedManager: com.bytedance.news.common.settings.api.b.a_2
    private var iEnsure: IEnsure? = null

    // get parser instance
    private val mInstanceCreator: e = object : e {
        // Recognises only JsonObjectParser, HomeCommonConfigDefaults and HomeCommonConfigSettings,
        // and returns a new instance of the requested class. Any other class yields null.
        override fun <T> create(c: Class<T>): T? {
            if (c == JsonObjectParser::class.java) {
                return JsonObjectParser() as? T
            }
            if (c == HomeCommonConfigDefaults::class.java) {
                return HomeCommonConfigDefaults() as? T
            }
            return if (c == HomeCommonConfigSettings::class.java) {
                HomeCommonConfigSettings() as T
            } else null
        }
    }

    override fun getHomeFeedDislikeConfig(): JSONObject? {
        // This call runs on every read of the key, including cache hits.
        mExposedManager.a("home_feed_dislike_config")
        var obj: JSONObject?
        if (mCachedSettings.containsKey("home_feed_dislike_config")) {
            obj = mCachedSettings["home_feed_dislike_config"] as JSONObject?
        } else {
            obj = null
            // When mStorage is null or mStorage.d returns false for the key, the result is null
            // and nothing is cached, so the next call checks storage again.
            if (mStorage != null && mStorage?.d("home_feed_dislike_config") == true) {
                obj =
                    d.a(JsonObjectParser::class.java, mInstanceCreator)
                        .parseJsonObject(mStorage?.a("home_feed_dislike_config"))
            }
            if (obj != null) {
                mCachedSettings["home_feed_dislike_config"] = obj
            }
        }
        return obj
    }

    /**
     * Unlike the dislike getter, this method falls back to HomeCommonConfigDefaults when storage
     * has nothing, so on that path callers receive score 8 and no auto refresh rather than null.
     */
    override fun homeCommonConfig(): HomeCommonConfig? {
        mExposedManager.a("home_common_config")
        var obj: HomeCommonConfig?
        if (mCachedSettings.containsKey("home_common_config")) {
            obj = mCachedSettings["home_common_config"] as HomeCommonConfig?
            if (obj == null) {
                obj = d.a(HomeCommonConfigDefaults::class.java, mInstanceCreator).createDefaultConfig()
                iEnsure?.ensureNotReachHere("value == null home_common_config")
            }
        } else {
            if (mStorage != null && mStorage?.d("home_common_config") == true) {
                obj =
                    d.a(HomeCommonConfigSettings::class.java, mInstanceCreator)
                        .decode(mStorage!!.a("home_common_config"))
            } else {
                obj = d.a(HomeCommonConfigDefaults::class.java, mInstanceCreator).createDefaultConfig()
            }
            // The decoded value and the default are both cached. A default chosen before any
            // update therefore persists until updateSettings evicts this key.
            if (obj != null) {
                mCachedSettings["home_common_config"] = obj
            }
        }
        return obj
    }

    override fun updateSettings(updateSettings: com.bytedance.news.common.settings.api.e?) {
        var settings = updateSettings
        val s = com.bytedance.news.common.settings.internal.i.a(
            com.bytedance.news.common.settings.internal.b_2.getContext()
        )
        // With a non-null argument this whole branch is skipped and the given settings go straight
        // to storage. Otherwise s.c for this interface's key is compared with -1359953497, the
        // same value as VERSION, to choose how settings are fetched.
        if (settings == null) {
            if (-1359953497 == s.c("home_settings_com.bd.ad.v.game.center.home.settings.IHomeSettings")) {
                // On a match, settings are fetched when s.c(key, "") is true. Otherwise they are
                // fetched only if mExposedManager.c() is true and s.e(key) is false, after which
                // s.d(key) is called.
                if (s.c("home_settings_com.bd.ad.v.game.center.home.settings.IHomeSettings", "")) {
                    settings = com.bytedance.news.common.settings.internal.g.a(
                        com.bytedance.news.common.settings.internal.b_2.getContext()
                    ).a("")
                } else {
                    try {
                        if (settings == null) {
                            if (mExposedManager.c() &&
                                !s.e("home_settings_com.bd.ad.v.game.center.home.settings.IHomeSettings")
                            ) {
                                settings = com.bytedance.news.common.settings.internal.g.a(
                                    com.bytedance.news.common.settings.internal.b_2.getContext()
                                ).a("")
                                s.d("home_settings_com.bd.ad.v.game.center.home.settings.IHomeSettings")
                            }
                        }
                    } catch (e: Throwable) {
                        // Errors here are reported and swallowed, leaving settings null, so
                        // nothing is written.
                        iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            } else {
                // On a mismatch, settings are always fetched. s.a then records the constant for
                // this key: unconditionally when mExposedManager.c() is false, and only for
                // non-null settings when it is true.
                settings = com.bytedance.news.common.settings.internal.g.a(
                    com.bytedance.news.common.settings.internal.b_2.getContext()
                ).a("")
                try {
                    if (mExposedManager.c()) {
                        if (settings != null) {
                            s.a("home_settings_com.bd.ad.v.game.center.home.settings.IHomeSettings", -1359953497)
                        }
                    } else {
                        s.a("home_settings_com.bd.ad.v.game.center.home.settings.IHomeSettings", -1359953497)
                    }
                } catch (e: Throwable) {
                    // If the check throws, the constant is still recorded when settings were
                    // found, and then the error is reported.
                    if (settings != null) {
                        s.a("home_settings_com.bd.ad.v.game.center.home.settings.IHomeSettings", -1359953497)
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            }
        }
        if (settings != null && mStorage != null) {
            val jsonObject = settings.a()
            if (jsonObject != null) {
                // Only keys present in the JSON are touched. Example:
                // {"home_common_config":{"defaultOverallScore":7}} stores that object's string
                // form and evicts the cache entry, so the next homeCommonConfig() decodes score 7.
                // The dislike key keeps its stored and cached values.
                if (jsonObject.has("home_feed_dislike_config")) {
                    mStorage?.a("home_feed_dislike_config", jsonObject.optString("home_feed_dislike_config"))
                    mCachedSettings.remove("home_feed_dislike_config")
                }
                if (jsonObject.has("home_common_config")) {
                    mStorage?.a("home_common_config", jsonObject.optString("home_common_config"))
                    mCachedSettings.remove("home_common_config")
                }
            }
            // mStorage.a() is called after the per-key writes. Then s.b records settings.c() for
            // this interface's key.
            mStorage?.a()
            s.b("home_settings_com.bd.ad.v.game.center.home.settings.IHomeSettings", settings.c())
        } else if (settings != null) {
            mStorage?.a()
        }
    }

    init {
        // mExposedManager has no initializer, so it is set here before any getter can call it.
        // iEnsure is used only through ?. calls, so a missing service only skips reporting.
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(
            com.bytedance.news.common.settings.internal.b_2.getContext()
        )
        iEnsure =
            ServiceManager.getService(
                IEnsure::class.java
            )
    }
}
