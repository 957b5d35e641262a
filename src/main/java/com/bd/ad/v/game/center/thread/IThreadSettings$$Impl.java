/*
 * Serves the thread_opt_v3_config setting as a ThreadOptConfig and takes in new settings payloads
 * for it. The getter checks the in-memory mCachedSettings first. On a miss it builds a config from
 * the string mStorage holds for the key, using the ThreadOptConfigParser instance, or falls back
 * to a ThreadOptConfigDefault instance; mInstanceCreator supplies both. updateSettings works with
 * a payload it is given, or fetches one itself when passed null. It hands the key's string to
 * mStorage and evicts the cached entry, so the next getter call rebuilds from the new string. Both
 * public methods and the instance creator first consult PatchProxy and return its result instead
 * when it reports isSupported.
 */
package com.bd.ad.v.game.center.thread;

import com.bd.ad.v.game.center.base.thread.v3.ThreadOptConfig;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.api.i;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IThreadSettings$$Impl implements IThreadSettings {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final Gson GSON = new Gson();

    private static final int VERSION = -2091825341;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    /**
     * Factory for the two helper classes the getter needs; any other class yields null.
     */
    private final com.bytedance.news.common.settings.internal.e mInstanceCreator = new com.bytedance.news.common.settings.internal.e() {

        public static ChangeQuickRedirect quickRedirect;

        @Override
        public <T> T create(Class<T> tClass) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tClass}, this, quickRedirect, false, 30024);
            if (proxy.isSupported) {
                return (T) proxy.result;
            }
            if (tClass == ThreadOptConfigDefault.class) {
                return (T) new ThreadOptConfigDefault();
            } else if (tClass == ThreadOptConfigParser.class) {
                return (T) new ThreadOptConfigParser();
            } else {
                return null;
            }
        }
    };

    private i mStorage;

    private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;
    private IEnsure iEnsure;

    /**
     * mStorage may be null; the getter then always ends up with the default config, and
     * updateSettings skips every write to it.
     */
    public IThreadSettings$$Impl(i storage) {
        mStorage = storage;
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.internal.b_2.getContext());
        // Every use of iEnsure below is null-checked, so a missing service only drops the reports.
        iEnsure = (IEnsure) ServiceManager.getService(IEnsure.class);
    }

    @Override
    public ThreadOptConfig getThreadOptV3Config() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30026);
        if (proxy.isSupported) {
            return (ThreadOptConfig) proxy.result;
        }
        // The key is passed to mExposedManager on every read, whether or not the value is cached.
        mExposedManager.a("thread_opt_v3_config");
        ThreadOptConfig result;
        // ConcurrentHashMap holds no null values, so a null from get after containsKey succeeded
        // means the entry was removed between the two calls, as updateSettings does. That read
        // then uses the default and reports the race.
        if (mCachedSettings.containsKey("thread_opt_v3_config")) {
            result = ((ThreadOptConfig) mCachedSettings.get("thread_opt_v3_config"));
            if (result == null) {
                result = com.bytedance.news.common.settings.internal.d.a(ThreadOptConfigDefault.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null thread_opt_v3_config");
                }
            }
        } else {
            // Only reached on a cache miss; once a non-null result is cached, a new stored string
            // is used only after updateSettings evicts the entry.
            if (mStorage != null && mStorage.d("thread_opt_v3_config")) {
                String storedStringValue = mStorage.a("thread_opt_v3_config");
                result = com.bytedance.news.common.settings.internal.d.a(ThreadOptConfigParser.class, mInstanceCreator).a(storedStringValue);
            } else {
                result = com.bytedance.news.common.settings.internal.d.a(ThreadOptConfigDefault.class, mInstanceCreator).a();
            }
            // ConcurrentHashMap.put throws on a null value, so a null result is returned uncached
            // and the next call tries again.
            if (result != null) {
                mCachedSettings.put("thread_opt_v3_config", result);
            }
        }
        return result;
    }

    @Override
    public void updateSettings(com.bytedance.news.common.settings.api.e settings) {
        if (PatchProxy.proxy(new Object[]{settings}, this, changeQuickRedirect, false, 30025).isSupported) {
            return;
        }
        com.bytedance.news.common.settings.internal.i localSettingsStore =
                com.bytedance.news.common.settings.internal.i.a(com.bytedance.news.common.settings.internal.b_2.getContext());
        // A null payload is fetched here instead, along one of three branches chosen by
        // localSettingsStore's state for this key; a non-null payload goes straight to the
        // write-out below.
        if (settings == null) {
            // Runs when the int from localSettingsStore.c for this key differs from VERSION; after
            // the fetch, VERSION is passed back to localSettingsStore.a for the same key.
            if (VERSION != localSettingsStore.c("thread_opt_settings_com.bd.ad.v.game.center.thread.IThreadSettings")) {
                settings = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                try {
                    // When mExposedManager.c() is true, VERSION is recorded only if the fetch
                    // returned a payload; otherwise it is recorded whatever the fetch returned.
                    if (mExposedManager.c()) {
                        if (settings != null) {
                            localSettingsStore.a("thread_opt_settings_com.bd.ad.v.game.center.thread.IThreadSettings", VERSION);
                        }
                    } else {
                        localSettingsStore.a("thread_opt_settings_com.bd.ad.v.game.center.thread.IThreadSettings", VERSION);
                    }
                } catch (Throwable throwable) {
                    if (settings != null) {
                        localSettingsStore.a("thread_opt_settings_com.bd.ad.v.game.center.thread.IThreadSettings", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (localSettingsStore.c("thread_opt_settings_com.bd.ad.v.game.center.thread.IThreadSettings", "")) {
                settings = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
            } else {
                try {
                    // Fetches only when mExposedManager.c() is true and localSettingsStore.e
                    // returns false for the key, then calls localSettingsStore.d for it. Errors
                    // are reported and swallowed, which can leave settings null.
                    if (settings == null && mExposedManager.c()
                            && !localSettingsStore.e("thread_opt_settings_com.bd.ad.v.game.center.thread.IThreadSettings")) {
                        settings = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                        localSettingsStore.d("thread_opt_settings_com.bd.ad.v.game.center.thread.IThreadSettings");
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // With no payload or no mStorage nothing is written, so a fetch that returned null leaves
        // storage and cache as they were.
        if (settings != null && mStorage != null) {
            JSONObject root = settings.a();
            // Only a payload carrying the key replaces the stored string and evicts the cache. The
            // eviction follows the write, so the next getter call rebuilds from the new string
            // instead of returning the old object. optString yields the value's string form; a
            // nested object becomes its JSON text.
            if (root != null && root.has("thread_opt_v3_config")) {
                mStorage.a("thread_opt_v3_config", root.optString("thread_opt_v3_config"));
                mCachedSettings.remove("thread_opt_v3_config");
            }
            // Called even when the payload lacked the key.
            mStorage.a();
            localSettingsStore.b("thread_opt_settings_com.bd.ad.v.game.center.thread.IThreadSettings", settings.c());
        }
    }
}
