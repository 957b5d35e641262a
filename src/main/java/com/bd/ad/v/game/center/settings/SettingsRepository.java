package com.bd.ad.v.game.center.settings;

import android.text.TextUtils;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.util.VCommonParams;
import com.bd.ad.v.game.center.mine.bean.SettingModel;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's own server settings ("settings" endpoint): fetches them with the saved list of
 * installed apps (lal) and the first installed version, and hands them to AppSettingsStore. Also
 * keeps the versions of the ad game config seen on this device.
 */
public class SettingsRepository {
    private static final String TAG = "SettingsRepository";
    private static final String KEY_LAL = "settings_lal_list";
    private static final String KEY_FIRST_VERSION = "first_install_version_code";
    private static final String KEY_AD_GAME_VERSIONS = "ad_game_version_set";

    private static volatile String firstInstallVersionCode;

    /** Result of a settings request. */
    public interface SettingsCallback {
        void onSuccess(SettingModel model);

        void onError(Throwable e);
    }

    /** Fetches the settings; a null lal sends the saved one. */
    public static void fetch(String lal, SettingsCallback callback) {
        String sentLal = lal != null ? lal : AppSettingsStore.getDefault().getString(KEY_LAL, null);
        VHttpUtils.create(API.class)
                .getSetting(TextUtils.isEmpty(sentLal) ? null : sentLal, getFirstInstallVersionCodeByCacheFirst())
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(model -> {
                    AppSettingsStore.getDefault().setSettings(model);
                    if (callback != null) {
                        callback.onSuccess(model);
                    }
                }, e -> {
                    VLog.e(TAG, "settings request failed: " + e);
                    if (callback != null) {
                        callback.onError(e);
                    }
                });
    }

    public static void requestSettings(String lal, SettingsCallback callback) {
        fetch(lal, callback);
    }

    /** Saves the encoded list of installed apps and fetches the settings that depend on it. */
    public static void updateLalList(String lal, SettingsCallback callback) {
        AppSettingsStore.getDefault().putString(KEY_LAL, lal);
        fetch(lal, callback);
    }

    /** The search words come with the settings. */
    public static void updateSearchConfig(String lal, SettingsCallback callback) {
        fetch(lal, callback);
    }

    /** The version code the app had when first installed, saved on the first call. */
    public static String getFirstInstallVersionCodeByCacheFirst() {
        String cached = firstInstallVersionCode;
        if (cached != null) {
            return cached;
        }
        AppSettingsStore store = AppSettingsStore.getDefault();
        String saved = store.getString(KEY_FIRST_VERSION, "");
        if (TextUtils.isEmpty(saved)) {
            saved = String.valueOf(VCommonParams.getVersionCode());
            store.putString(KEY_FIRST_VERSION, saved);
        }
        firstInstallVersionCode = saved;
        return saved;
    }

    /** Adds an ad game config version to the versions seen on this device; 0 means none. */
    public static synchronized void recordAdGameVersion(int version) {
        if (version == 0) {
            return;
        }
        Set<String> versions = getVersionSet();
        if (versions.add(String.valueOf(version))) {
            AppSettingsStore.getDefault().putString(KEY_AD_GAME_VERSIONS, TextUtils.join(",", versions));
        }
    }

    public static void saveAdGameVersion(int version) {
        recordAdGameVersion(version);
    }

    public static synchronized Set<String> getVersionSet() {
        Set<String> versions = new HashSet<>();
        String saved = AppSettingsStore.getDefault().getString(KEY_AD_GAME_VERSIONS, "");
        if (!TextUtils.isEmpty(saved)) {
            for (String version : saved.split(",")) {
                versions.add(version);
            }
        }
        return versions;
    }
}
