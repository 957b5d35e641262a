/*
 * Serves the home tab settings from mStorage and refreshes them in updateSettings. Each getter
 * first checks PatchProxy, then calls mExposedManager.a with its key. The two object getters keep
 * one entry per key in mCachedSettings. On a cache miss they build the object through d.a, using
 * the Json class and the stored value when mStorage.d reports the key, or the Default class
 * otherwise. updateSettings applies a new body to mStorage and evicts the affected cache entries.
 */
package com.bd.ad.v.game.center.settings

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.internal.b_2
import com.bytedance.news.common.settings.internal.d
import com.bytedance.news.common.settings.internal.f
import com.bytedance.news.common.settings.internal.g
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

/**
 * @Description 动态获取配置文件
 */
class `HomeTabConfigSettings$$Impl`(private val mStorage: com.bytedance.news.common.settings.api.i?) : HomeTabConfigSettings {
    private val mStickySettings: Map<String?, Any> = ConcurrentHashMap()
    private val mTransientSettings: Map<String?, Any> = ConcurrentHashMap()
    private val mCachedSettings: MutableMap<String?, Any> = ConcurrentHashMap()
    /**
     * Gives d.a a fresh instance for each of the four config classes these getters request; any
     * other class yields null. It has its own changeQuickRedirect, separate from the companion's.
     */
    private val mInstanceCreator: com.bytedance.news.common.settings.internal.e = object : com.bytedance.news.common.settings.internal.e {
        @Suppress("UNCHECKED_CAST")
        override fun <T> create(c: Class<T>): T? {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(c), this, changeQuickRedirect, false, 28897)
            if (result.isSupported) {
                return result.result as T?
            }
            return when (c) {
                HomeTabConfigDefault::class.java -> HomeTabConfigDefault() as T
                HomeTabConfigJson::class.java -> HomeTabConfigJson() as T
                HomeRefreshConfigDefault::class.java -> HomeRefreshConfigDefault() as T
                HomeRefreshConfigJson::class.java -> HomeRefreshConfigJson() as T
                else -> null
            }
        }
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    private val mExposedManager: a_2
    private var iEnsure: IEnsure? = null

    init {
        mExposedManager = a_2.a(b_2.getContext())
        iEnsure = ServiceManager.getService(IEnsure::class.java)
    }

    override fun getHomeTabConfig(): HomeTabConfig? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 28902)
        if (result.isSupported) {
            return result.result as HomeTabConfig?
        }

        mExposedManager.a(HOME_TAB_CONFIG)

        // ConcurrentHashMap holds no null values, so a null here means the entry was removed
        // between containsKey and get, for example by updateSettings. In that case the Default
        // object is returned and iEnsure is told, but nothing is cached.
        return if (mCachedSettings.containsKey(HOME_TAB_CONFIG)) {
            var value = mCachedSettings[HOME_TAB_CONFIG] as HomeTabConfig?
            if (value == null) {
                value = d.a(
                    (HomeTabConfigDefault::class.java), mInstanceCreator
                ).a()
                if (iEnsure != null) {
                    iEnsure!!.ensureNotReachHere("value == null $HOME_TAB_CONFIG")
                }
            }
            value
        } else {
            var value: HomeTabConfig? = null
            // A null mStorage or an unreported key falls back to the Default class, so null comes
            // back only when the built object itself is null.
            if (mStorage != null && mStorage.d(HOME_TAB_CONFIG)) {
                val pres = mStorage.a(HOME_TAB_CONFIG)
                value = d.a(
                    (HomeTabConfigJson::class.java), mInstanceCreator
                ).a(pres)
            } else {
                value = d.a(
                    (HomeTabConfigDefault::class.java), mInstanceCreator
                ).a()
            }
            // ConcurrentHashMap rejects null values, so this guard is required. A null result is
            // not cached, and the next call builds it again.
            if (value != null) {
                mCachedSettings[HOME_TAB_CONFIG] = value
            }
            value
        }
    }

    override fun isShowLiveTab(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 28898)
        if (result.isSupported) {
            return result.result as Boolean
        }
        mExposedManager.a(LIVE_SDK_CONFIG)
        // Returns false when mStorage is null or d does not report the key; otherwise the value
        // comes from mStorage.c.
        return if (mStorage != null && mStorage.d(LIVE_SDK_CONFIG)) {
            mStorage.c(LIVE_SDK_CONFIG)
        } else false
    }

    override fun videoTabPreloadLimit(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 28899)
        if (result.isSupported) {
            return result.result as Int
        }
        mExposedManager.a(VIDEO_TAB_PRELOAD_LIMIT)
        // Falls back to 2 in the same cases, and a stored value is returned without any range
        // check.
        return if (mStorage != null && mStorage.d(VIDEO_TAB_PRELOAD_LIMIT)) {
            mStorage.b(VIDEO_TAB_PRELOAD_LIMIT)
        } else 2
    }

    override fun getHomeRefreshConfig(): HomeRefreshConfig? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 28901)
        if (result.isSupported) {
            return result.result as HomeRefreshConfig?
        }
        mExposedManager.a(HOME_FEED_REFRESH_CONFIG)
        // Applies the same cache, fallback and null rules as getHomeTabConfig, here to the refresh
        // key and the HomeRefreshConfig classes.
        return if (mCachedSettings.containsKey(HOME_FEED_REFRESH_CONFIG)) {
            var value = mCachedSettings[HOME_FEED_REFRESH_CONFIG] as HomeRefreshConfig?
            if (value == null) {
                value = d.a(
                        (HomeRefreshConfigDefault::class.java), mInstanceCreator
                    ).a()
                iEnsure?.ensureNotReachHere("value == null $HOME_FEED_REFRESH_CONFIG")
            }
            value
        } else {
            var value: HomeRefreshConfig? = null
            if (mStorage != null && mStorage.d(HOME_FEED_REFRESH_CONFIG)) {
                val pres = mStorage.a(HOME_FEED_REFRESH_CONFIG)
                value = d.a(
                        (HomeRefreshConfigJson::class.java), mInstanceCreator
                    ).a(pres)
            } else {
                value = d.a(
                        (HomeRefreshConfigDefault::class.java), mInstanceCreator
                    ).a()
            }
            if (value != null) {
                mCachedSettings[HOME_FEED_REFRESH_CONFIG] = value
            }
            value
        }
    }

    override fun updateSettings(settings: com.bytedance.news.common.settings.api.e?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settings), this, changeQuickRedirect, false, 28900).isSupported) {
            return
        }
        var settings1: com.bytedance.news.common.settings.api.e? = settings
        val idGen = com.bytedance.news.common.settings.internal.i.a(b_2.getContext())
        // A null argument picks one of three paths keyed by the class name. A VERSION mismatch in
        // idGen.c fetches and records VERSION. idGen.c reporting true fetches only. Otherwise a
        // fetch happens only when mExposedManager.c() is true and idGen.e reports false, after
        // which idGen.d is called.
        if (settings1 == null) {
            if (VERSION != idGen.c("home_tab_settings_" + HomeTabConfigSettings::class.java.name)) {
                settings1 = g.a(b_2.getContext()).a("")
                try {
                    // When mExposedManager.c() is false, VERSION is recorded whatever the fetch
                    // returned; when it is true, VERSION is recorded only after a non-null fetch.
                    if (mExposedManager.c()) {
                        if (settings1 != null) {
                            idGen.a("home_tab_settings_" + HomeTabConfigSettings::class.java.name, VERSION)
                        }
                    } else {
                        idGen.a("home_tab_settings_" + HomeTabConfigSettings::class.java.name, VERSION)
                    }
                } catch (e: Throwable) {
                    if (settings1 != null) {
                        idGen.a("home_tab_settings_" + HomeTabConfigSettings::class.java.name, VERSION)
                    }
                    if (iEnsure != null) {
                        iEnsure!!.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            } else if (idGen.c("home_tab_settings_" + HomeTabConfigSettings::class.java.name, "")) {
                settings1 = g.a(b_2.getContext()).a("")
            } else {
                try {
                    if (settings1 == null && mExposedManager.c() && !idGen.e("home_tab_settings_" + HomeTabConfigSettings::class.java.name)) {
                        settings1 = g.a(b_2.getContext()).a("")
                        idGen.d("home_tab_settings_" + HomeTabConfigSettings::class.java.name)
                    }
                } catch (e: Throwable) {
                    if (iEnsure != null) {
                        iEnsure!!.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        // Both settings and mStorage are needed; if either is null, the call ends without writing
        // anything.
        if (settings1 != null && mStorage != null) {
            val body = settings1.a()
            if (body != null) {
                // Each key is written only if the body has it, so absent keys keep their stored
                // values. A null body skips every write but still reaches mStorage.a() and
                // idGen.b.
                if (body.has(HOME_TAB_CONFIG)) {
                    mStorage.a(HOME_TAB_CONFIG, body.optString(HOME_TAB_CONFIG))
                    // Storage is written before the cache entry is dropped, so a getter that
                    // misses the cache afterwards builds from the new JSON.
                    mCachedSettings.remove(HOME_TAB_CONFIG)
                }
                if (body.has(LIVE_SDK_CONFIG)) {
                    mStorage.a(LIVE_SDK_CONFIG, f.a(body, LIVE_SDK_CONFIG))
                }
                if (body.has(VIDEO_TAB_PRELOAD_LIMIT)) {
                    mStorage.a(VIDEO_TAB_PRELOAD_LIMIT, body.optInt(VIDEO_TAB_PRELOAD_LIMIT))
                }
                if (body.has(HOME_FEED_REFRESH_CONFIG)) {
                    mStorage.a(HOME_FEED_REFRESH_CONFIG, body.optString(HOME_FEED_REFRESH_CONFIG))
                    mCachedSettings.remove(HOME_FEED_REFRESH_CONFIG)
                }
            }

            mStorage.a()
            // settings1.c() is recorded under the class-name key whether or not the body held any
            // of these keys.
            idGen.b("home_tab_settings_" + HomeTabConfigSettings::class.java.name, settings1.c())
        }
    }

    companion object {
        private const val HOME_TAB_CONFIG = "home_tab_config"
        private const val LIVE_SDK_CONFIG = "live_sdk_config"
        private const val VIDEO_TAB_PRELOAD_LIMIT = "video_tab_preload_limit"
        private const val HOME_FEED_REFRESH_CONFIG = "home_feed_refresh_config"
        private const val VERSION = -2110011132

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val GSON: Gson = Gson()
    }
}
