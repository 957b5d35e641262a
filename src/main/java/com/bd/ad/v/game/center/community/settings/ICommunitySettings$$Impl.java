/*
 * Serves the community sort-type setting as a CommunityABTestBean and takes in new settings data
 * for it. getCommunitySettings looks in mCachedSettings first, then decodes a string read from
 * mStorage, and otherwise uses the provider default, caching any non-null result under
 * "community_sort_type". When updateSettings gets no data, it may fetch some through g, depending
 * on a stored number checked against VERSION and on further checks. It then writes the
 * "community_sort_type" string into mStorage and drops the cached bean, so the next read decodes
 * the new value.
 */
package com.bd.ad.v.game.center.community.settings;

import com.bd.ad.v.game.center.community.model.CommunityABTestBean;
import com.bd.ad.v.game.center.community.model.CommunityAbTestProvider;
import com.bd.ad.v.game.center.community.model.CommunityAbTestSettings;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.api.b.a_2;
import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.b_2;
import com.bytedance.news.common.settings.internal.d;
import com.bytedance.news.common.settings.internal.e;
import com.bytedance.news.common.settings.internal.g;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ICommunitySettings$$Impl implements ICommunitySettings {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final Gson GSON;
    private final ConcurrentHashMap<String, Object> mStickySettings;
    private final ConcurrentHashMap<String, Object> mTransientSettings;
    /**
     * Keyed by setting name, it holds decoded beans so repeated reads skip decoding;
     * updateSettings removes the entry when a new sort-type string is stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;
    private a_2 mExposedManager;
    private IEnsure iEnsure;
    /**
     * In updateSettings the number from localSettings.c(key) is checked against this; a mismatch
     * takes the branch that fetches data and calls localSettings.a(key, VERSION).
     */
    private static final int VERSION = -1660403611;
    private i mStorage;
    private final e mInstanceCreator;

    static {
        GSON = new Gson();
    }

    public ICommunitySettings$$Impl(i storage) {
        mStickySettings = new ConcurrentHashMap();
        mTransientSettings = new ConcurrentHashMap();
        mCachedSettings = new ConcurrentHashMap();
        // Passed with a class to d.a in getCommunitySettings; it returns a fresh instance for the
        // two classes used there and null for any other class.
        mInstanceCreator = new e() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public <T> T create(Class<T> cls) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 12776);
                if (proxy.isSupported) {
                    return (T) proxy.result;
                }
                if (cls == CommunityAbTestProvider.class) {
                    return (T) new CommunityAbTestProvider();
                }
                if (cls == CommunityAbTestSettings.class) {
                    return (T) new CommunityAbTestSettings();
                }
                return null;
            }
        };

        mStorage = storage;
        mExposedManager = a_2.a(b_2.getContext());
        // Every use of iEnsure is null-checked, so reporting is skipped if this lookup yields
        // null.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public CommunityABTestBean getCommunitySettings() {
        CommunityABTestBean settingValue;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12778);
        if (proxy.isSupported) {
            return (CommunityABTestBean) proxy.result;
        }
        final String debugID = "community_sort_type";
        // Called on every read, before the cache lookup, including cache hits.
        mExposedManager.a(debugID);

        // ConcurrentHashMap cannot hold null values, so get returns null here only if
        // updateSettings removed the entry between these two calls; that case is reported and
        // answered with the provider default, which is not cached.
        if (mCachedSettings.containsKey(debugID)) {
            settingValue = (CommunityABTestBean) mCachedSettings.get(debugID);
            if (settingValue == null) {
                settingValue = d.a(CommunityAbTestProvider.class, mInstanceCreator).getDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null " + debugID);
                }
            }
        } else {
            // Reached only on a cache miss; the string from mStorage.a is decoded by the
            // CommunityAbTestSettings instance, and without storage or a passing d check the
            // CommunityAbTestProvider default is used.
            if (mStorage != null && mStorage.d(debugID)) {
                final String stickyString = mStorage.a(debugID);
                settingValue = d.a(CommunityAbTestSettings.class, mInstanceCreator).decode(stickyString);
            } else {
                settingValue = d.a(CommunityAbTestProvider.class, mInstanceCreator).getDefault();
            }
            // A null result is not cached, so the next read tries storage again.
            if (settingValue != null) {
                mCachedSettings.put(debugID, settingValue);
            }
        }
        return settingValue;
    }

    @Override
    public void updateSettings(com.bytedance.news.common.settings.api.e settingsData) {
        if (PatchProxy.proxy(new Object[]{settingsData}, this, changeQuickRedirect, false, 12777).isSupported) {
            return;
        }
        // Data is looked for elsewhere only when settingsData is null, and the branch is chosen
        // first by the VERSION check and then by localSettings.c(key, "").
        com.bytedance.news.common.settings.internal.i localSettings = com.bytedance.news.common.settings.internal.i.a(b_2.getContext());
        String key = "community_settings_com.bd.ad.v.game.center.community.settings.ICommunitySettings";
        if (settingsData == null) {
            if (VERSION != localSettings.c(key)) {
                settingsData = g.a(b_2.getContext()).a("");
                try {
                    // On mismatch, localSettings.a(key, VERSION) runs unless mExposedManager.c()
                    // is true and the fetch gave null; if c() throws, it runs only when data was
                    // fetched, and the error is reported.
                    if (mExposedManager.c()) {
                        if (null != settingsData) {
                            localSettings.a(key, VERSION);
                        }
                    } else {
                        localSettings.a(key, VERSION);
                    }
                } catch (Throwable t) {
                    if (null != settingsData) {
                        localSettings.a(key, VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (localSettings.c(key, "")) {
                settingsData = g.a(b_2.getContext()).a("");
            } else {
                try {
                    // The fetch here needs mExposedManager.c() true and localSettings.e(key)
                    // false, and is followed by localSettings.d(key); a throw is reported and
                    // leaves settingsData null.
                    if (null == settingsData && mExposedManager.c() && !localSettings.e(key)) {
                        settingsData = g.a(b_2.getContext()).a("");
                        localSettings.d(key);
                    }
                } catch (Throwable t) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // Both data and storage are needed. The cached bean is removed only when the JSON has the
        // key, so the next getCommunitySettings decodes the new string. Example:
        // {"community_sort_type":"hot_thread"} stores "hot_thread" and clears the cache.
        if (settingsData != null && mStorage != null) {
            JSONObject json = settingsData.a();
            if (json != null && json.has("community_sort_type")) {
                mStorage.a("community_sort_type", json.optString("community_sort_type"));
                mCachedSettings.remove("community_sort_type");
            }
            // These two calls run whenever data and storage exist, even when the JSON lacked the
            // sort-type key.
            mStorage.a();
            localSettings.b(key, settingsData.c());
        } else if (null != settingsData) {
            i storage = mStorage;
        }
    }
}
