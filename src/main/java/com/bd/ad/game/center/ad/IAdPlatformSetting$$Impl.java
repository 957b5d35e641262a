/*
 * Serves nine ad settings, each stored as a string under one key and turned into a config bean on
 * first read. Every getter first lets the patch proxy answer and passes its key to
 * mExposedManager.a. It then returns the bean cached in mCachedSettings, or parses the string from
 * mStorage with a parser built by mInstanceCreator, caching only non-null results. updateSettings
 * writes fresh strings for the keys found in an incoming settings object into mStorage and drops
 * their cached beans, so the next getter call re-parses. When called with null, it may first
 * obtain settings itself, depending on a stored version number and on mExposedManager.c().
 */
package com.bd.ad.game.center.ad;

import com.bd.ad.v.game.center.ad.douyin_game.DouYinGameConfigBean;
import com.bd.ad.v.game.center.settings.FloatAdRewardConfigBean;
import com.bd.ad.v.game.center.settings.ad.AdDownloadOptConfigBean;
import com.bd.ad.v.game.center.settings.ad.AdHomeConfigBean;
import com.bd.ad.v.game.center.settings.ad.HomeAdDelayConfigBean;
import com.bd.ad.v.game.center.settings.ad.HomeAdDetailConfigBean;
import com.bd.ad.v.game.center.settings.ad.HomeAdReleaseConfigBean;
import com.bd.ad.v.game.center.settings.ad.HomeAdReplaceConfigBean;
import com.bd.ad.v.game.center.settings.ad.PlatformAdConfigBean;
import com.bd.ad.v.game.center.settings.ad.HomeAdDelayConfigParser;
import com.bd.ad.v.game.center.settings.ad.HomeAdReleaseConfigParser;
import com.bd.ad.v.game.center.settings.ad.HomeAdReplaceConfigParser;
import com.bd.ad.v.game.center.settings.ad.PlatformAdConfigParser;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.e;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAdPlatformSetting$$Impl implements IAdPlatformSetting {
    /**
     * Compared in updateSettings with the int that spForVersion.c returns for the version key.
     * When they differ, settings are fetched again and VERSION is written back, so changing this
     * value sends the next null-argument call down that path.
     */
    private static final int VERSION = -1652500097;

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Maps each setting key to its parsed bean. ConcurrentHashMap rejects null values, which is
     * why getters put only non-null results. A key stays absent until a parse succeeds, and
     * updateSettings removes a key when its stored string changes.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * May be null, since the constructor stores whatever it is given. Every getter and
     * updateSettings check it: with null, the getters return null unless the bean is already
     * cached, and updateSettings writes nothing.
     */
    private i mStorage;

    private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;

    /**
     * Looked up from ServiceManager and may be null; it is used only to report Throwables caught
     * in updateSettings, and each use checks for null.
     */
    private IEnsure iEnsure;

    /**
     * Field initializers, including mInstanceCreator, run before this body, so the creator exists
     * before any getter can be called.
     */
    public IAdPlatformSetting$$Impl(i storage) {
        mStorage = storage;
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.internal.b_2.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public AdHomeConfigBean getAdHomeTimelineSettings() {
        AdHomeConfigBean res;

        // When the patch proxy reports isSupported, its result is returned as is and none of the
        // lookup below runs; each method passes its own numeric id.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3179);
        if (patchProxyResult.isSupported) {
            return (AdHomeConfigBean)patchProxyResult.result;
        }
        // This key must match the one updateSettings copies from the incoming JSON, or updates
        // would never reach this getter.
        String settingKey = "ad_home_timeline";
        // Called on every read, before the cache is checked, whether or not the bean is cached.
        mExposedManager.a(settingKey);
        // A cached bean comes back as the same instance on each call until updateSettings removes
        // its key.
        if (mCachedSettings.containsKey(settingKey)) {
            res = (AdHomeConfigBean)mCachedSettings.get(settingKey);
        } else {
            res = null;
            // Storage is read only when mStorage.d returns true for the key; otherwise res stays
            // null.
            if (mStorage != null && mStorage.d(settingKey)) {
                String settingValue = mStorage.a(settingKey);
                // The parser class passed here must also be listed in mInstanceCreator.create,
                // which returns null for any class it does not know.
                res = com.bytedance.news.common.settings.internal.d.a(com.bd.ad.v.game.center.settings.ad.AdHomeConfigParser.class, mInstanceCreator).parseJson(settingValue);
            }
            // A null result is not cached, so a missing key, or a string that parses to null, is
            // looked up and parsed again on every call.
            if (res != null) {
                mCachedSettings.put(settingKey, res);
            }
        }
        return res;
    }

    @Override
    public PlatformAdConfigBean getPlatformAdSettings() {
        PlatformAdConfigBean res;

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3178);
        if (patchProxyResult.isSupported) {
            return (PlatformAdConfigBean)patchProxyResult.result;
        }
        // Same flow as getAdHomeTimelineSettings, keyed by ad_platform and parsed by
        // PlatformAdConfigParser.
        String settingKey = "ad_platform";
        mExposedManager.a(settingKey);
        if (mCachedSettings.containsKey(settingKey)) {
            res = (PlatformAdConfigBean)mCachedSettings.get(settingKey);
        } else {
            res = null;
            if (mStorage != null && mStorage.d(settingKey)) {
                String settingValue = mStorage.a(settingKey);
                res = com.bytedance.news.common.settings.internal.d.a(PlatformAdConfigParser.class, mInstanceCreator).parseJson(settingValue);
            }
            if (res != null) {
                mCachedSettings.put(settingKey, res);
            }
        }
        return res;
    }

    @Override
    public FloatAdRewardConfigBean getFloatRewardOpt() {
        FloatAdRewardConfigBean res;

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3185);
        if (patchProxyResult.isSupported) {
            return (FloatAdRewardConfigBean)patchProxyResult.result;
        }
        String settingKey = "float_reward_opt";
        mExposedManager.a(settingKey);
        if (mCachedSettings.containsKey(settingKey)) {
            res = (FloatAdRewardConfigBean)mCachedSettings.get(settingKey);
        } else {
            res = null;
            if (mStorage != null && mStorage.d(settingKey)) {
                String settingValue = mStorage.a(settingKey);
                // This parser is called through parseFloatAdRewardConfig rather than parseJson; a
                // null result again leaves the key uncached.
                res = com.bytedance.news.common.settings.internal.d.a(com.bd.ad.v.game.center.settings.FloatAdRewardConfigParser.class, mInstanceCreator).parseFloatAdRewardConfig(settingValue);
            }
            if (res != null) {
                mCachedSettings.put(settingKey, res);
            }
        }
        return res;
    }

    @Override
    public HomeAdDetailConfigBean getHomeAdJumpDetail() {
        HomeAdDetailConfigBean res;

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3186);
        if (patchProxyResult.isSupported) {
            return (HomeAdDetailConfigBean)patchProxyResult.result;
        }
        // The key home_ad_detail differs from the getter's name; updateSettings copies the same
        // key, and the creator lists the same parser class.
        String settingKey = "home_ad_detail";
        mExposedManager.a(settingKey);
        if (mCachedSettings.containsKey(settingKey)) {
            res = (HomeAdDetailConfigBean)mCachedSettings.get(settingKey);
        } else {
            res = null;
            if (mStorage != null && mStorage.d(settingKey)) {
                String settingValue = mStorage.a(settingKey);
                res = com.bytedance.news.common.settings.internal.d.a(com.bd.ad.v.game.center.settings.ad.HomeAdDetailConfigParser.class, mInstanceCreator).parseJson(settingValue);
            }
            if (res != null) {
                mCachedSettings.put(settingKey, res);
            }
        }
        return res;
    }

    @Override
    public HomeAdReplaceConfigBean getHomeAdReplace() {
        HomeAdReplaceConfigBean res;

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3182);
        if (patchProxyResult.isSupported) {
            return (HomeAdReplaceConfigBean)patchProxyResult.result;
        }
        String settingKey = "home_ad_replace";
        mExposedManager.a(settingKey);
        if (mCachedSettings.containsKey(settingKey)) {
            res = (HomeAdReplaceConfigBean)mCachedSettings.get(settingKey);
        } else {
            res = null;
            if (mStorage != null && mStorage.d(settingKey)) {
                String settingValue = mStorage.a(settingKey);
                // Parsed by HomeAdReplaceConfigParser, one of the classes mInstanceCreator.create
                // recognises; cache-then-storage order as above.
                res = com.bytedance.news.common.settings.internal.d.a(HomeAdReplaceConfigParser.class, mInstanceCreator).parseJson(settingValue);
            }
            if (res != null) {
                mCachedSettings.put(settingKey, res);
            }
        }
        return res;
    }

    @Override
    public HomeAdDelayConfigBean getHomeAdDelay() {
        HomeAdDelayConfigBean res;

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3183);
        if (patchProxyResult.isSupported) {
            return (HomeAdDelayConfigBean)patchProxyResult.result;
        }
        // Key home_ad_delay, with the same cache-then-storage flow; null results are not cached.
        String settingKey = "home_ad_delay";
        mExposedManager.a(settingKey);
        if (mCachedSettings.containsKey(settingKey)) {
            res = (HomeAdDelayConfigBean)mCachedSettings.get(settingKey);
        } else {
            res = null;
            if (mStorage != null && mStorage.d(settingKey)) {
                String settingValue = mStorage.a(settingKey);
                res = com.bytedance.news.common.settings.internal.d.a(HomeAdDelayConfigParser.class, mInstanceCreator).parseJson(settingValue);
            }
            if (res != null) {
                mCachedSettings.put(settingKey, res);
            }
        }
        return res;
    }

    @Override
    public HomeAdReleaseConfigBean getHomeAdRelease() {
        HomeAdReleaseConfigBean res;

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3187);
        if (patchProxyResult.isSupported) {
            return (HomeAdReleaseConfigBean)patchProxyResult.result;
        }
        // Key home_ad_release; updateSettings removes this cache entry whenever the incoming JSON
        // carries the key.
        String settingKey = "home_ad_release";
        mExposedManager.a(settingKey);
        if (mCachedSettings.containsKey(settingKey)) {
            res = (HomeAdReleaseConfigBean)mCachedSettings.get(settingKey);
        } else {
            res = null;
            if (mStorage != null && mStorage.d(settingKey)) {
                String settingValue = mStorage.a(settingKey);
                res = com.bytedance.news.common.settings.internal.d.a(HomeAdReleaseConfigParser.class, mInstanceCreator).parseJson(settingValue);
            }
            if (res != null) {
                mCachedSettings.put(settingKey, res);
            }
        }
        return res;
    }

    @Override
    public AdDownloadOptConfigBean getAdDownloadOpt() {
        AdDownloadOptConfigBean res;

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3184);
        if (patchProxyResult.isSupported) {
            return (AdDownloadOptConfigBean)patchProxyResult.result;
        }
        // The stored key is ad_download_ui_opt, not a name derived from getAdDownloadOpt, so
        // renaming the getter does not change where its data lives.
        String settingKey = "ad_download_ui_opt";
        mExposedManager.a(settingKey);
        if (mCachedSettings.containsKey(settingKey)) {
            res = (AdDownloadOptConfigBean)mCachedSettings.get(settingKey);
        } else {
            res = null;
            if (mStorage != null && mStorage.d(settingKey)) {
                String settingValue = mStorage.a(settingKey);
                res = com.bytedance.news.common.settings.internal.d.a(com.bd.ad.v.game.center.settings.ad.AdDownloadOptConfigParser.class, mInstanceCreator).parseJson(settingValue);
            }
            if (res != null) {
                mCachedSettings.put(settingKey, res);
            }
        }
        return res;
    }

    @Override
    public DouYinGameConfigBean getDouYinGameConfig() {
        DouYinGameConfigBean res;

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3180);
        if (patchProxyResult.isSupported) {
            return (DouYinGameConfigBean)patchProxyResult.result;
        }
        // The key iaa_mmy_ad_control is unrelated to the getter's name; updateSettings copies the
        // same key.
        String settingKey = "iaa_mmy_ad_control";
        mExposedManager.a(settingKey);
        if (mCachedSettings.containsKey(settingKey)) {
            res = (DouYinGameConfigBean)mCachedSettings.get(settingKey);
        } else {
            res = null;
            if (mStorage != null && mStorage.d(settingKey)) {
                String settingValue = mStorage.a(settingKey);
                // Unlike the other getters, the parser here is DouYinGameConfigData, and its
                // method a takes the stored string.
                res = com.bytedance.news.common.settings.internal.d.a(com.bd.ad.v.game.center.ad.douyin_game.DouYinGameConfigData.class, mInstanceCreator).a(settingValue);
            }
            if (res != null) {
                mCachedSettings.put(settingKey, res);
            }
        }
        return res;
    }

    /**
     * Merges an incoming settings object into storage. With null, it first decides, from the
     * stored version and mExposedManager.c(), whether to obtain one through g.a(context).a("").
     */
    @Override
    public void updateSettings(com.bytedance.news.common.settings.api.e settings) {
        if (PatchProxy.proxy(new Object[]{settings}, this, changeQuickRedirect, false, 3181).isSupported) {
            return;
        }
        // Every spForVersion call below uses the same string key, ad_platform_setting_ followed by
        // a qualified interface name.
        com.bytedance.news.common.settings.internal.i spForVersion = com.bytedance.news.common.settings.internal.i.a(com.bytedance.news.common.settings.internal.b_2.getContext());
        if (settings == null) {
            // First branch: the stored int differs from VERSION. Settings are fetched, and VERSION
            // is written back unless mExposedManager.c() is true and the fetch returned null. In
            // that case the version still differs, so the fetch is retried on a later
            // null-argument call.
            if (VERSION != spForVersion.c("ad_platform_setting_com.bd.ad.v.game.center.ad.IAdPlatformSetting")) {
                settings = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                try {
                    if (!(mExposedManager.c())) {
                        spForVersion.a("ad_platform_setting_com.bd.ad.v.game.center.ad.IAdPlatformSetting", VERSION);
                    } else {
                        if (settings != null) {
                            spForVersion.a("ad_platform_setting_com.bd.ad.v.game.center.ad.IAdPlatformSetting", VERSION);
                        }
                    }
                } catch (Throwable th) {
                    // If anything in the try throws, VERSION is still written when a settings
                    // object was obtained, and the Throwable is reported through iEnsure when one
                    // is available.
                    if (settings != null) {
                        spForVersion.a("ad_platform_setting_com.bd.ad.v.game.center.ad.IAdPlatformSetting", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spForVersion.c("ad_platform_setting_com.bd.ad.v.game.center.ad.IAdPlatformSetting", "")) {
                settings = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
            } else {
                try {
                    // Third branch: a fetch happens only when mExposedManager.c() is true and
                    // spForVersion.e is false for the key, after which spForVersion.d is called
                    // with the key. Throwables here are only reported.
                    if (settings == null && mExposedManager.c() && !spForVersion.e("ad_platform_setting_com.bd.ad.v.game.center.ad.IAdPlatformSetting")) {
                        settings = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                        spForVersion.d("ad_platform_setting_com.bd.ad.v.game.center.ad.IAdPlatformSetting");
                    }
                } catch (Throwable th) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Nothing is written unless both a settings object and storage exist; otherwise storage,
        // cache and recorded version stay unchanged.
        if (settings != null && mStorage != null) {
            // A null JSON skips the per-key copy but still reaches mStorage.a() and the
            // spForVersion.b call below.
            JSONObject json = settings.a();
            if (json != null) {
                // For each of the nine keys present, optString stores the value as text, so a
                // nested JSON object becomes its JSON string, and then the cached bean is removed.
                // Writing first means any getter that misses the cache after the removal parses
                // the new string. Keys absent from the JSON keep both their stored string and
                // their cached bean.
                if (json.has("ad_home_timeline")) {
                    mStorage.a("ad_home_timeline", json.optString("ad_home_timeline"));
                    mCachedSettings.remove("ad_home_timeline");
                }
                if (json.has("ad_platform")) {
                    mStorage.a("ad_platform", json.optString("ad_platform"));
                    mCachedSettings.remove("ad_platform");
                }
                if (json.has("float_reward_opt")) {
                    mStorage.a("float_reward_opt", json.optString("float_reward_opt"));
                    mCachedSettings.remove("float_reward_opt");
                }
                if (json.has("home_ad_detail")) {
                    mStorage.a("home_ad_detail", json.optString("home_ad_detail"));
                    mCachedSettings.remove("home_ad_detail");
                }
                if (json.has("home_ad_replace")) {
                    mStorage.a("home_ad_replace", json.optString("home_ad_replace"));
                    mCachedSettings.remove("home_ad_replace");
                }
                if (json.has("home_ad_delay")) {
                    mStorage.a("home_ad_delay", json.optString("home_ad_delay"));
                    mCachedSettings.remove("home_ad_delay");
                }
                if (json.has("home_ad_release")) {
                    mStorage.a("home_ad_release", json.optString("home_ad_release"));
                    mCachedSettings.remove("home_ad_release");
                }
                if (json.has("ad_download_ui_opt")) {
                    mStorage.a("ad_download_ui_opt", json.optString("ad_download_ui_opt"));
                    mCachedSettings.remove("ad_download_ui_opt");
                }
                // Adding a setting needs a matching block here, a getter with the same key, and a
                // parser case in mInstanceCreator.create.
                if (json.has("iaa_mmy_ad_control")) {
                    mStorage.a("iaa_mmy_ad_control", json.optString("iaa_mmy_ad_control"));
                    mCachedSettings.remove("iaa_mmy_ad_control");
                }
            }
            // Runs once after all per-key writes; then settings.c() is passed to spForVersion.b
            // under the version key.
            mStorage.a();
            spForVersion.b("ad_platform_setting_com.bd.ad.v.game.center.ad.IAdPlatformSetting", settings.c());
        } else if (settings != null && mStorage == null) {
        }
    }

    /**
     * Initialized before the constructor body runs. Its create method compares the requested class
     * by identity against the nine parser classes the getters pass, returns a fresh instance on a
     * match, and returns null for anything else.
     */
    private final e mInstanceCreator = new e() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public <T> T create(Class<T> type) {
            // As in the getters, a supported patch proxy result replaces the lookup below.
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 3177);
            if (patchProxyResult.isSupported) {
                return (T) patchProxyResult.result;
            }
            if (type == com.bd.ad.v.game.center.settings.ad.AdHomeConfigParser.class) {
                return (T) new com.bd.ad.v.game.center.settings.ad.AdHomeConfigParser();
            }

            if (type == PlatformAdConfigParser.class) {
                return (T)new PlatformAdConfigParser();
            }

            if (type == com.bd.ad.v.game.center.settings.FloatAdRewardConfigParser.class) {
                return (T) new com.bd.ad.v.game.center.settings.FloatAdRewardConfigParser();
            }

            if (type == com.bd.ad.v.game.center.settings.ad.HomeAdDetailConfigParser.class) {
                return (T) new com.bd.ad.v.game.center.settings.ad.HomeAdDetailConfigParser();
            }

            if (type == HomeAdReplaceConfigParser.class) {
                return (T)new HomeAdReplaceConfigParser();
            }

            if (type == HomeAdDelayConfigParser.class) {
                return (T)new HomeAdDelayConfigParser();
            }

            if (type == HomeAdReleaseConfigParser.class) {
                return (T)new HomeAdReleaseConfigParser();
            }

            if (type == com.bd.ad.v.game.center.settings.ad.AdDownloadOptConfigParser.class) {
                return (T) new com.bd.ad.v.game.center.settings.ad.AdDownloadOptConfigParser();
            }

            // DouYinGameConfigData is the parser for getDouYinGameConfig, even though its name
            // does not end in Parser.
            if (type == com.bd.ad.v.game.center.ad.douyin_game.DouYinGameConfigData.class) {
                return (T) new com.bd.ad.v.game.center.ad.douyin_game.DouYinGameConfigData();
            }

            // Reached for any class not listed above, so a parser class added to a getter but not
            // here gets null back.
            return null;
        }
    };
}
