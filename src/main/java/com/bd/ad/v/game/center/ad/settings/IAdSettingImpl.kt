/*
 * Implements IAdSetting on top of a storage object passed to the constructor, with a per-key cache
 * of parsed values. Every getter first lets PatchProxy.proxy answer with its own id. Otherwise it
 * passes its key to mExposedManager.a and then reads its value. Object-typed values come from the
 * cache, or else from the stored string, parsed by an object that d.a builds through
 * mInstanceCreator. Flags and the integer are read from storage on every call. updateSettings
 * writes incoming values into storage and drops the matching cache entries, so the next read
 * parses them again.
 */
package com.bd.ad.v.game.center.ad.settings

import com.bd.ad.v.game.center.ad.bean.AdnControlBean
import com.bd.ad.v.game.center.ad.bean.IaaDouyinAdBean
import com.bd.ad.v.game.center.ad.bean.SettingsAdnActivityNameBean
import com.bd.ad.v.game.center.ad.bean.SettingsAdnActivityNameStringBean
import com.bd.ad.v.game.center.ad.bean.SettingsAdnActivityNameFallbackBean
import com.bd.ad.v.game.center.ad.bean.AdnControlSettingBean
import com.bd.ad.v.game.center.ad.bean.IaaDouyinAdSettingBean
import com.bd.ad.v.game.center.ad.bean.IaaTimeAdSkipErrorCodeSettings
import com.bd.ad.game.center.common.settings.JsonObjectParser
import com.bd.ad.game.center.common.settings.JsonArrayParser
import com.bd.ad.game.center.common.settings.GenericSettingType
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.api.i
import com.bytedance.news.common.settings.internal.b_2
import com.bytedance.news.common.settings.internal.d
import com.bytedance.news.common.settings.internal.e
import com.bytedance.news.common.settings.internal.f
import com.bytedance.news.common.settings.internal.g
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no settings data of its own beyond the parse cache. What storage holds is refreshed only
 * by updateSettings, and the getters may run on other threads in the meantime.
 */
public class `IAdSetting$$Impl`:IAdSetting {

    /**
     * May be null. In that case every getter falls through to its default or to null, and
     * updateSettings writes nothing.
     */
    private var mStorage: i? = null

    constructor(storage: i?) {
        mStorage = storage
    }

    //用来做settings缓存的。
    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    /**
     * Maps a settings key to its parsed object. ConcurrentHashMap rejects null values, which is
     * why every put below is guarded by a null check.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()

    /**
     * Assigned once in init from the context returned by b_2.getContext(). Every getter calls it
     * with its key before looking anything up.
     */
    private val mExposedManager: a_2

    /**
     * Factory that d.a uses to instantiate parser and default-value classes. It compares the
     * requested Class by identity or equality and returns a fresh instance on each call.
     */
    private val mInstanceCreator =  object : e {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun <T : Any?> create(cl: Class<T>): T? {
            // This object has its own changeQuickRedirect field, separate from the companion's, so
            // it uses id 5193 against its own field.
            val result = PatchProxy.proxy(arrayOf<Any?>(cl), this, changeQuickRedirect, false, 5193)
            if (result.isSupported) {
                return result.result as T?
            }
            if (cl === SettingsAdnActivityNameFallbackBean::class.java) {
                return SettingsAdnActivityNameFallbackBean() as T
            }
            if (cl === SettingsAdnActivityNameStringBean::class.java) {
                return SettingsAdnActivityNameStringBean() as T
            }
            if (cl === IaaTimeAdSkipErrorCodeSettings::class.java) {
                return IaaTimeAdSkipErrorCodeSettings() as T
            }
            if(cl == JsonObjectParser::class.java){
                return JsonObjectParser() as T?
            }
            if(cl == JsonObjectParser::class.java){
                return JsonObjectParser() as T?
            }
            if(cl == GenericSettingType::class.java){
                return GenericSettingType() as T?
            }
            if(cl == JsonObjectParser::class.java){
                return JsonObjectParser() as T?
            }
            if(cl == JsonArrayParser::class.java){
                return JsonArrayParser() as T?
            }
            if(cl == AdnControlSettingBean::class.java){
                return AdnControlSettingBean() as T?
            }
            if(cl == IaaDouyinAdSettingBean::class.java){
                return IaaDouyinAdSettingBean() as T?
            }
            // Any class not listed here yields null, so a new bean or parser type must be added
            // here before d.a can build it.
            return null
        }
    }

    /**
     * Looked up once from ServiceManager and may stay null. Each use checks for null first, so
     * reporting is simply skipped when no service is registered.
     */
    private var iEnsure: IEnsure? = null

    /**
     * Runs after the property initializers above. mExposedManager is a val without an initializer,
     * so it must be assigned here.
     */
    init{
        mExposedManager = a_2.a(b_2.getContext())
        iEnsure = ServiceManager.getService(IEnsure::class.java)
    }

    /**
     * Unlike most getters, this one never returns a null built by itself. When nothing is cached
     * or stored, it builds a value from SettingsAdnActivityNameFallbackBean.
     */
    override val settingsAdnNames: SettingsAdnActivityNameBean?
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5205)
            if (result.isSupported) {
                return result.result as SettingsAdnActivityNameBean?
            }
            val key = "mmy_adsdk_activity_name_list"
            mExposedManager.a(key)

            // containsKey and get are two separate map operations. A null can appear between them
            // only if updateSettings removes the key concurrently, and that case is rebuilt from
            // the fallback bean and reported.
            if (mCachedSettings.containsKey(key)) {
                var value = mCachedSettings[key] as SettingsAdnActivityNameBean?
                if (value == null) {
                    value = d.a(SettingsAdnActivityNameFallbackBean::class.java, mInstanceCreator).a()
                    if(this.iEnsure != null){
                        this.iEnsure!!.ensureNotReachHere("value == null $key")
                    }
                }
                return value
            }

            // The stored string is parsed with SettingsAdnActivityNameStringBean. A null parse
            // result is returned without being cached, so the next call parses again.
            if (mStorage != null && mStorage!!.d(key)) {
                val data: String? = mStorage!!.a(key)
                val value = d.a(
                    SettingsAdnActivityNameStringBean::class.java,
                    mInstanceCreator
                ).a(data)
                if (value != null) {
                    mCachedSettings.put(key, value)
                }
                return value
            }

            // Nothing is stored for the key, so the fallback value is cached. It then sticks until
            // updateSettings removes the entry after writing a fresh value.
            val value = d.a(
                SettingsAdnActivityNameFallbackBean::class.java,
                mInstanceCreator
            ).a()
            if (value != null) {
                mCachedSettings.put(key, value)
            }
            return value
        }

    /**
     * Same three-step lookup as settingsAdnNames. Stored text is parsed into a JSONObject, and
     * IaaTimeAdSkipErrorCodeSettings supplies both the missing-value default and the race
     * recovery.
     */
    override val iaaTimeAdSkipErrorCode: JSONObject?
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5200)
            if (result.isSupported) {
                return result.result as JSONObject?
            }
            val key = "IaaTimeAdSkipErrorCode"
            mExposedManager.a(key)
            if (mCachedSettings.containsKey(key)) {
                var value = mCachedSettings[key] as JSONObject?
                if (value == null) {
                    value = d.a(IaaTimeAdSkipErrorCodeSettings::class.java, mInstanceCreator).a()
                    if(this.iEnsure != null){
                        this.iEnsure!!.ensureNotReachHere("value == null $key")
                    }
                }
                return value
            }
            // Parsed with JsonObjectParser.parseJsonObject. Whatever it returns is passed through
            // as is, and only a non-null result is cached.
            if (mStorage != null && mStorage!!.d(key)) {
                val data: String? = mStorage!!.a(key)
                val value = d.a(JsonObjectParser::class.java, mInstanceCreator).parseJsonObject(data)
                if (value != null) {
                    mCachedSettings.put(key, value)
                }
                return value
            }
            val value = d.a(IaaTimeAdSkipErrorCodeSettings::class.java, mInstanceCreator).a()
            if (value != null) {
                mCachedSettings.put(key, value)
            }
            return value
        }

    /**
     * Unlike iaaTimeAdSkipErrorCode, this has no default. If the key was never written, or storage
     * is null, the result is null and nothing is cached.
     */
    override fun enableOpenNetworkDialog(): JSONObject? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5196)
        if (result.isSupported) {
            return result.result as JSONObject?
        }
        val key = "iaa_time_ad_network_dialog_switch"
        mExposedManager.a(key)
        if (mCachedSettings.containsKey(key)) {
            val value = mCachedSettings[key] as JSONObject?
            return value
        }
        if (mStorage != null && mStorage!!.d(key)) {
            val data: String? = mStorage!!.a(key)
            val value = d.a(JsonObjectParser::class.java, mInstanceCreator).parseJsonObject(data)
            if (value != null) {
                mCachedSettings.put(key, value)
            }
            return value
        }
        // A null result is not cached, so every call repeats the storage check until
        // updateSettings writes the key.
        return null
    }

    /**
     * Flags are never placed in mCachedSettings. Each call reads storage through c(key), and a
     * null from c becomes false.
     */
    override val isTimeAdForeSkipAllShow: Boolean
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5199)
            if (result.isSupported) {
                return result.result as Boolean
            }
            val key = "time_ad_fore_skip_all_show"
            mExposedManager.a(key)
            // For example, if storage is null or d(key) is false, the method returns false without
            // touching storage further.
            if (mStorage != null && mStorage!!.d(key)) {
                val value: Boolean? = mStorage!!.c(key)
                return value ?: false
            }
            return false
        }

    /**
     * Same pattern as isTimeAdForeSkipAllShow, for the "game_splash_ab" key.
     */
    override val mmyIaaGameSplashAbResult: Boolean
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5204)
            if (result.isSupported) {
                return result.result as Boolean
            }
            val key = "game_splash_ab"
            mExposedManager.a(key)
            if (mStorage != null && mStorage!!.d(key)) {
                val value: Boolean? = mStorage!!.c(key)
                return value ?: false
            }
            return false
        }

    /**
     * Same pattern as enableOpenNetworkDialog: it returns the cached or parsed JSONObject, or null
     * when nothing was stored.
     */
    override fun antiRequestFilter(): JSONObject? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5206)
        if (result.isSupported) {
            return result.result as JSONObject?
        }
        val key = "anti_request_switch"
        mExposedManager.a(key)
        if (mCachedSettings.containsKey(key)) {
            val value = mCachedSettings[key] as JSONObject?
            return value
        }

        if (mStorage != null && mStorage!!.d(key)) {
            val data: String? = mStorage!!.a(key)
            val value = d.a(JsonObjectParser::class.java, mInstanceCreator).parseJsonObject(data)
            if (value != null) {
                mCachedSettings.put(key, value)
            }
            return value
        }
        return null
    }

    /**
     * Stored text is parsed with JsonArrayParser.parseJsonArray. With no stored value, the result
     * is null and is not cached.
     */
    override val mmyIaaGameSplashAbGameList: JSONArray?
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5201)
            if (result.isSupported) {
                return result.result as JSONArray?
            }
            val key = "splash_game_package_ab_list"
            mExposedManager.a(key)
            if (mCachedSettings.containsKey(key)) {
                val value = mCachedSettings[key] as JSONArray?
                return value
            }
            if (mStorage != null && mStorage!!.d(key)) {
                val data: String? = mStorage!!.a(key)
                val value = d.a(JsonArrayParser::class.java, mInstanceCreator).parseJsonArray(data)
                if (value != null) {
                    mCachedSettings.put(key, value)
                }
                return value
            }
            var value: JSONArray? = null
            return value
        }

    /**
     * Stored text is parsed by AdnControlSettingBean.a into an AdnControlBean. There is no
     * fallback bean, so a missing key yields null.
     */
    override val adnControlSettings: AdnControlBean?
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5202)
            if (result.isSupported) {
                return result.result as AdnControlBean?
            }
            //adn_control
            val key = "adn_control"
            mExposedManager.a(key)
            if (mCachedSettings.containsKey(key)) {
                val value = mCachedSettings[key] as AdnControlBean?
                return value
            }
            if (mStorage != null && mStorage!!.d(key)) {
                val data: String? = mStorage!!.a(key)
                val value = d.a(AdnControlSettingBean::class.java, mInstanceCreator).a(data)
                if (value != null) {
                    mCachedSettings.put(key, value)
                }
                return value
            }
            val value: AdnControlBean? = null
            return value
        }

    /**
     * The integer is not cached. When storage is null or lacks the key, the result is
     * Integer.MAX_VALUE (2147483647) rather than 0, so a threshold is never reached by default.
     */
    override val antiLoadThreshold: Int
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5203)
            if (result.isSupported) {
                return result.result as Int
            }
            val key = "anti_second_load_threshold"

            mExposedManager.a(key)

            // For example, if updateSettings stored 3, this returns 3. If the JSON held a
            // non-numeric value, optInt stored 0, and 0 is returned here.
            val value: Int? = mStorage?.let { i ->
                return@let if (i.d(key)) {
                    i.b(key)
                } else {
                    Integer.MAX_VALUE
                }
            }
            return value ?: Integer.MAX_VALUE
        }

    /**
     * Read from storage on each call, and false when storage is null, lacks the key, or c returns
     * null.
     */
    override val isUseKeepBottomFun: Boolean
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5198)
            if (result.isSupported) {
                return result.result as Boolean
            }
            val key = "iaa_keep_bottom_switch"

            mExposedManager.a(key)

            val value: Boolean? = mStorage?.let { i ->
                return@let if (i.d(key)) {
                    i.c(key)
                } else {
                    false
                }
            }
            return value ?: false
        }

    /**
     * Same as isUseKeepBottomFun, for the "banner_ylh_13300_settings_ab" key.
     */
    override val isBannerUseKeepBottomFun: Boolean
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5194)
            if (result.isSupported) {
                return result.result as Boolean
            }
            val key = "banner_ylh_13300_settings_ab"

            mExposedManager.a(key)

            val value: Boolean? = mStorage?.let { i ->
                return@let if (i.d(key)) {
                    i.c(key)
                } else {
                    false
                }
            }
            return value ?: false
        }

    /**
     * Cached like adnControlSettings. Stored text is parsed by IaaDouyinAdSettingBean.a, and with
     * nothing stored the result is null.
     */
    override val iaaDouyinAd: IaaDouyinAdBean?
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5197)
            if (result.isSupported) {
                return result.result as IaaDouyinAdBean?
            }
            val key = "iaa_mmy_ad"
            mExposedManager.a(key)
            if (mCachedSettings.containsKey(key)) {
                val value = mCachedSettings[key] as IaaDouyinAdBean?
                return value
            }
            if (mStorage != null && mStorage!!.d(key)) {
                val data: String? = mStorage!!.a(key)
                val value = d.a(IaaDouyinAdSettingBean::class.java, mInstanceCreator).a(data)
                if (value != null) {
                    mCachedSettings.put(key, value)
                }
                return value
            }
            val value: IaaDouyinAdBean? = null
            return value
        }

    /**
     * Applies a settings bundle. When the caller passes null, the method may load one itself
     * through g.a(context).a(""). It writes each recognized key into storage, then calls
     * storage.a() and records settings2.c() under this interface's key.
     */
    override fun updateSettings(settings: com.bytedance.news.common.settings.api.e?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settings), this, changeQuickRedirect, false, 5195).isSupported) {
            return
        }
        var settings2: com.bytedance.news.common.settings.api.e? = settings
        var isUseOneSpForAppSettings = false
        // One helper is used for all bookkeeping under the key
        // "is_story_setting_com.bd.ad.v.game.center.ad.settings.IAdSetting", the annotation value
        // joined with the interface name.
        val iSharedPreferenceService = com.bytedance.news.common.settings.internal.i.a(b_2.getContext())
        if (settings2 == null) {
            // This branch runs when the number returned by c(key) differs from VERSION. It loads
            // settings and writes VERSION back, so later null calls take the other branches.
            if (-1475861038 != iSharedPreferenceService.c(
                    "is_story_setting_com.bd.ad.v.game.center.ad.settings.IAdSetting"
                )
            ) {
                settings2 = g.a(b_2.getContext())
                    .a("")
                try {
                    isUseOneSpForAppSettings = this.mExposedManager.c()
                    // VERSION is written back only if settings were found while
                    // mExposedManager.c() is true. When c() is false, it is written
                    // unconditionally.
                    if (isUseOneSpForAppSettings) {
                        if (settings2 != null) {
                            iSharedPreferenceService.a(
                                "is_story_setting_com.bd.ad.v.game.center.ad.settings.IAdSetting",
                                -1475861038
                            )
                        }
                    } else {
                        iSharedPreferenceService.a(
                            "is_story_setting_com.bd.ad.v.game.center.ad.settings.IAdSetting",
                            -1475861038
                        )
                    }
                } catch (throwable: Throwable) {
                    // If mExposedManager.c() throws, VERSION is still written when settings were
                    // loaded. The throwable is then reported through iEnsure.
                    if (settings2 != null) {
                        iSharedPreferenceService.a(
                            "is_story_setting_com.bd.ad.v.game.center.ad.settings.IAdSetting",
                            -1475861038
                        )
                    }
                    if(this.iEnsure != null){
                        this.iEnsure!!.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                    }
                }
            } else if (iSharedPreferenceService.c(
                    "is_story_setting_com.bd.ad.v.game.center.ad.settings.IAdSetting",
                    ""
                )
            ) {
                settings2 = g.a(b_2.getContext())
                    .a("")
            } else {
                // Here settings load only when mExposedManager.c() is true and e(key) is false,
                // and d(key) is called right after loading.
                try {
                    if (settings2 == null && this.mExposedManager.c()) {
                        if (!iSharedPreferenceService.e("is_story_setting_com.bd.ad.v.game.center.ad.settings.IAdSetting")) {
                            settings2 = g.a(b_2.getContext())
                                .a("")
                            iSharedPreferenceService.d("is_story_setting_com.bd.ad.v.game.center.ad.settings.IAdSetting")
                        }
                    }
                } catch (throwable: Throwable) {
                    if(this.iEnsure != null){
                        this.iEnsure!!.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        // Read once into a local, so the null check and all writes below use the same reference.
        val storage = this.mStorage
        if (settings2 != null && storage != null) {
            // Each key below is written only if it is present in the JSON. Absent keys keep their
            // previous stored and cached values.
            val settingsJson = settings2.a()
            if (settingsJson != null) {
                // Object-valued keys are stored as text via optString, which returns a nested
                // object's JSON text. Their cache entry is removed after the write, so the next
                // getter call parses the new text.
                if (settingsJson.has("mmy_adsdk_activity_name_list")) {
                    storage.a(
                        "mmy_adsdk_activity_name_list",
                        settingsJson.optString("mmy_adsdk_activity_name_list")
                    )
                    mCachedSettings.remove("mmy_adsdk_activity_name_list")
                }

                if (settingsJson.has("IaaTimeAdSkipErrorCode")) {
                    storage.a(
                        "IaaTimeAdSkipErrorCode",
                        settingsJson.optString("IaaTimeAdSkipErrorCode")
                    )
                    mCachedSettings.remove("IaaTimeAdSkipErrorCode")
                }

                if (settingsJson.has("iaa_time_ad_network_dialog_switch")) {
                    storage.a(
                        "iaa_time_ad_network_dialog_switch",
                        settingsJson.optString("iaa_time_ad_network_dialog_switch")
                    )
                    mCachedSettings.remove("iaa_time_ad_network_dialog_switch")
                }

                // Flag keys are converted through f.a before being written. They are never cached,
                // so no cache entry needs removing.
                if (settingsJson.has("time_ad_fore_skip_all_show")) {
                    storage.a(
                        "time_ad_fore_skip_all_show",
                        f.a(settingsJson, "time_ad_fore_skip_all_show")
                    )
                }
                if (settingsJson.has("game_splash_ab")) {
                    storage.a("game_splash_ab", f.a(settingsJson, "game_splash_ab"))
                }
                if (settingsJson.has("anti_request_switch")) {
                    storage.a("anti_request_switch", settingsJson.optString("anti_request_switch"))
                    mCachedSettings.remove("anti_request_switch")
                }

                if (settingsJson.has("splash_game_package_ab_list")) {
                    storage.a(
                        "splash_game_package_ab_list",
                        settingsJson.optString("splash_game_package_ab_list")
                    )
                    mCachedSettings.remove("splash_game_package_ab_list")
                }

                if (settingsJson.has("adn_control")) {
                    storage.a("adn_control", settingsJson.optString("adn_control"))
                    mCachedSettings.remove("adn_control")
                }

                if (settingsJson.has("anti_second_load_threshold")) {
                    // optInt stores 0 if the value cannot be read as an integer.
                    storage.a("anti_second_load_threshold", settingsJson.optInt("anti_second_load_threshold"))
                }

                if (settingsJson.has("iaa_keep_bottom_switch")) {
                    storage.a("iaa_keep_bottom_switch", f.a(settingsJson, "iaa_keep_bottom_switch"))
                }

                if (settingsJson.has("banner_ylh_13300_settings_ab")) {
                    storage.a("banner_ylh_13300_settings_ab", f.a(settingsJson, "banner_ylh_13300_settings_ab"))
                }

                if (settingsJson.has("iaa_mmy_ad")) {
                    storage.a("iaa_mmy_ad", settingsJson.optString("iaa_mmy_ad"))
                    mCachedSettings.remove("iaa_mmy_ad")
                }


            }
            // This runs only after all individual writes, and only when both the settings and
            // storage are non-null.
            storage.a()
            iSharedPreferenceService.b(
                "is_story_setting_com.bd.ad.v.game.center.ad.settings.IAdSetting",
                settings2.c()
            )
        }
    }

    companion object {
        /**
         * A single static field shared by all instances and used by every outer-class
         * PatchProxy.proxy call, with method ids 5194 to 5206.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
        private val GSON = Gson()
        /**
         * The same number that updateSettings compares with, and writes, under this interface's
         * key.
         */
        private const val VERSION = -1475861038
    }
}
