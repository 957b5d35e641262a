/*
 * Backs IGameDetailSettings with the storage object passed in as mStorage. updateSettings is the
 * writer: it uses the settings it is given or, when given null, may fetch settings itself
 * depending on a stored version and on flags. It then copies the game_detail_style_ab,
 * image_upload_config and game_detail_use_cache entries of their JSON into storage. The getters
 * read those keys back: the style as a JSON object parsed once and held in mCachedSettings, the
 * flags as booleans. Every public method first asks PatchProxy, and a supported result replaces
 * its body.
 */
package com.bd.ad.v.game.center.gamedetail

import com.bd.ad.game.center.common.settings.JsonObjectParser
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.api.i
import com.bytedance.news.common.settings.internal.b_2
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * mStorage may be null; then every getter returns null or false and updateSettings writes nothing.
 */
class `IGameDetailSettings$$Impl`(private var mStorage: i?) : IGameDetailSettings {
    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()

    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()

    /**
     * Holds the parsed style object. getGameDetailStyle fills it on the first successful read, and
     * updateSettings clears that key whenever it stores a new style value.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()

    /**
     * Factory passed to the parser lookup in getGameDetailStyle; it builds only JsonObjectParser
     * and returns null for any other class.
     */
    private val mInstanceCreator: com.bytedance.news.common.settings.internal.e = object : com.bytedance.news.common.settings.internal.e {
        override fun <T> create(c: Class<T>?): T? {
            val patchRedirect = creatorPatchRedirect
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(c),  /* this */this, patchRedirect,  /* isStatic */false, 21588)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as T
            }
            return if (c == JsonObjectParser::class.java) {
                JsonObjectParser() as T
            } else null
        }
    }

    private var mExposedManager: a_2

    private var iEnsure: IEnsure?

    init {
        mExposedManager = a_2.a(b_2.getContext())
        iEnsure = ServiceManager.getService(IEnsure::class.java)
    }

    override fun getGameDetailStyle(): JSONObject? {
        val patchRedirect = changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0),  /* this */this, patchRedirect,  /* isStatic */false, 21589)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as JSONObject?
        }
        // mExposedManager.a gets the key on every read, cached or not, before any value is looked
        // up.
        mExposedManager.a("game_detail_style_ab")
        var value: JSONObject?
        if (mCachedSettings.containsKey("game_detail_style_ab")) {
            value = mCachedSettings["game_detail_style_ab"] as JSONObject
        } else {
            value = null
            val localStorage: i? = mStorage
            if (localStorage != null && localStorage.d("game_detail_style_ab")) {
                val json = localStorage.a("game_detail_style_ab")
                value = com.bytedance.news.common.settings.internal.d.a(JsonObjectParser::class.java, mInstanceCreator).parseJsonObject(json)
            }
            if (value != null) {
                mCachedSettings["game_detail_style_ab"] = value
            }
        }
        return value
    }

    override fun isGameDetailUseCache(): Boolean {
        val patchRedirect = changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0),  /* this */this, patchRedirect,  /* isStatic */false, 21590)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        mExposedManager.a("game_detail_use_cache")
        val mStorage = this.mStorage
        // The flag defaults to false unless storage is non-null and its d check passes for the
        // key.
        return if (mStorage != null && mStorage.d("game_detail_use_cache")) {
            mStorage.c("game_detail_use_cache")
        } else false
    }

    override fun updateSettings(settings: com.bytedance.news.common.settings.api.e?) {
        val patchRedirect = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any?>(settings),  /* this */this, patchRedirect,  /* isStatic */false, 21591)
                .isSupported) {
            return
        }
        val spUtils: com.bytedance.news.common.settings.internal.i = com.bytedance.news.common.settings.internal.i.a(b_2.getContext())
        var newSettings: com.bytedance.news.common.settings.api.e? = settings
        // Only a null argument triggers the self-fetch below; a passed settings object goes
        // straight to the writes.
        if (settings == null) {
            val version = VERSION
            // If the stored int for this interface's key differs from VERSION, settings are
            // fetched via g.a(...).a("") and VERSION is passed to spUtils.a. When
            // mExposedManager.c() is true, that only happens for a non-null fetch.
            if (version != spUtils.c("game_detail_settings_com.bd.ad.v.game.center.gamedetail.IGameDetailSettings")) {
                newSettings = com.bytedance.news.common.settings.internal.g.a(b_2.getContext()).a("")
                try {
                    if (mExposedManager.c()) {
                        if (newSettings != null) {
                            spUtils.a("game_detail_settings_com.bd.ad.v.game.center.gamedetail.IGameDetailSettings",
                                    version)
                        }
                    } else {
                        spUtils.a("game_detail_settings_com.bd.ad.v.game.center.gamedetail.IGameDetailSettings",
                                version)
                    }
                } catch (t: Throwable) {
                    if (newSettings != null) {
                        spUtils.a("game_detail_settings_com.bd.ad.v.game.center.gamedetail.IGameDetailSettings",
                                version)
                    }
                    val iEnsure = this.iEnsure
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                    }
                }
            } else {
                // When the version matches, settings are fetched again if the two-argument c check
                // passes. Otherwise they are fetched only when mExposedManager.c() is true and e
                // is false for the key, and d is then called on that key.
                if (spUtils.c("game_detail_settings_com.bd.ad.v.game.center.gamedetail.IGameDetailSettings", "")) {
                    newSettings = com.bytedance.news.common.settings.internal.g.a(b_2.getContext()).a("")
                } else {
                    try {
                        if (newSettings == null && mExposedManager.c() && !spUtils.e("game_detail_settings_com.bd.ad.v.game.center.gamedetail.IGameDetailSettings")) {
                            newSettings = com.bytedance.news.common.settings.internal.g.a(b_2.getContext()).a("")
                            spUtils.d("game_detail_settings_com.bd.ad.v.game.center.gamedetail.IGameDetailSettings")
                        }
                    } catch (t: Throwable) {
                        val iEnsure = this.iEnsure
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                        }
                    }
                }
            }
        }
        val localStorage: i? = mStorage
        if (newSettings != null && localStorage != null) {
            // Only keys present in the JSON are written; absent keys keep their stored values.
            val json: JSONObject? = newSettings.a()
            if (json != null) {
                if (json.has("game_detail_style_ab")) {
                    // The style is stored as its string form and its cached parse is dropped, so
                    // the next getGameDetailStyle parses the new value.
                    localStorage.a("game_detail_style_ab", json.optString("game_detail_style_ab"))
                    mCachedSettings.remove("game_detail_style_ab")
                }
                if (json.has("image_upload_config")) {
                    localStorage.a("image_upload_config", com.bytedance.news.common.settings.internal.f.a(json, "image_upload_config"))
                }
                if (json.has("game_detail_use_cache")) {
                    localStorage.a("game_detail_use_cache", com.bytedance.news.common.settings.internal.f.a(json, "game_detail_use_cache"))
                }
            }
            // After the writes, storage a() is called and newSettings.c() is passed to spUtils.b
            // under this interface's key.
            localStorage.a()
            spUtils.b("game_detail_settings_com.bd.ad.v.game.center.gamedetail.IGameDetailSettings", newSettings.c())
        } else {
            if (newSettings != null && localStorage == null) {
            }
        }
    }

    companion object {
        private val VERSION: Int

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val GSON: Gson

        @JvmField
        var creatorPatchRedirect: ChangeQuickRedirect? = null

        init {
            // VERSION is the constant compared with the stored int in updateSettings.
            VERSION = -189776643
            GSON = Gson()
        }
    }

    override fun getImageUploadConfig(): Boolean {
        val patchRedirect = changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0),  /* this */this, patchRedirect,  /* isStatic */false, 21592)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        mExposedManager.a("image_upload_config")
        val mStorage = this.mStorage
        // Same lookup as isGameDetailUseCache: false unless storage exists and d passes for the
        // key.
        return if (mStorage != null && mStorage.d("image_upload_config")) {
            mStorage.c("image_upload_config")
        } else false
    }
}
