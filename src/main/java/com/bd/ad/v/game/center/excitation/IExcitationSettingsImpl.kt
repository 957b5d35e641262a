/*
 * Serves the remind dialog config, held as text in mStorage. It parses that text into a JSONObject
 * on first read and caches it in mCachedSettings. updateSettings takes a settings object, or asks
 * g for one when given null and the spStorage checks call for it. It copies the config text into
 * mStorage and evicts the cached parse. Because of that eviction, a read after an update parses
 * the new text.
 */
package com.bd.ad.v.game.center.excitation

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
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class `IExcitationSettings$$Impl`(private var mStorage: i?) : IExcitationSettings {
    companion object {
        private const val VERSION: Int = 2011642611
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private val GSON = Gson()
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    private val mCachedSettings = ConcurrentHashMap<String, Any>()

    /**
     * Returns a new JsonObjectParser when asked for that class and null for any other class.
     */
    private val mInstanceCreator = object : e {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun <T : Any?> create(c: Class<T>?): T? {
            val patchProxyResult =
                PatchProxy.proxy(arrayOf<Any?>(c), this, changeQuickRedirect, false, 18731)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as T
            }
            if (c == JsonObjectParser::class.java) {
                return JsonObjectParser() as T
            }
            return null
        }
    }
    private var mExposedManager: a_2 = a_2.a(b_2.getContext())
    private var iEnsure: IEnsure? = ServiceManager.getService(IEnsure::class.java)
    override fun getRemindDialogConfig(): JSONObject? {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 18733)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as JSONObject?
        }
        // mExposedManager.a receives the key on every read, cache hit or not.
        mExposedManager.a("newcomer_excitation_remind_dialog_config")
        var result: JSONObject? = null
        // On a miss, text is read only when mStorage exists and its d check passes for the key. A
        // null parse is not cached, so the next call tries storage again.
        if (mCachedSettings.containsKey("newcomer_excitation_remind_dialog_config")) {
            result = mCachedSettings["newcomer_excitation_remind_dialog_config"] as JSONObject?
        } else {
            if (mStorage != null && mStorage!!.d("newcomer_excitation_remind_dialog_config")) {
                val json = mStorage!!.a("newcomer_excitation_remind_dialog_config")
                result = d.a(JsonObjectParser::class.java, mInstanceCreator).parseJsonObject(json)
            }
            if (result != null) {
                mCachedSettings["newcomer_excitation_remind_dialog_config"] = result
            }
        }


        return result
    }


    override fun updateSettings(settings: com.bytedance.news.common.settings.api.e?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settings), this, changeQuickRedirect, false, 18732).isSupported) {
            return
        }
        val spStorage = com.bytedance.news.common.settings.internal.i.a(b_2.getContext())
        var settings = settings
        // settings 为空时根据记录的版本号决定是否重新获取
        if (settings == null) {
            // When spStorage.c for the key differs from VERSION, settings are requested from g.
            // VERSION is then passed to spStorage.a in three cases: only for a non-null result
            // while mExposedManager.c() is true, and always while it is false. If that check
            // throws, it is passed only for a non-null result, and the error goes to iEnsure.
            if (VERSION != spStorage.c("excitation_settings_com.bd.ad.v.game.center.excitation.IExcitationSettings")) {
                settings = g.a(b_2.getContext()).a("")
                try {
                    if (mExposedManager.c()) {
                        if (settings != null) {
                            spStorage.a("excitation_settings_com.bd.ad.v.game.center.excitation.IExcitationSettings", VERSION)
                        }
                    } else {
                        spStorage.a("excitation_settings_com.bd.ad.v.game.center.excitation.IExcitationSettings", VERSION)
                    }
                } catch (t: Throwable) {
                    if (settings != null) {
                        spStorage.a("excitation_settings_com.bd.ad.v.game.center.excitation.IExcitationSettings", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                }

            } else {
                // With a matching VERSION, settings are requested at once when spStorage.c(key,
                // "") is true. Otherwise they are requested only when mExposedManager.c() is true
                // and spStorage.e is false for the key, followed by spStorage.d.
                if (spStorage.c("excitation_settings_com.bd.ad.v.game.center.excitation.IExcitationSettings", "")) {
                    settings = g.a(b_2.getContext()).a("")
                } else {
                    try {
                        if (settings == null && mExposedManager.c() && !spStorage.e("excitation_settings_com.bd.ad.v.game.center.excitation.IExcitationSettings")) {
                            settings = g.a(b_2.getContext()).a("")
                            spStorage.d("excitation_settings_com.bd.ad.v.game.center.excitation.IExcitationSettings")
                        }
                    } catch (t: Throwable) {
                        iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        val storage = mStorage
        // Nothing is written unless both a settings object and mStorage exist.
        if (settings != null && storage != null) {
            val jsonObject = settings.a()
            if (jsonObject != null) {

                // optString keeps a nested JSON object as its string form, which
                // getRemindDialogConfig parses back later. Removing the cached entry makes the
                // next read see the new value.
                if (jsonObject.has("newcomer_excitation_remind_dialog_config")) {
                    storage.a(
                        "newcomer_excitation_remind_dialog_config",
                        jsonObject.optString("newcomer_excitation_remind_dialog_config")
                    )
                    mCachedSettings.remove("newcomer_excitation_remind_dialog_config")
                }

            }
            // These calls run for any handled settings object, even one whose JSON lacks the
            // config key.
            storage.a()
            spStorage.b("excitation_settings_com.bd.ad.v.game.center.excitation.IExcitationSettings", settings.c())
        } else if (settings != null) {
            val currentStorage = mStorage
        }
    }


}
