/*
 * Serves the two lal dialog settings, each under a fixed key, from a shared cache, from storage or
 * from a default, and refreshes storage from incoming setting beans. On a cache miss, a getter
 * parses the stored JSON string with the matching parser, or builds the default when storage lacks
 * the key, and caches any non-null result. updateSettings writes new raw strings into storage and
 * evicts the matching cache entries, so the next getter call parses the fresh value. Parsers and
 * default providers are obtained through mInstanceCreator.
 */
package com.bd.ad.v.game.center.mine.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.g;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IMineSettings$$Impl implements IMineSettings {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compared in updateSettings with the integer stored under the is_story_setting key, to decide
     * whether a bean must be loaded when none is passed.
     */
    private static final int VERSION = -266522446;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds parsed config objects by setting key. Getters add entries and updateSettings removes
     * them when the key arrives in a new bean, so both can run on different threads against the
     * same map.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private i mStorage;
    private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;
    private IEnsure iEnsure;

    /**
     * Supplies parsers and default providers to d.a: each of the four known classes gets a new
     * instance, and any other class yields null.
     */
    private final com.bytedance.news.common.settings.internal.e mInstanceCreator = new com.bytedance.news.common.settings.internal.e() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public <T> T create(Class<T> cls) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 26709);
            if (proxy.isSupported) {
                return (T) proxy.result;
            }
            if (cls == DefaultNewbieAbProvider.class) {
                return (T) new DefaultNewbieAbProvider();
            }
            if (cls == NewbieAbParser.class) {
                return (T) new NewbieAbParser();
            }
            if (cls == DefaultLalDialogConfigProvider.class) {
                return (T) new DefaultLalDialogConfigProvider();
            }
            if (cls == LalDialogConfigParser.class) {
                return (T) new LalDialogConfigParser();
            }
            return null;
        }
    };

    /**
     * storage may be null; the getters then always return defaults, and updateSettings stores no
     * setting values.
     */
    public IMineSettings$$Impl(i storage) {
        this.mStorage = storage;
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.internal.b_2.getContext());
        // iEnsure may be null, so every use of it is null-checked.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public NewbieAbConfig getNewbieShowLalDialogAb() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26712);
        if (proxy.isSupported) {
            return (NewbieAbConfig) proxy.result;
        }
        // The key is passed to mExposedManager on every call, before the cache is consulted, so
        // cached reads are passed too.
        mExposedManager.a("newbie_show_lal_dialog_ab");
        NewbieAbConfig newbieAbConfig;
        if (mCachedSettings.containsKey("newbie_show_lal_dialog_ab")) {
            newbieAbConfig = (NewbieAbConfig) mCachedSettings.get("newbie_show_lal_dialog_ab");
            // get can return null if updateSettings removes the entry between containsKey and get;
            // the default is then returned uncached and reported via iEnsure.
            if (newbieAbConfig == null) {
                newbieAbConfig = com.bytedance.news.common.settings.internal.d.a(DefaultNewbieAbProvider.class, mInstanceCreator).getDefaultNewbieAb();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null newbie_show_lal_dialog_ab");
                }
            }
        } else {
            // The raw string is read and parsed only when mStorage.d reports a value for the key.
            if (mStorage != null && mStorage.d("newbie_show_lal_dialog_ab")) {
                String originStr = mStorage.a("newbie_show_lal_dialog_ab");


                // A malformed string parses to null, which is returned but not cached, so the next
                // call reads and parses storage again.
                newbieAbConfig = com.bytedance.news.common.settings.internal.d.a(NewbieAbParser.class, mInstanceCreator).parseNewbieAb(originStr);
            } else {
                // The default is cached like a parsed value, so storage is not checked again until
                // updateSettings evicts the key.
                newbieAbConfig = com.bytedance.news.common.settings.internal.d.a(DefaultNewbieAbProvider.class, mInstanceCreator).getDefaultNewbieAb();
            }
            if (newbieAbConfig != null) {
                mCachedSettings.put("newbie_show_lal_dialog_ab", newbieAbConfig);
            }
        }
        return newbieAbConfig;
    }

    @Override
    public LalDialogConfig getShowLalDialogConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26711);
        if (proxy.isSupported) {
            return (LalDialogConfig) proxy.result;
        }
        // Same flow as getNewbieShowLalDialogAb, under the show_lal_dialog_config key.
        mExposedManager.a("show_lal_dialog_config");
        LalDialogConfig lalDialogConfig;
        if (mCachedSettings.containsKey("show_lal_dialog_config")) {
            lalDialogConfig = (LalDialogConfig) mCachedSettings.get("show_lal_dialog_config");
            if (lalDialogConfig == null) {
                lalDialogConfig = com.bytedance.news.common.settings.internal.d.a(DefaultLalDialogConfigProvider.class, mInstanceCreator).getDefaultLalDialogConfig();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null show_lal_dialog_config");
                }
            }
        } else {
            if (mStorage != null && mStorage.d("show_lal_dialog_config")) {
                String originStr = mStorage.a("show_lal_dialog_config");


                // A parse failure yields null, returned uncached, so storage is re-read on the
                // next call.
                lalDialogConfig = com.bytedance.news.common.settings.internal.d.a(LalDialogConfigParser.class, mInstanceCreator).parseLalDialogConfig(originStr);
            } else {
                lalDialogConfig = com.bytedance.news.common.settings.internal.d.a(DefaultLalDialogConfigProvider.class, mInstanceCreator).getDefaultLalDialogConfig();
            }
            if (lalDialogConfig != null) {
                mCachedSettings.put("show_lal_dialog_config", lalDialogConfig);
            }
        }
        return lalDialogConfig;
    }

    @Override
    public void updateSettings(com.bytedance.news.common.settings.api.e settingBean) {
        if (PatchProxy.proxy(new Object[]{settingBean}, this, changeQuickRedirect, false, 26710).isSupported) {
            return;
        }
        com.bytedance.news.common.settings.internal.i sp = com.bytedance.news.common.settings.internal.i.a(com.bytedance.news.common.settings.internal.b_2.getContext());
        // Even with no bean passed, one may be loaded through g depending on the stored marker, so
        // a null argument can still end in a storage update.
        if (settingBean == null) {
            // A stored marker that differs from VERSION selects this branch, and VERSION is then
            // written with sp.a under the same key; when mExposedManager.c() is true, it is
            // written only if a bean was loaded.
            if (VERSION != sp.c("is_story_setting_com.bd.ad.v.game.center.mine.settings.IMineSettings")) {
                settingBean = g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                try {
                    if (mExposedManager.c()) {
                        if (settingBean != null) {
                            sp.a("is_story_setting_com.bd.ad.v.game.center.mine.settings.IMineSettings", VERSION);
                        }
                    } else {
                        sp.a("is_story_setting_com.bd.ad.v.game.center.mine.settings.IMineSettings", VERSION);
                    }
                } catch (Throwable e) {
                    // If mExposedManager.c() throws, VERSION is still written when a bean was
                    // loaded, and the error is reported through iEnsure.
                    if (settingBean != null) {
                        sp.a("is_story_setting_com.bd.ad.v.game.center.mine.settings.IMineSettings", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // When sp.c with an empty default reports true, a bean is loaded on every such
                // call.
                if (sp.c("is_story_setting_com.bd.ad.v.game.center.mine.settings.IMineSettings", "")) {
                    settingBean = g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                } else {
                    try {
                        // Loading here also requires mExposedManager.c() to be true and sp.e to
                        // return false for the key; sp.d is called with the key right after the
                        // load.
                        if (settingBean == null && mExposedManager.c()) {
                            if (!sp.e("is_story_setting_com.bd.ad.v.game.center.mine.settings.IMineSettings")) {
                                settingBean = g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                                sp.d("is_story_setting_com.bd.ad.v.game.center.mine.settings.IMineSettings");
                            }
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Only keys present in the bean's JSON are overwritten in storage and evicted from the
        // cache; absent keys keep their stored string and cached object. Storage keeps the raw
        // string, and parsing waits until the next getter call.
        if (settingBean != null && mStorage != null) {
            JSONObject jsonObject = settingBean.a();
            if (jsonObject != null) {
                if (jsonObject.has("newbie_show_lal_dialog_ab")) {
                    mStorage.a("newbie_show_lal_dialog_ab", jsonObject.optString("newbie_show_lal_dialog_ab"));
                    mCachedSettings.remove("newbie_show_lal_dialog_ab");
                }
                if (jsonObject.has("show_lal_dialog_config")) {
                    mStorage.a("show_lal_dialog_config", jsonObject.optString("show_lal_dialog_config"));
                    mCachedSettings.remove("show_lal_dialog_config");
                }
            }
            // Runs once after both writes, even when the JSON is null or holds neither key;
            // settingBean.c() is then saved under the is_story_setting key via sp.b.
            mStorage.a();
            sp.b("is_story_setting_com.bd.ad.v.game.center.mine.settings.IMineSettings", settingBean.c());
        } else if (settingBean != null) {
            if (mStorage == null) {
            }
        }
    }
}
