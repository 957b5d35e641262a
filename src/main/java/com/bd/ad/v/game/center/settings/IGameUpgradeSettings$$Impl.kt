/*
 * Exposes one boolean switch for the game upgrade experiment from the settings storage passed to
 * the constructor, and refreshes that storage from settings data. openGameUpgradeAB reports its
 * key to mExposedManager. It returns false when storage is null or its d check fails, and
 * storage.c for the key otherwise. updateSettings resolves which data to apply from the saved
 * version, writes the key from that data, then calls storage.a and meta.b. Nothing is cached in
 * memory, so a newly written value is seen on the next read.
 */
package com.bd.ad.v.game.center.settings

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.internal.b_2
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class `IGameUpgradeSettings$$Impl`(storage: com.bytedance.news.common.settings.api.i?) : IGameUpgradeSettings {
    companion object {
        private const val VERSION = 371844725

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val GSON = Gson()
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    /**
     * Always returns null; no getter in this class builds beans through it.
     */
    private val mInstanceCreator: com.bytedance.news.common.settings.internal.e = object : com.bytedance.news.common.settings.internal.e {
        override fun <T> create(type: Class<T>): T? {
            return null
        }
    }
    private var mExposedManager: a_2 = a_2.a(b_2.getContext())
    private var mStorage: com.bytedance.news.common.settings.api.i? = storage
    private var iEnsure: IEnsure? = ServiceManager.getService(IEnsure::class.java)

    override fun openGameUpgradeAB(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 28913)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Reported on every call, before storage is consulted.
        mExposedManager.a("mmy_game_upgrade")
        val storage = mStorage
        // false is the result for a null storage or a failed d check.
        if (storage == null || !storage.d("mmy_game_upgrade")) {
            return false
        }
        return storage.c("mmy_game_upgrade")
    }

    override fun updateSettings(settingsData: com.bytedance.news.common.settings.api.e?) {
        var data = settingsData
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 28912).isSupported) {
            return
        }
        val meta = com.bytedance.news.common.settings.internal.i.a(b_2.getContext())
        if (data == null) {
            // 无传入数据时，根据本地记录的版本决定是否从本地缓存读取
            val savedVersion = meta.c("game_upgrade_settings_com.bd.ad.v.game.center.settings.IGameUpgradeSettings")
            // This literal must stay equal to VERSION. When the saved version differs, data is
            // loaded and VERSION is saved: only for loaded data when mExposedManager.c() is true,
            // always when it is false.
            if (371844725 != savedVersion) {
                data = com.bytedance.news.common.settings.internal.g.a(b_2.getContext()).a("")
                try {
                    if (mExposedManager.c()) {
                        if (data != null) {
                            meta.a("game_upgrade_settings_com.bd.ad.v.game.center.settings.IGameUpgradeSettings", VERSION)
                        }
                    } else {
                        meta.a("game_upgrade_settings_com.bd.ad.v.game.center.settings.IGameUpgradeSettings", VERSION)
                    }
                } catch (throwable: Throwable) {
                    // On a throw the version is still saved if data was loaded, and the error is
                    // reported through iEnsure when it exists.
                    if (data != null) {
                        meta.a("game_upgrade_settings_com.bd.ad.v.game.center.settings.IGameUpgradeSettings", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            } else if (!meta.c("game_upgrade_settings_com.bd.ad.v.game.center.settings.IGameUpgradeSettings", "")) {
                try {
                    // Reached only when the saved version matches and meta.c(key, "") is false.
                    // Data then loads only if mExposedManager.c() is true and meta.e is false,
                    // after which meta.d is called.
                    if (data == null && mExposedManager.c() && !meta.e("game_upgrade_settings_com.bd.ad.v.game.center.settings.IGameUpgradeSettings")) {
                        data = com.bytedance.news.common.settings.internal.g.a(b_2.getContext()).a("")
                        meta.d("game_upgrade_settings_com.bd.ad.v.game.center.settings.IGameUpgradeSettings")
                    }
                } catch (throwable: Throwable) {
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            } else {
                // Otherwise data is loaded unconditionally.
                data = com.bytedance.news.common.settings.internal.g.a(b_2.getContext()).a("")
            }
        }
        val storage = mStorage
        // With a null storage or no data, nothing is written and meta.b is skipped.
        if (data != null && storage != null) {
            val json: JSONObject? = data.a()
            // An absent key leaves the stored value untouched. When the key is present, the value
            // written is whatever f.a returns for it.
            if (json != null && json.has("mmy_game_upgrade")) {
                storage.a("mmy_game_upgrade", com.bytedance.news.common.settings.internal.f.a(json, "mmy_game_upgrade"))
            }
            // Runs whenever data and storage exist, even when data.a() gave no JSON.
            storage.a()
            meta.b("game_upgrade_settings_com.bd.ad.v.game.center.settings.IGameUpgradeSettings", data.c())
        }
    }
}
