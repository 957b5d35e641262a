/*
 * Implements the cloud-game settings over the storage object mStorage: longestWaitingTime reads an
 * int with fallback 180, and initRetryBean decodes a stored string into an InitRetryBean and keeps
 * it in mCachedSettings. updateSettings is the write path, copying known keys from an incoming
 * JSON payload into mStorage and evicting the kept bean. Every public member first defers to
 * PatchProxy and returns its result when isSupported is true.
 */
package com.bd.ad.v.game.center.cloudgame.impl.settings

import com.bd.ad.v.game.center.cloudgame.impl.model.InitRetryBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.api.i
import com.bytedance.news.common.settings.internal.d
import com.bytedance.news.common.settings.internal.e
import com.bytedance.news.common.settings.internal.g
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

/**
 * mStorage may be null; both getters then return their defaults and updateSettings writes nothing.
 */
class `ICloudGameSettings$$Impl`(private var mStorage: i?) : ICloudGameSettings {
    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    /**
     * Filled only by initRetryBean and cleared per key by updateSettings, so each update carrying
     * the key forces a fresh decode.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    /**
     * Given to d.a with a class: builds the factory or parser for those two classes and returns
     * null for any other.
     */
    private val mInstanceCreator: e = object : e {
        override fun <T : Any?> create(cls: Class<T>): T? {
            val result = PatchProxy.proxy(arrayOf<Any?>(cls), this, instanceCreatorRedirect, false, 9577)
            if (result.isSupported) {
                return result.result as T?
            }
            return if (cls == InitRetryBeanFactory::class.java) {
                InitRetryBeanFactory() as T
            } else if (cls == InitRetryBeanParser::class.java) {
                InitRetryBeanParser() as T
            } else {
                null
            }
        }
    }
    private var mExposedManager: com.bytedance.news.common.settings.api.b.a_2 =
        com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.internal.b_2.getContext())
    private var iEnsure: IEnsure? = null

    companion object {
        private const val VERSION = -492074594
        private val GSON: Gson = Gson()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Hotfix redirect used by the instance creator
        @JvmField
        var instanceCreatorRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Looked up once at construction and may be null, so every report below uses ?. and is
        // then skipped.
        iEnsure = ServiceManager.getService(IEnsure::class.java)
    }

    override val longestWaitingTime: Int
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9580)
            if (result.isSupported) {
                return result.result as Int
            }
            val key = "cloud_game_longest_waiting_time"
            mExposedManager.a(key)
            // With no storage, or when mStorage.d(key) is false, the caller gets 180; otherwise
            // the value from mStorage.b(key).
            return mStorage.let {
                if (it != null && it.d(key)) {
                    it.b(key)
                } else {
                    180
                }
            }
        }

    override val initRetryBean: InitRetryBean?
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9578)
            if (result.isSupported) {
                return result.result as InitRetryBean?
            }
            val key = "cloud_game_init_retry_bean"
            mExposedManager.a(key)
            var value: InitRetryBean?
            if (mCachedSettings.containsKey(key)) {
                // A cached bean wins over storage until updateSettings removes it.
                value = mCachedSettings[key] as InitRetryBean?
                if (value == null) {
                    // ConcurrentHashMap holds no nulls, so this is reached when updateSettings
                    // removes the entry between containsKey and get; a default bean is returned
                    // and the case reported.
                    value = d.a(InitRetryBeanFactory::class.java, mInstanceCreator).create()
                    iEnsure?.ensureNotReachHere("value == null $key")
                }
            } else {
                // Uncached: decode the string from mStorage.a(key) with InitRetryBeanParser when
                // d(key) passes, else take a default from InitRetryBeanFactory.
                value = mStorage.let {
                    if (it != null && it.d(key)) {
                        val string = it.a(key)
                        d.a(InitRetryBeanParser::class.java, mInstanceCreator).decode(string)
                    } else {
                        d.a(InitRetryBeanFactory::class.java, mInstanceCreator).create()
                    }
                }
                // A null result is returned uncached, since the map rejects nulls, and the next
                // read tries again.
                if (value != null) {
                    mCachedSettings[key] = value
                }
            }
            return value
        }

    override fun updateSettings(newSettings: com.bytedance.news.common.settings.api.e?) {
        if (PatchProxy.proxy(arrayOf<Any?>(newSettings), this, changeQuickRedirect, false, 9579).isSupported) {
            return
        }
        val iSp =
            com.bytedance.news.common.settings.internal.i.a(com.bytedance.news.common.settings.internal.b_2.getContext())
        var settingsData = newSettings
        // Without a payload, a marker kept in iSp under the cloud_settings key decides whether one
        // is loaded through g.
        if (settingsData == null) {
            // Marker differs from VERSION: load a payload and write the marker, conditioned on a
            // non-null load only when mExposedManager.c() is true; a throw still writes it if data
            // loaded, then reports the error.
            if (-492074594 != iSp.c("cloud_settings_com.bd.ad.v.game.center.cloudgame.impl.settings.ICloudGameSettings")) {
                settingsData =
                    g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("")
                try {
                    if (mExposedManager.c()) {
                        if (settingsData != null) {
                            iSp.a(
                                "cloud_settings_com.bd.ad.v.game.center.cloudgame.impl.settings.ICloudGameSettings",
                                -492074594
                            )
                        }
                    } else {
                        iSp.a(
                            "cloud_settings_com.bd.ad.v.game.center.cloudgame.impl.settings.ICloudGameSettings",
                            -492074594
                        )
                    }
                } catch (e: Throwable) {
                    if (settingsData != null) {
                        iSp.a(
                            "cloud_settings_com.bd.ad.v.game.center.cloudgame.impl.settings.ICloudGameSettings",
                            -492074594
                        )
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else if (!iSp.c(
                    "cloud_settings_com.bd.ad.v.game.center.cloudgame.impl.settings.ICloudGameSettings",
                    ""
                )
            ) {
                // Marker matches and iSp.c with the key returns false: load only if
                // mExposedManager.c() holds and iSp.e(key) is false, then call iSp.d(key); errors
                // are reported, not rethrown.
                try {
                    if (settingsData == null && mExposedManager.c() && !iSp.e(
                            "cloud_settings_com.bd.ad.v.game.center.cloudgame.impl.settings.ICloudGameSettings"
                        )
                    ) {
                        settingsData =
                            g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("")
                        iSp.d("cloud_settings_com.bd.ad.v.game.center.cloudgame.impl.settings.ICloudGameSettings")
                    }
                } catch (e: Throwable) {
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else {
                // Marker matches and that iSp.c call returned true: load unconditionally.
                settingsData =
                    g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("")
            }
        }
        val repo = mStorage
        // Without a payload or storage nothing is written, and the iSp.b record is skipped too.
        if (settingsData != null && repo != null) {
            val jsonObject: JSONObject? = settingsData.a()
            if (jsonObject != null) {
                val key = "cloud_game_longest_waiting_time"
                if (jsonObject.has(key)) {
                    // Only keys present in the JSON are written; absent keys keep their stored
                    // values.
                    repo.a(key, jsonObject.optInt(key))
                }
                val key_cloud_game_init_retry_bean = "cloud_game_init_retry_bean"
                if (jsonObject.has(key_cloud_game_init_retry_bean)) {
                    repo.a(
                        key_cloud_game_init_retry_bean,
                        jsonObject.optString(key_cloud_game_init_retry_bean)
                    )
                    // Evicted so the next initRetryBean read decodes the newly stored string.
                    mCachedSettings.remove(key_cloud_game_init_retry_bean)
                }
            }
            // Called once after the per-key writes, even when a() gave no JSON object.
            repo.a()
            // Then stores settingsData.c() in iSp under the cloud_settings key.
            iSp.b(
                "cloud_settings_com.bd.ad.v.game.center.cloudgame.impl.settings.ICloudGameSettings",
                settingsData.c()
            )
        }
    }
}
