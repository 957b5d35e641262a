/*
 * Serves the certification agreement link bean and a real-name UI style integer from the settings
 * storage passed to the constructor, and refreshes that storage from settings data. Both getters
 * first report their key to mExposedManager. They then read storage, and fall back to beans built
 * by SettingsInstanceCreator when storage is null or its d check fails. The agreement bean is
 * memoised in mCachedSettings, and updateSettings evicts that entry after writing a new value, so
 * the next read parses the new value again. The style integer is read from storage on every call.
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

class `ICerAgreementLinkSetting$$Impl`(storage: com.bytedance.news.common.settings.api.i?) : ICerAgreementLinkSetting {
    companion object {
        private const val VERSION = 326467381

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val GSON = Gson()
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds parsed beans by key. getCerAmLinkSettingBean is the only place that adds an entry, and
     * updateSettings is the only place that removes one, which it does only when new data carries
     * that key.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: com.bytedance.news.common.settings.internal.e = SettingsInstanceCreator()

    /**
     * Builds empty beans by exact class match for the three bean types this class reads. Any other
     * class gets null, so a new bean type used through d.a needs its own branch here.
     */
    private class SettingsInstanceCreator : com.bytedance.news.common.settings.internal.e {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T> create(type: Class<T>): T? {
            val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(type), this, patchRedirect, false, 28908)
            // When PatchProxy reports the call as supported, its result replaces the whole body.
            // The same guard opens every public method in this class.
            if (proxy.isSupported) {
                return proxy.result as T
            }
            if (type == CerAgreementLinkDefaultBean::class.java) {
                return CerAgreementLinkDefaultBean() as T
            }
            if (type == CerAgreementLinkParsedBean::class.java) {
                return CerAgreementLinkParsedBean() as T
            }
            if (type == RealNameUiStyleBean::class.java) {
                return RealNameUiStyleBean() as T
            }
            return null
        }
    }

    private var mExposedManager: a_2 = a_2.a(b_2.getContext())
    private var mStorage: com.bytedance.news.common.settings.api.i? = storage
    private var iEnsure: IEnsure? = ServiceManager.getService(IEnsure::class.java)

    override fun getCerAmLinkSettingBean(): CerAgreementLinkBean? {
        var bean: CerAgreementLinkBean?
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 28909)
        if (proxy.isSupported) {
            return proxy.result as CerAgreementLinkBean?
        }
        // The key is reported on every call, before the cache lookup, so cached reads are reported
        // too.
        mExposedManager.a("cer_agreement_link_switch")
        if (mCachedSettings.containsKey("cer_agreement_link_switch")) {
            bean = mCachedSettings["cer_agreement_link_switch"] as CerAgreementLinkBean?
            if (bean == null) {
                bean = d.a(CerAgreementLinkDefaultBean::class.java, mInstanceCreator).a()
                val iEnsure = this.iEnsure
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null cer_agreement_link_switch")
                }
            }
        } else {
            // This branch runs on the first read after construction or eviction. A null storage or
            // a failed d check gives the default bean; otherwise the stored string goes through
            // the parsed bean type.
            val storage = mStorage
            if (storage == null || !storage.d("cer_agreement_link_switch")) {
                bean = d.a(CerAgreementLinkDefaultBean::class.java, mInstanceCreator).a()
            } else {
                bean = d.a(CerAgreementLinkParsedBean::class.java, mInstanceCreator).a(storage.a("cer_agreement_link_switch"))
            }
            // Defaults are cached too, so a default stays in effect until updateSettings evicts
            // this key.
            if (bean != null) {
                mCachedSettings["cer_agreement_link_switch"] = bean
            }
        }
        return bean
    }

    override fun getRealNameUiStyle(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 28911)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        mExposedManager.a("real_name_zfb_ui_style_ab")
        val storage = mStorage
        // Nothing is cached here, so each call consults storage again. A null storage or a failed
        // d check gives the value from a fresh RealNameUiStyleBean.
        if (storage == null || !storage.d("real_name_zfb_ui_style_ab")) {
            return d.a(RealNameUiStyleBean::class.java, mInstanceCreator).a()
        }
        return storage.b("real_name_zfb_ui_style_ab")
    }

    override fun updateSettings(settingsData: com.bytedance.news.common.settings.api.e?) {
        var data = settingsData
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 28910).isSupported) {
            return
        }
        val meta = com.bytedance.news.common.settings.internal.i.a(b_2.getContext())
        if (data == null) {
            // 无传入数据时，根据本地记录的版本决定是否从本地缓存读取
            val savedVersion = meta.c("cer_agreement_link_setting_com.bd.ad.v.game.center.settings.ICerAgreementLinkSetting")
            // This literal must stay equal to VERSION. When the saved version differs, data is
            // loaded through g.a(...).a(""). VERSION is then saved always when mExposedManager.c()
            // is false, but only if data was loaded when it is true.
            if (326467381 != savedVersion) {
                data = com.bytedance.news.common.settings.internal.g.a(b_2.getContext()).a("")
                try {
                    if (mExposedManager.c()) {
                        if (data != null) {
                            meta.a("cer_agreement_link_setting_com.bd.ad.v.game.center.settings.ICerAgreementLinkSetting", VERSION)
                        }
                    } else {
                        meta.a("cer_agreement_link_setting_com.bd.ad.v.game.center.settings.ICerAgreementLinkSetting", VERSION)
                    }
                } catch (throwable: Throwable) {
                    // If the check throws, the version is still saved when data was loaded, and
                    // the failure goes to iEnsure when that service exists.
                    if (data != null) {
                        meta.a("cer_agreement_link_setting_com.bd.ad.v.game.center.settings.ICerAgreementLinkSetting", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            } else if (!meta.c("cer_agreement_link_setting_com.bd.ad.v.game.center.settings.ICerAgreementLinkSetting", "")) {
                try {
                    if (data == null && mExposedManager.c() && !meta.e("cer_agreement_link_setting_com.bd.ad.v.game.center.settings.ICerAgreementLinkSetting")) {
                        data = com.bytedance.news.common.settings.internal.g.a(b_2.getContext()).a("")
                        meta.d("cer_agreement_link_setting_com.bd.ad.v.game.center.settings.ICerAgreementLinkSetting")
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
        // Nothing is written unless both data and storage exist, so with a null storage the update
        // is dropped.
        if (data != null && storage != null) {
            val json: JSONObject? = data.a()
            if (json != null) {
                // Only keys present in the JSON are written, so an absent key keeps its stored
                // value. Evicting the cached bean makes the next getter parse the new string.
                if (json.has("cer_agreement_link_switch")) {
                    storage.a("cer_agreement_link_switch", json.optString("cer_agreement_link_switch"))
                    mCachedSettings.remove("cer_agreement_link_switch")
                }
                if (json.has("real_name_zfb_ui_style_ab")) {
                    // optInt stores 0 when the present value is not numeric.
                    storage.a("real_name_zfb_ui_style_ab", json.optInt("real_name_zfb_ui_style_ab"))
                }
            }
            // storage.a() and meta.b run whenever data and storage exist, even when data.a() gave
            // no JSON.
            storage.a()
            meta.b("cer_agreement_link_setting_com.bd.ad.v.game.center.settings.ICerAgreementLinkSetting", data.c())
        }
    }
}
