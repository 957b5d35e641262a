/*
 * Resolves the "fps_monitor_enable" setting and refreshes it from incoming settings data.
 * getFpsEnabled first tries the in-memory cache. On a miss it builds a JsonFpsSetting from the raw
 * string in mStorage, or a DefaultFpsSetting, and caches any non-null result. updateSettings
 * writes a new raw string to mStorage and evicts the cached entry, so the next getFpsEnabled
 * rebuilds from that string. When updateSettings receives null, it may first load data itself,
 * depending on a stored version marker and mExposedManager. Each method first asks the patch
 * proxy, whose result replaces the whole body when supported.
 */
package com.bd.ad.v.game.center.common.performance;

import com.bd.ad.v.game.center.settings.DefaultFpsSetting;
import com.bd.ad.v.game.center.settings.FpsSetting;
import com.bd.ad.v.game.center.settings.JsonFpsSetting;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.b_2;
import com.bytedance.news.common.settings.internal.d;
import com.bytedance.news.common.settings.internal.e;
import com.bytedance.news.common.settings.internal.g;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IApmSettings$$Impl implements IApmSettings {

    /**
     * Compared with the number spStorage holds under this interface's key; a mismatch makes
     * updateSettings load settings data itself and then store this value.
     */
    private static final int VERSION = -788275682;

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Built FpsSetting objects by key; updateSettings removes an entry whenever a new raw value
     * for that key is written.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private IEnsure iEnsure;

    private i mStorage;

    private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;

    public IApmSettings$$Impl(i storage) {
        mStorage = storage;
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2
                .a(b_2.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }


    @Override
    public FpsSetting getFpsEnabled() {
        // A supported proxy result replaces the method entirely, so no caching or storage access
        // happens in that case.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10612);
        if (proxy.isSupported) {
            return (FpsSetting) proxy.result;
        }
        mExposedManager.a("fps_monitor_enable");
        FpsSetting value;
        // ConcurrentHashMap holds no null values, so get can only return null here if
        // updateSettings removed the entry between containsKey and get; that case falls back to a
        // default and is reported rather than cached.
        if (mCachedSettings.containsKey("fps_monitor_enable")) {
            value = (FpsSetting) mCachedSettings.get("fps_monitor_enable");
            if (value == null) {
                value = d.a(DefaultFpsSetting.class, mInstanceCreator)
                        .a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null fps_monitor_enable");
                }
            }
        } else {
            // Only a true answer from mStorage for the key leads to a JSON-based setting built
            // from the stored string; otherwise the default class is used.
            if (mStorage != null && mStorage.d("fps_monitor_enable")) {
                String rawStr = mStorage.a("fps_monitor_enable");
                value = d.a(JsonFpsSetting.class, mInstanceCreator)
                        .a(rawStr);
            } else {
                value = d.a(DefaultFpsSetting.class, mInstanceCreator)
                        .a();
            }
            // ConcurrentHashMap.put throws on null, and mInstanceCreator returns null for unknown
            // types, so only non-null results are cached; a null result is rebuilt on every call.
            if (value != null) {
                mCachedSettings.put("fps_monitor_enable", value);
            }
        }

        return value;
    }

    /**
     * Maps exactly two classes to fresh instances, DefaultFpsSetting and JsonFpsSetting, and
     * returns null for any other type. Field initializers run before the constructor body, so this
     * is ready before any method can use it despite its position.
     */
    private final e mInstanceCreator = new e() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SuppressWarnings("unchecked")
        @Override
        public <T> T create(Class<T> type) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 10610);
            if (proxy.isSupported) {
                return (T) proxy.result;
            }
            if (type == DefaultFpsSetting.class) {
                return (T) new DefaultFpsSetting();
            } else if (type == JsonFpsSetting.class) {
                return (T) new JsonFpsSetting();
            }
            return null;
        }
    };

    @Override
    public void updateSettings(com.bytedance.news.common.settings.api.e settingsData) {
        if (PatchProxy.proxy(new Object[]{settingsData}, this, changeQuickRedirect, false, 10611).isSupported) {
            return;
        }

        com.bytedance.news.common.settings.internal.i spStorage = com.bytedance.news.common.settings.internal.i.a(b_2.getContext());
        if (settingsData == null) {
            //记录的版本号与当前版本号不同
            if (VERSION != spStorage.c("is_story_setting_com.bd.ad.v.game.center.common.performance.IApmSettings")) {
                settingsData = g.a(b_2.getContext()).a("");
                try {
                    if (mExposedManager.c()) {
                        if (settingsData != null) {
                            spStorage.a("is_story_setting_com.bd.ad.v.game.center.common.performance.IApmSettings",
                                    VERSION);
                        }
                    } else {
                        spStorage.a("is_story_setting_com.bd.ad.v.game.center.common.performance.IApmSettings",
                                VERSION);
                    }
                } catch (Throwable throwable) {
                    // If mExposedManager.c() throws, data already loaded is kept and the version
                    // is still recorded only when that data exists, so a failed load is retried on
                    // a later call.
                    if (settingsData != null) {
                        spStorage.a("is_story_setting_com.bd.ad.v.game.center.common.performance.IApmSettings",
                                VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                //版本号相同
                if (spStorage.c("is_story_setting_com.bd.ad.v.game.center.common.performance.IApmSettings", "")) {
                    settingsData = g.a(b_2.getContext()).a("");
                } else {
                    try {
                        // settingsData is always null at this point because this branch is only
                        // reached when the caller passed null.
                        if (settingsData == null && mExposedManager.c()) {
                            if (!spStorage.e("is_story_setting_com.bd.ad.v.game.center.common.performance" +
                                    ".IApmSettings")) {
                                settingsData = g.a(b_2.getContext())
                                        .a("");
                                spStorage.d("is_story_setting_com.bd.ad.v.game.center.common.performance.IApmSettings");
                            }
                        }
                    } catch (Throwable throwable) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        // Without mStorage nothing is written, even when data was loaded; neither the cache nor
        // the version record changes.
        if (settingsData != null && mStorage != null) {
            JSONObject jsonObject = settingsData.a();
            // optString stores the value's string form, so a nested object such as
            // {"fps_monitor_enable":{"x":1}} is saved as the text {"x":1}. If the key is absent,
            // the cached value stays valid.
            if (jsonObject != null && jsonObject.has("fps_monitor_enable")) {
                mStorage.a("fps_monitor_enable", jsonObject.optString("fps_monitor_enable"));
                mCachedSettings.remove("fps_monitor_enable");
            }

            // Runs after the key has been written and before spStorage.b records settingsData.c(),
            // and it runs even when the JSON lacked the key.
            mStorage.a();
            spStorage.b("is_story_setting_com.bd.ad.v.game.center.common.performance.IApmSettings", settingsData.c());
        } else if (settingsData != null) {
        }
    }
}
