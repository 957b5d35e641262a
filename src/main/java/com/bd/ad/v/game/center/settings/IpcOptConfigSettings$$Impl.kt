/*
 * Serves the IPC optimisation config bean from the settings storage passed to the constructor, and
 * refreshes that storage from settings data. getIpcOptConfig reports its key to mExposedManager,
 * then returns a cached bean or builds one. It parses the stored string through
 * IpcOptConfigParsedBean, or falls back to IpcOptConfigDefaultBean when storage is null or its d
 * check fails. updateSettings decides from the saved version whether to load data itself. It then
 * writes the key into storage and evicts the cached bean, so the next getter call parses the new
 * value.
 */
package com.bd.ad.v.game.center.settings

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.internal.b_2
import com.bytedance.news.common.settings.internal.d
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class `IpcOptConfigSettings$$Impl`(storage: com.bytedance.news.common.settings.api.i?) : IpcOptConfigSettings {
    companion object {
        private const val VERSION = 1683768913

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val GSON = Gson()
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds at most the one bean for ipc_opt_config. It is filled only by getIpcOptConfig and
     * cleared only by updateSettings when new data carries the key.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: com.bytedance.news.common.settings.internal.e = SettingsInstanceCreator()

    /**
     * Returns new empty beans for exactly the default and parsed config classes and null for any
     * other class, so a new bean type needs a branch here.
     */
    private class SettingsInstanceCreator : com.bytedance.news.common.settings.internal.e {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T> create(type: Class<T>): T? {
            val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(type), this, patchRedirect, false, 28984)
            // A supported PatchProxy result replaces the body; every public method below opens
            // with the same guard.
            if (proxy.isSupported) {
                return proxy.result as T
            }
            if (type == IpcOptConfigDefaultBean::class.java) {
                return IpcOptConfigDefaultBean() as T
            }
            if (type == IpcOptConfigParsedBean::class.java) {
                return IpcOptConfigParsedBean() as T
            }
            return null
        }
    }

    private var mExposedManager: a_2 = a_2.a(b_2.getContext())
    private var mStorage: com.bytedance.news.common.settings.api.i? = storage
    private var iEnsure: IEnsure? = ServiceManager.getService(IEnsure::class.java)

    override fun getIpcOptConfig(): IpcOptConfigBean? {
        var bean: IpcOptConfigBean?
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 28986)
        if (proxy.isSupported) {
            return proxy.result as IpcOptConfigBean?
        }
        // The key is reported on every call, including cache hits.
        mExposedManager.a("ipc_opt_config")
        if (mCachedSettings.containsKey("ipc_opt_config")) {
            bean = mCachedSettings["ipc_opt_config"] as IpcOptConfigBean?
            if (bean == null) {
                bean = d.a(IpcOptConfigDefaultBean::class.java, mInstanceCreator).a()
                val iEnsure = this.iEnsure
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null ipc_opt_config")
                }
            }
        } else {
            val storage = mStorage
            // A null storage or a failed d check gives the default bean; otherwise storage.a's
            // value is parsed through the parsed bean type.
            if (storage == null || !storage.d("ipc_opt_config")) {
                bean = d.a(IpcOptConfigDefaultBean::class.java, mInstanceCreator).a()
            } else {
                bean = d.a(IpcOptConfigParsedBean::class.java, mInstanceCreator).a(storage.a("ipc_opt_config"))
            }
            // Defaults are cached as well, so a default persists until updateSettings evicts the
            // key.
            if (bean != null) {
                mCachedSettings["ipc_opt_config"] = bean
            }
        }
        return bean
    }

    override fun updateSettings(settingsData: com.bytedance.news.common.settings.api.e?) {
        var data = settingsData
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 28985).isSupported) {
            return
        }
        val meta = com.bytedance.news.common.settings.internal.i.a(b_2.getContext())
        if (data == null) {
            // 无传入数据时，根据本地记录的版本决定是否从本地缓存读取
            val savedVersion = meta.c("ipc_opt_config_com.bd.ad.v.game.center.settings.IpcOptConfigSettings")
            // This literal must stay equal to VERSION. On a mismatch, data is loaded and VERSION
            // is saved: always when mExposedManager.c() is false, only for loaded data when it is
            // true.
            if (1683768913 != savedVersion) {
                data = com.bytedance.news.common.settings.internal.g.a(b_2.getContext()).a("")
                try {
                    if (mExposedManager.c()) {
                        if (data != null) {
                            meta.a("ipc_opt_config_com.bd.ad.v.game.center.settings.IpcOptConfigSettings", VERSION)
                        }
                    } else {
                        meta.a("ipc_opt_config_com.bd.ad.v.game.center.settings.IpcOptConfigSettings", VERSION)
                    }
                } catch (throwable: Throwable) {
                    // A throw still saves the version for loaded data and is reported through
                    // iEnsure when present.
                    if (data != null) {
                        meta.a("ipc_opt_config_com.bd.ad.v.game.center.settings.IpcOptConfigSettings", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            } else if (!meta.c("ipc_opt_config_com.bd.ad.v.game.center.settings.IpcOptConfigSettings", "")) {
                try {
                    if (data == null && mExposedManager.c() && !meta.e("ipc_opt_config_com.bd.ad.v.game.center.settings.IpcOptConfigSettings")) {
                        data = com.bytedance.news.common.settings.internal.g.a(b_2.getContext()).a("")
                        meta.d("ipc_opt_config_com.bd.ad.v.game.center.settings.IpcOptConfigSettings")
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
        // Without both data and storage the update is dropped, including the meta.b call.
        if (data != null && storage != null) {
            val json: JSONObject? = data.a()
            // An absent key keeps its stored string and cached bean. A present one is stored as a
            // string and its cached bean is evicted, so the next read re-parses it.
            if (json != null && json.has("ipc_opt_config")) {
                storage.a("ipc_opt_config", json.optString("ipc_opt_config"))
                mCachedSettings.remove("ipc_opt_config")
            }
            // Runs whenever data and storage exist, even when data.a() gave no JSON.
            storage.a()
            meta.b("ipc_opt_config_com.bd.ad.v.game.center.settings.IpcOptConfigSettings", data.c())
        }
    }
}
