/*
 * Serves the addon type setting and refreshes it from incoming settings. getAddonType returns the
 * integer mStorage.b gives for dynamic_addon_config, or -1 when there is no storage or mStorage.d
 * does not report the key. updateSettings, when passed null, uses a recorded version number and
 * several checks to decide whether to obtain settings itself. Once it has settings, it copies the
 * dynamic_addon_config value from their JSON into mStorage and passes settings.c() to
 * sharedPreferences.b under the class key.
 */
package com.bd.ad.v.game.center.addon;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class AddonSettings$$Impl implements AddonSettings {

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Compared with the int sharedPreferences.c returns for the class key; a mismatch makes a null
     * updateSettings call obtain settings from g.a(context).a("").
     */
    private static final int VERSION = 918371873;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final com.bytedance.news.common.settings.internal.e mInstanceCreator = new com.bytedance.news.common.settings.internal.e() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    private com.bytedance.news.common.settings.api.i mStorage;
    private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;
    private IEnsure iEnsure;

    /**
     * iEnsure is looked up once here and may be null; both error paths check for that before using
     * it.
     */
    public AddonSettings$$Impl(com.bytedance.news.common.settings.api.i storage) {
        mStorage = storage;
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.internal.b_2.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }


    @Override
    public int getAddonType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5906);
        if (proxy.isSupported) return (int) proxy.result;

        // mExposedManager.a is called with the key on every read, before the storage check, even
        // when -1 ends up returned.
        mExposedManager.a("dynamic_addon_config");

        // -1 means no value: it is returned when mStorage is null or mStorage.d reports false for
        // the key.
        if (mStorage != null && mStorage.d("dynamic_addon_config")) {
            return mStorage.b("dynamic_addon_config");
        } else {
            return -1;
        }
    }


    @Override
    public void updateSettings(com.bytedance.news.common.settings.api.e settings) {
        if (PatchProxy.proxy(new Object[]{settings}, this, changeQuickRedirect, false, 5907).isSupported)
            return;

        com.bytedance.news.common.settings.internal.i sharedPreferences = com.bytedance.news.common.settings.internal.i.a(com.bytedance.news.common.settings.internal.b_2.getContext());
        // A non-null argument skips all of this and goes straight to the copy step below.
        if (settings == null) {
            // The int sharedPreferences.c returns for the class key is compared with VERSION.
            if (VERSION != sharedPreferences.c("addon_config_com.bd.ad.v.game.center.addon.AddonSettings")) {
                // 记录的版本与当前版本不同，重新读取配置
                settings = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                try {
                    // When mExposedManager.c() is false, VERSION is passed to sharedPreferences.a
                    // even if nothing was obtained; when it is true, that happens only for
                    // non-null settings, so a null result leaves the version check failing on the
                    // next call.
                    if (!mExposedManager.c()) {
                        sharedPreferences.a("addon_config_com.bd.ad.v.game.center.addon.AddonSettings", VERSION);
                    } else {
                        if (null != settings) {
                            sharedPreferences.a("addon_config_com.bd.ad.v.game.center.addon.AddonSettings", VERSION);
                        }
                    }
                } catch (Throwable throwable) {
                    // If the check throws, VERSION is still written for non-null settings, and the
                    // throwable goes to iEnsure when that service was found.
                    if (null != settings) {
                        sharedPreferences.a("addon_config_com.bd.ad.v.game.center.addon.AddonSettings", VERSION);
                    }
                    if (null != iEnsure) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // With a matching version, settings are obtained here only when
                // sharedPreferences.c(key, "") returns true; otherwise the merge check below runs.
                if (sharedPreferences.c("addon_config_com.bd.ad.v.game.center.addon.AddonSettings", "")) {
                    settings = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                } else {
                    //检查是否需要merge
                    try {
                        // Settings are obtained only when mExposedManager.c() is true and
                        // sharedPreferences.e reports false for the class key; sharedPreferences.d
                        // is then called with that key.
                        if (null == settings && mExposedManager.c()
                                && !sharedPreferences.e("addon_config_com.bd.ad.v.game.center.addon.AddonSettings")) {
                            settings = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                            sharedPreferences.d("addon_config_com.bd.ad.v.game.center.addon.AddonSettings");
                        }
                    } catch (Throwable throwable) {
                        if (null != iEnsure) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }

                }


            }
        }

        // Nothing is copied unless both settings and mStorage exist. A JSON object without the key
        // skips the mStorage.a write, but mStorage.a() and the sharedPreferences.b call still run.
        if (settings != null && mStorage != null) {
            JSONObject json = settings.a();
            if (json != null && json.has("dynamic_addon_config")) {

                // optInt yields 0 when the value cannot be read as a number, so a non-numeric
                // entry is written as 0.
                int value = json.optInt("dynamic_addon_config");
                mStorage.a("dynamic_addon_config", value);

            }
            mStorage.a();
            sharedPreferences.b("addon_config_com.bd.ad.v.game.center.addon.AddonSettings", settings.c());
        } else if (settings != null) {
            ;
        }

    }


}
