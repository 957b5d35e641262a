/*
 * Implements MagicAdSettings by reading three JSON entries through mStorage and caching each
 * parsed JSONObject in mCachedSettings. updateSettings takes incoming settings, or loads them
 * itself when given null. It copies each of the three keys it finds into mStorage and evicts that
 * key's cached object, so the next getter call parses the new text. Each getter passes its key to
 * mExposedManager.a, then answers from the cache or parses the stored string with a
 * JsonObjectParser from mInstanceCreator.
 */
package com.bd.ad.v.game.center.common.magic

import com.bd.ad.game.center.common.settings.JsonObjectParser
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.api.b.a_2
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
 * When mStorage is null, updateSettings stores nothing and the getters return null, because the
 * cache is only filled from storage.
 */
class `MagicAdSettings$$Impl`(private val mStorage: i?) : MagicAdSettings {
    private val mStickySettings = ConcurrentHashMap<String, Any?>()
    private val mTransientSettings = ConcurrentHashMap<String, Any?>()
    /**
     * Keyed by storage key and holds only non-null parsed objects; updateSettings removes an entry
     * whenever it writes that key.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any?>()
    /**
     * Returns a new JsonObjectParser when asked for that class and null for any other class; the
     * getters only request JsonObjectParser.
     */
    private val mInstanceCreator: e = object : e {
        override fun <T> create(c: Class<T>): T? {
            val result = PatchProxy.proxy(arrayOf(c), this, changeQuickRedirect, false, 10600)
            if (result.isSupported) {
                return result.result as T
            }
            return if (c == JsonObjectParser::class.java) {
                JsonObjectParser() as T
            } else (if (c == JsonObjectParser::class.java) {
                JsonObjectParser() as T
            } else null) ?: if (c == JsonObjectParser::class.java) {
                JsonObjectParser() as T
            } else null
        }
    }
    private val mExposedManager: a_2?
    private val iEnsure: IEnsure?

    override fun updateSettings(newSettings: com.bytedance.news.common.settings.api.e?) {
        if (PatchProxy.proxy(arrayOf(newSettings), this, changeQuickRedirect, false, 10601).isSupported) {
            return
        }
        // A non-null newSettings goes straight to the copy step. With null, one of three cases
        // below, based on the value stored under this class's key, decides whether settings are
        // loaded here.
        val localCache = com.bytedance.news.common.settings.internal.i.a(b_2.getContext())
        var settings = newSettings
        if (settings == null) {
            // Stored version differs: reload the settings and record the current version
            if (VERSION != localCache.c("is_story_setting_com.bd.ad.v.game.center.common.magic.MagicAdSettings")) {
                settings = g.a(b_2.getContext()).a("")
                try {
                    if (mExposedManager!!.c()) {
                        if (settings != null) {
                            localCache.a(
                                "is_story_setting_com.bd.ad.v.game.center.common.magic.MagicAdSettings",
                                VERSION
                            )
                        }
                    } else {
                        localCache.a(
                            "is_story_setting_com.bd.ad.v.game.center.common.magic.MagicAdSettings",
                            VERSION
                        )
                    }
                } catch (e: Throwable) {
                    if (settings != null) {
                        localCache.a(
                            "is_story_setting_com.bd.ad.v.game.center.common.magic.MagicAdSettings",
                            VERSION
                        )
                    }
                    // Errors are reported only when IEnsure was found; the method then continues
                    // to the copy step either way.
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            } else if (localCache.c("is_story_setting_com.bd.ad.v.game.center.common.magic.MagicAdSettings", "")) {
                settings = g.a(b_2.getContext()).a("")
            } else {
                try {
                    // Third case: settings are loaded only when mExposedManager.c() is true and
                    // localCache.e is false for this key; otherwise settings stay null and nothing
                    // below runs.
                    if (settings == null && mExposedManager!!.c()) {
                        if (!localCache.e("is_story_setting_com.bd.ad.v.game.center.common.magic.MagicAdSettings")) {
                            settings = g.a(b_2.getContext()).a("")
                            localCache.d("is_story_setting_com.bd.ad.v.game.center.common.magic.MagicAdSettings")
                        }
                    }
                } catch (e: Throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        // A key missing from the incoming JSON leaves its stored value and cached object
        // untouched. Values are copied with optString, so a nested object is stored as its JSON
        // text.
        if (settings != null && mStorage != null) {
            val jsonobject: JSONObject? = settings.a()
            if (jsonobject!= null) {
                if (jsonobject.has("ad_tracker_config")) {
                    mStorage.a("ad_tracker_config", jsonobject.optString("ad_tracker_config"))
                    mCachedSettings.remove("ad_tracker_config")
                }
                if (jsonobject.has("ad_dislike_config")) {
                    mStorage.a("ad_dislike_config", jsonobject.optString("ad_dislike_config"))
                    mCachedSettings.remove("ad_dislike_config")
                }
                if (jsonobject.has("landingpage_ad_13600_settings")) {
                    mStorage.a(
                        "landingpage_ad_13600_settings",
                        jsonobject.optString("landingpage_ad_13600_settings")
                    )
                    mCachedSettings.remove("landingpage_ad_13600_settings")
                }
            }
            mStorage.a()
            localCache.b("is_story_setting_com.bd.ad.v.game.center.common.magic.MagicAdSettings", settings.c())
        } else if (settings != null) {
            mStorage?.a()
        }
    }

    override fun getAdTrackerConfig(): JSONObject? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10603)
        if (result.isSupported) {
            return result.result as JSONObject?
        }
        var value: JSONObject? = null
        // Called with the key on every call, whether or not the value is cached.
        mExposedManager!!.a("ad_tracker_config")
        if (mCachedSettings.containsKey("ad_tracker_config")) {
            value = mCachedSettings["ad_tracker_config"] as JSONObject?
        } else {
            // A key absent from storage, or a parse that yields null, leaves value null and caches
            // nothing, so the lookup repeats on the next call.
            if (mStorage != null && mStorage.d("ad_tracker_config")) {
                val json = mStorage.a("ad_tracker_config")
                value =
                    d.a(JsonObjectParser::class.java, mInstanceCreator).parseJsonObject(json)
            }
            if (value != null) {
                mCachedSettings["ad_tracker_config"] = value
            }
        }
        return value
    }

    override fun getAdDislikeConfig(): JSONObject? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10602)
        if (result.isSupported) {
            return result.result as JSONObject?
        }
        var value: JSONObject? = null
        mExposedManager!!.a("ad_dislike_config")
        if (mCachedSettings.containsKey("ad_dislike_config")) {
            value = mCachedSettings["ad_dislike_config"] as JSONObject?
        } else {
            if (mStorage != null && mStorage.d("ad_dislike_config")) {
                val json = mStorage.a("ad_dislike_config")
                value =
                    d.a(JsonObjectParser::class.java, mInstanceCreator).parseJsonObject(json)
            }
            if (value != null) {
                mCachedSettings["ad_dislike_config"] = value
            }
        }
        return value
    }

    override fun getLandingPageConfig(): JSONObject? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10604)
        if (result.isSupported) {
            return result.result as JSONObject?
        }
        var value: JSONObject? = null
        // This getter's key is landingpage_ad_13600_settings, which must match the key copied in
        // updateSettings.
        mExposedManager!!.a("landingpage_ad_13600_settings")
        if (mCachedSettings.containsKey("landingpage_ad_13600_settings")) {
            value = mCachedSettings["landingpage_ad_13600_settings"] as JSONObject?
        } else {
            if (mStorage != null && mStorage.d("landingpage_ad_13600_settings")) {
                val json = mStorage.a("landingpage_ad_13600_settings")
                value =
                    d.a(JsonObjectParser::class.java, mInstanceCreator).parseJsonObject(json)
            }
            if (value != null) {
                mCachedSettings["landingpage_ad_13600_settings"] = value
            }
        }
        return value
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Compared in updateSettings with the value stored under this class's key; a mismatch
         * makes a null update load settings.
         */
        private const val VERSION = -1197445570
        private val GSON = Gson()
    }

    init {
        mExposedManager = a_2.a(b_2.getContext())
        iEnsure = ServiceManager.getService(IEnsure::class.java)
    }
}
