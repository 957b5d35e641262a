/*
 * Implements OptimizeSettings by reading two keys, launch_opt_for_low_device and
 * device_or_user_info, from the injected storage, and by writing them back when updateSettings
 * receives new data. The device/user getter keeps decoded beans in mCachedSettings. updateSettings
 * evicts that entry whenever it stores a fresh device_or_user_info string, so the next read
 * decodes again. When updateSettings gets null, it consults settings metadata keyed by this
 * interface's full name and may load locally held data instead. Each public method first lets a
 * patch redirect answer and runs its own body only when none does.
 */
package com.bd.ad.game.center.common.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class OptimizeSettings$$Impl implements OptimizeSettings {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int VERSION = -451083252;
    private static final Gson GSON = new Gson();

    /**
     * Looked up once in the constructor. Every use checks it for null before reporting an
     * unexpected state.
     */
    private final IEnsure iEnsure;
    private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Decoded values by settings key. Only device_or_user_info is ever put here, and only when its
     * value is non-null.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * Passed together with a class to the instance lookups in the getter. It builds only the
     * provider and the decoder, and returns null for any other class.
     */
    private final com.bytedance.news.common.settings.internal.e mInstanceCreator = new com.bytedance.news.common.settings.internal.e() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public <T> T create(Class<T> cls) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 10748);
            if (!proxy.isSupported) {
                if (cls == DeviceAndUserInfoProvider.class) {
                    return (T) new DeviceAndUserInfoProvider();
                }
                if (cls == DeviceAndUserInfoDecoder.class) {
                    return (T) new DeviceAndUserInfoDecoder();
                }
                return null;
            }
            return (T) proxy.result;
        }
    };
    /**
     * May be null. Reads then fall back to defaults, and updateSettings writes nothing.
     */
    private com.bytedance.news.common.settings.api.i mStorage;

    public OptimizeSettings$$Impl(com.bytedance.news.common.settings.api.i storage) {
        this.mStorage = storage;
        this.mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.internal.b_2.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public boolean isLaunchOpt() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10750);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        this.mExposedManager.a("launch_opt_for_low_device");
        // Yields true when there is no storage or its d check fails for the key, and otherwise
        // returns storage's c value. With nothing stored, the flag therefore defaults to true.
        return this.mStorage == null || !this.mStorage.d("launch_opt_for_low_device") || this.mStorage.c("launch_opt_for_low_device");
    }

    @Override
    public DeviceAndUserInfoBean getDeviceAndUserInfoFromSettings() {
        DeviceAndUserInfoBean info;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10751);
        if (proxy.isSupported) {
            return (DeviceAndUserInfoBean) proxy.result;
        }
        this.mExposedManager.a("device_or_user_info");
        // ConcurrentHashMap cannot hold null values, so a null here means another thread, such as
        // updateSettings, removed the entry between containsKey and get. The provider default is
        // then returned and the anomaly reported, without re-caching.
        if (this.mCachedSettings.containsKey("device_or_user_info")) {
            info = (DeviceAndUserInfoBean) this.mCachedSettings.get("device_or_user_info");
            if (info == null) {
                info = com.bytedance.news.common.settings.internal.d.a(DeviceAndUserInfoProvider.class, this.mInstanceCreator).getDeviceAndUserInfo();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null device_or_user_info");
                }
            }
        } else {
            // Without storage, or when its d check fails for the key, the provider supplies a
            // default. Otherwise the stored string is decoded.
            if (this.mStorage == null || !this.mStorage.d("device_or_user_info")) {
                info = com.bytedance.news.common.settings.internal.d.a(DeviceAndUserInfoProvider.class, this.mInstanceCreator).getDeviceAndUserInfo();
            } else {
                info = com.bytedance.news.common.settings.internal.d.a(DeviceAndUserInfoDecoder.class, this.mInstanceCreator).decode(this.mStorage.a("device_or_user_info"));
            }
            // Null results are not cached, so the next call retries the lookup.
            if (info != null) {
                this.mCachedSettings.put("device_or_user_info", info);
            }
        }
        return info;
    }

    @Override
    public void updateSettings(com.bytedance.news.common.settings.api.e data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10749);
        if (!proxy.isSupported) {
            com.bytedance.news.common.settings.internal.i settingsMeta = com.bytedance.news.common.settings.internal.i.a(com.bytedance.news.common.settings.internal.b_2.getContext());
            // Only a null argument triggers the metadata checks. Non-null data goes straight to
            // storing.
            if (data == null) {
                // Recorded version matches: local data is loaded either when the metadata's
                // two-argument c check passes, or when the exposed manager's c is true and the
                // metadata's e check is false. In that second case the metadata's d is then called
                // for the key.
                if (-451083252 == settingsMeta.c("optimize_settings_com.bd.ad.v.game.center.common.settings.OptimizeSettings")) {
                    if (settingsMeta.c("optimize_settings_com.bd.ad.v.game.center.common.settings.OptimizeSettings", "")) {
                        data = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                    } else {
                        try {
                            if (data == null && this.mExposedManager.c() && !settingsMeta.e("optimize_settings_com.bd.ad.v.game.center.common.settings.OptimizeSettings")) {
                                data = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                                settingsMeta.d("optimize_settings_com.bd.ad.v.game.center.common.settings.OptimizeSettings");
                            }
                        } catch (Throwable t) {
                            if (this.iEnsure != null) {
                                this.iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                            }
                        }
                    }
                } else {
                    // stored version differs: reload the local settings and record the current version
                    data = com.bytedance.news.common.settings.internal.g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("");
                    try {
                        // If the exposed manager's c is true, the version is recorded only when
                        // local data loaded. Otherwise it is recorded regardless. After an
                        // exception it is still recorded if data loaded.
                        if (this.mExposedManager.c()) {
                            if (data != null) {
                                settingsMeta.a("optimize_settings_com.bd.ad.v.game.center.common.settings.OptimizeSettings", -451083252);
                            }
                        } else {
                            settingsMeta.a("optimize_settings_com.bd.ad.v.game.center.common.settings.OptimizeSettings", -451083252);
                        }
                    } catch (Throwable t2) {
                        if (data != null) {
                            settingsMeta.a("optimize_settings_com.bd.ad.v.game.center.common.settings.OptimizeSettings", -451083252);
                        }
                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(t2, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
            // Storing needs both data and storage.
            if (data == null || this.mStorage == null) {
                if (data != null) {
                }
            } else {
                JSONObject appSettings = data.a();
                if (appSettings != null) {
                    // Only keys present in the JSON are written, so absent keys keep their stored
                    // values.
                    if (appSettings.has("launch_opt_for_low_device")) {
                        this.mStorage.a("launch_opt_for_low_device", com.bytedance.news.common.settings.internal.f.a(appSettings, "launch_opt_for_low_device"));
                    }
                    if (appSettings.has("device_or_user_info")) {
                        // The raw string is stored and the cached bean dropped, so the next getter
                        // call decodes the new value.
                        this.mStorage.a("device_or_user_info", appSettings.optString("device_or_user_info"));
                        this.mCachedSettings.remove("device_or_user_info");
                    }
                }
                // Runs even when appSettings is null. The metadata's b call then receives data's c
                // value for this settings key.
                this.mStorage.a();
                settingsMeta.b("optimize_settings_com.bd.ad.v.game.center.common.settings.OptimizeSettings", data.c());
            }
        }
    }
}
