/*
 * Serves two settings objects, stored under perf_switch_config and plugin_config, and refreshes
 * them from incoming settings data. Each getter returns a cached object if one exists. Otherwise
 * it builds one from the string held in mStorage, or from a default provider when storage is
 * absent or its d check fails, and caches any non-null result. updateSettings writes new strings
 * into mStorage and removes the matching cache entries, so the next getter call rebuilds from the
 * new data. mInstanceCreator supplies the provider and type classes to those builds. Every method
 * first returns the PatchProxy result when it reports the call as handled.
 */
package com.bd.ad.v.game.center.func.pluginslim.settings;

import com.bd.ad.v.game.center.func.pluginslim.DynamicPluginSettings;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class PluginSlimSettings$$Impl implements PluginSlimSettings {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compared with sp.c for this class's key in updateSettings; on a mismatch, settings are
     * fetched through g.a("") and VERSION is then passed to sp.a.
     */
    private static final int VERSION = -405762013;
    private static final Gson GSON = new Gson();
    private IEnsure iEnsure;

    private final ConcurrentHashMap<String,Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String,Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds one built object per key once loaded. ConcurrentHashMap rejects null values, so a null
     * result is never put here.
     */
    private final ConcurrentHashMap<String,Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * Builds the four provider and type classes with their no-argument constructors for the d.a
     * lookups, and returns null for any other class.
     */
    private final com.bytedance.news.common.settings.internal.e mInstanceCreator = new com.bytedance.news.common.settings.internal.e() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public <T> T create(Class<T> clazz) {
            com.bytedance.hotfix.PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 21031);
            if (proxy.isSupported) {
                return (T) proxy.result;
            }
            if (clazz == PluginInjectConfigProvider.class) {
                return (T) new PluginInjectConfigProvider();
            }
            if (clazz == PluginInjectConfigType.class) {
                return (T) new PluginInjectConfigType();
            }
            if (clazz == PluginSettingsBeanProvider.class) {
                return (T) new PluginSettingsBeanProvider();
            }
            if (clazz == PluginSettingsType.class) {
                return (T) new PluginSettingsType();
            }
            return null;
        }
    };

    private com.bytedance.news.common.settings.api.i mStorage;
    private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;

    public PluginSlimSettings$$Impl(com.bytedance.news.common.settings.api.i storage) {
        this.mStorage = storage;
        this.mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.internal.b_2.getContext());
        // May be null when the service is absent; every use below checks for null first.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public PluginInjectConfig getPerfSwitchConfigBean() {
        com.bytedance.hotfix.PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21033);
        if (proxy.isSupported) {
            return (PluginInjectConfig) proxy.result;
        }
        mExposedManager.a("perf_switch_config");
        PluginInjectConfig settingsValue = null;
        // Because the map holds no nulls, a present key with a null get means another thread
        // removed the entry in between, for example updateSettings after a refresh. In that case
        // the default provider value is returned, not cached, and the case is reported.
        if (mCachedSettings.containsKey("perf_switch_config")) {
            settingsValue = (PluginInjectConfig) mCachedSettings.get("perf_switch_config");
            if (settingsValue == null) {
                settingsValue = com.bytedance.news.common.settings.internal.d.a(PluginInjectConfigProvider.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null perf_switch_config");
                }
            }
        } else {
            // A stored string goes through the type class. Without storage, or when mStorage.d is
            // false for the key, the provider class supplies the value instead.
            if (this.mStorage != null && this.mStorage.d("perf_switch_config")) {
                String value = this.mStorage.a("perf_switch_config");
                settingsValue = com.bytedance.news.common.settings.internal.d.a(PluginInjectConfigType.class, mInstanceCreator).a(value);
            } else {
                settingsValue  = com.bytedance.news.common.settings.internal.d.a(PluginInjectConfigProvider.class, mInstanceCreator).a();
            }
            // The guard is needed because ConcurrentHashMap.put throws on null; a null build is
            // simply rebuilt on every call.
            if (settingsValue != null) {
                mCachedSettings.put("perf_switch_config", settingsValue);
            }
        }
        return settingsValue;
    }

    @Override
    public DynamicPluginSettings getDynamicPluginSettings() {
        com.bytedance.hotfix.PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21034);
        if (proxy.isSupported) {
            return (DynamicPluginSettings) proxy.result;
        }
        mExposedManager.a("plugin_config");
        DynamicPluginSettings settingsValue = null;
        // Same cache, storage and default order as getPerfSwitchConfigBean, using plugin_config,
        // PluginSettingsType and PluginSettingsBeanProvider.
        if (mCachedSettings.containsKey("plugin_config")) {
            settingsValue = (DynamicPluginSettings) mCachedSettings.get("plugin_config");
            if (settingsValue == null) {
                settingsValue = com.bytedance.news.common.settings.internal.d.a(PluginSettingsBeanProvider.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null plugin_config");
                }
            }
        } else {
            if (this.mStorage != null && this.mStorage.d("plugin_config")) {
                String value = this.mStorage.a("plugin_config");
                settingsValue = com.bytedance.news.common.settings.internal.d.a(PluginSettingsType.class, mInstanceCreator).a(value);
            } else {
                settingsValue  = com.bytedance.news.common.settings.internal.d.a(PluginSettingsBeanProvider.class, mInstanceCreator).a();
            }
            if (settingsValue != null) {
                mCachedSettings.put("plugin_config", settingsValue);
            }
        }
        return settingsValue;
    }

    @Override
    public void updateSettings(com.bytedance.news.common.settings.api.e newRequestSettings) {
        if (PatchProxy.proxy(new Object[]{newRequestSettings}, this, changeQuickRedirect, false, 21032).isSupported) {
            return;
        }

        final com.bytedance.news.common.settings.internal.i sp = com.bytedance.news.common.settings.internal.i.a(com.bytedance.news.common.settings.internal.b_2.getContext());

        // With no settings passed in, a fetch through g.a("") may happen. Whether it does depends
        // on whether sp.c for this class's key matches VERSION, and on mExposedManager.c.
        if(newRequestSettings == null) {
            if(VERSION != sp.c("is_story_setting_com.bd.ad.v.game.center.func.pluginslim.settings.PluginSlimSettings")) {
                newRequestSettings = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                try {
                    // When mExposedManager.c is true, VERSION is recorded only if the fetch
                    // returned settings, so a failed fetch is tried again on the next call;
                    // otherwise VERSION is recorded regardless.
                    if(mExposedManager.c()) {
                        if(newRequestSettings != null) {
                            sp.a("is_story_setting_com.bd.ad.v.game.center.func.pluginslim.settings.PluginSlimSettings", VERSION);
                        }
                    } else {
                        sp.a("is_story_setting_com.bd.ad.v.game.center.func.pluginslim.settings.PluginSlimSettings", VERSION);
                    }
                } catch (Throwable t) {
                    // If mExposedManager.c throws, VERSION is still recorded when settings were
                    // fetched, and the error is reported.
                    if(newRequestSettings != null) {
                        sp.a("is_story_setting_com.bd.ad.v.game.center.func.pluginslim.settings.PluginSlimSettings", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // With a matching VERSION, a true sp.c with an empty default forces a fetch.
                // Otherwise the fetch also needs mExposedManager.c true and sp.e false, and sp.d
                // on the key follows it.
                if(sp.c("is_story_setting_com.bd.ad.v.game.center.func.pluginslim.settings.PluginSlimSettings", "")) {
                    newRequestSettings = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                } else {
                    try {
                        if(newRequestSettings == null && mExposedManager.c() &&
                                !sp.e("is_story_setting_com.bd.ad.v.game.center.func.pluginslim.settings.PluginSlimSettings")) {
                            newRequestSettings = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                            sp.d("is_story_setting_com.bd.ad.v.game.center.func.pluginslim.settings.PluginSlimSettings");
                        }
                    } catch (Throwable t) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Nothing is written unless there are both settings and storage. Each key present in the
        // data replaces its stored string and drops its cache entry so the getters rebuild from
        // it. Absent keys keep their stored and cached values.
        if (newRequestSettings != null && this.mStorage != null) {
            final JSONObject dataJson = newRequestSettings.a();
            if (dataJson !=null) {
                if(dataJson.has("perf_switch_config")) {
                    this.mStorage.a("perf_switch_config", dataJson.optString("perf_switch_config"));
                    mCachedSettings.remove("perf_switch_config");
                }
                if(dataJson.has("plugin_config")) {
                    this.mStorage.a("plugin_config", dataJson.optString("plugin_config"));
                    mCachedSettings.remove("plugin_config");
                }
            }
            // Runs after the key writes, and also when the data JSON is null; sp.b then records
            // newRequestSettings.c under the class key.
            this.mStorage.a();
            sp.b("is_story_setting_com.bd.ad.v.game.center.func.pluginslim.settings.PluginSlimSettings", newRequestSettings.c());
        }
    }

}
