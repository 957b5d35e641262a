/*
 * Fetches the global ad config once a device id is known and hands each part to its holder: home
 * feed, classify, search, search suggestions, video tab, loading, game detail, launcher and
 * mission. registerDeviceIdListener is the entry point; the device-id callback requests
 * GlobalIaaADConfig through AdApi on RxJava io threads. On success only the first response is
 * applied, validIp, newDevice and hookAdEnabled are set, timing is reported, and waiting
 * OnAdConfigListener callbacks fire once and are cleared. On failure both flags reset, so a later
 * registerDeviceIdListener call can retry.
 */
package com.bd.ad.game.center.ad;

import android.os.SystemClock;

import com.bd.ad.core.log.AdLogger;
import com.bd.ad.core.report.AdRequestReporter;
import com.bd.ad.core.report.HomeAdInitReporter;
import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.ad.api.AdApi;
import com.bd.ad.v.game.center.ad.classify.ClassifyAdConfigManager;
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdConfig;
import com.bd.ad.v.game.center.ad.homead.v2.cache.HomeLauncherAdCache;
import com.bd.ad.v.game.center.ad.loading.LoadingAdConfig;
import com.bd.ad.v.game.center.ad.model.GlobalIaaADConfig;
import com.bd.ad.v.game.center.ad.search.SearchAdConfigHolder;
import com.bd.ad.v.game.center.ad.search_recommend.SearchSugAdSettings;
import com.bd.ad.v.game.center.ad.util.AdUtils;
import com.bd.ad.v.game.center.ad.videotab.VideoTabAdSettings;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.gamedetail2.ad.AdSettings;
import com.bd.ad.v.game.center.home.HomeRefreshManager;
import com.bd.ad.v.game.center.mission.config.MissionConfigHolder;
import com.bd.ad.v.game.center.settings.ad.AdHomeConfigBean;
import com.bytedance.news.common.settings.f;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 首页广告配置管理类
 */
public class HomeAdManager {
    private static final String tag = HomeAdManager.class.getSimpleName();
    /**
     * Set when registerDeviceIdListener gets past its check; only onFail resets it, so repeated
     * calls are ignored while a request is pending and after success.
     */
    private final AtomicBoolean requested = new AtomicBoolean(false);
    /**
     * Set by the first successful response; it stops a duplicate response from being applied again
     * and lets addCallback fire a new listener at once.
     */
    private final AtomicBoolean configLoaded = new AtomicBoolean(false);
    /**
     * Copy-on-write lets notifyCallbacks iterate on an io thread while addCallback adds from
     * another thread without ConcurrentModificationException.
     */
    private final List<OnAdConfigListener> callbacks = new CopyOnWriteArrayList<>();
    private boolean hookAdEnabled = false;
    /**
     * Starts true, so isValidIp passes before any config arrives; handleConfig sets it false when
     * the response has no data.
     */
    private boolean validIp = true;
    private boolean newDevice = false;

    public interface OnAdConfigListener {
        void onConfigReady();
    }

    private static class InstanceHolder {
        private static final HomeAdManager INSTANCE = new HomeAdManager();
    }

    public static HomeAdManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isConfigLoaded() {
        return configLoaded.get();
    }

    /**
     * True when overseas filtering is off; otherwise the IP must be valid. E.g. filter on and a
     * config marking the IP invalid gives false, unless the debug toggle is off.
     */
    public boolean isHomeAdAllowed() {
        if (!isFilterOverseas()) {
            return true;
        } else if (isValidIp()) {
            return true;
        }
        return false;
    }

    /**
     * Read once when the class loads, defaulting to true; when it is false, isValidIp always
     * returns true.
     */
    private static final boolean debugHomeAdToggle = AppSettingsStore.getDefault().getBoolean("debug_home_ad_m_first_toggle", true);

    public boolean isValidIp() {
        return !debugHomeAdToggle || validIp;
    }

    public boolean isNewDevice() {
        return newDevice;
    }

    /**
     * -1 means unknown, 1 means the filter is on, 0 means off. It stays -1 while the timeline
     * settings are null, so each call reads them again until they appear.
     */
    private static int overseasFilterState = -1;

    public boolean isFilterOverseas() {
        if (overseasFilterState == -1) {
            AdHomeConfigBean adHomeTimelineSettings = f.a(IAdPlatformSetting.class).getAdHomeTimelineSettings();
            if (adHomeTimelineSettings != null) {
                overseasFilterState = adHomeTimelineSettings.isFilterOverseas() ? 1 : 0;
            }
        }

        return overseasFilterState == 1;
    }

    public void registerDeviceIdListener() {
        // compareAndSet lets only the first caller through; e.g. two calls before any response
        // attach the listener once.
        if (!requested.compareAndSet(false, true)) {
            return;
        }
        // After a successful load no listener is attached again; requested stays true, so later
        // calls stop at the check above.
        if (configLoaded.get()) {
            return;
        }

        VDeviceHelper.getInstance().addDeviceIdListener(deviceIdListener);
    }

    private final DeviceIdListener deviceIdListener = new DeviceIdListener() {
        @Override
        public void onDeviceUpdate(String deviceId, String installId, boolean isNewDevice) {
            // Every device-id update starts a fetch; handleConfig removes this listener, and
            // configLoaded makes it ignore any duplicate response.
            fetchAdConfig();
            AdUtils.bindDid(deviceId);
        }
    };

    private void fetchAdConfig() {
        // Marks the start of loading with zero elapsed time; the final report carries the real
        // duration.
        HomeAdInitReporter.reportHomeAdInit("ad config", 0L);
        final long startTime = SystemClock.elapsedRealtime();
        VHttpUtils.create(AdApi.class).globalIaaADConfig()
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new BaseObserver<WrapperResponseModel<GlobalIaaADConfig>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<GlobalIaaADConfig> model) {
                        handleConfig(model);
                    }

                    public void handleConfig(WrapperResponseModel<GlobalIaaADConfig> model) {
                        // Removed before the guard, so even a late duplicate response detaches the
                        // listener.
                        VDeviceHelper.getInstance().removeDeviceIdListener(deviceIdListener);
                        if (!configLoaded.compareAndSet(false, true)) {
                            return;
                        }
                        GlobalIaaADConfig data = model.getData();
                        if (data == null) {
                            // With no data every holder gets null and the IP is treated as
                            // invalid; hookAdEnabled keeps its previous value.
                            HomeAdConfig.INSTANCE.updateConfig(null);

                            AdRequestReporter.reportShowControl("feed_ad", "timeline", "config == null");

                            SearchAdConfigHolder.INSTANCE.updateConfig(null);
                            SearchSugAdSettings.INSTANCE.setConfig(null);
                            VideoTabAdSettings.INSTANCE.applyConfig(null);

                            ClassifyAdConfigManager.INSTANCE.setConfig(null);

                            validIp = false;
                            newDevice = false;
                        } else {
                            HomeAdConfig.INSTANCE.updateConfig(data.getHomePageAdConfig());

                            // A home config that is present but has showAd false is reported as a
                            // show block set by the server.
                            if (data.getHomePageAdConfig() != null && !data.getHomePageAdConfig().getShowAd()) {
                                AdRequestReporter.reportShowControl("feed_ad", "timeline", "server config");
                            }
                            ClassifyAdConfigManager.INSTANCE.setConfig(data.getClassifyAd());

                            SearchAdConfigHolder.INSTANCE.updateConfig(data.getSearchAd());
                            SearchSugAdSettings.INSTANCE.setConfig(data.getSearchSugAd());
                            VideoTabAdSettings.INSTANCE.applyConfig(data.getVideoTabAd());

                            LoadingAdConfig.INSTANCE.applyConfig(data.getGameLoadingAd());

                            AdSettings.INSTANCE.applyConfig(data.getGameDetailAd());

                            // A null value counts as false for both flags.
                            validIp = model.getData().getValidIp() == Boolean.TRUE;
                            newDevice = model.getData().isNewDevice() == Boolean.TRUE;
                            HomeRefreshManager.INSTANCE.setNewDevice(newDevice);
                            // hookAdEnabled changes only when the hook config is present;
                            // otherwise the earlier value stays.
                            if (model.getData().getHookAdGame() != null) {
                                hookAdEnabled = model.getData().getHookAdGame().getEnableAdHook() == Boolean.TRUE;
                            }


                            // The launcher cache is updated only when that config exists and
                            // allows showing; otherwise the cache keeps its old content and an
                            // error is logged.
                            if (data.getHomeLauncherAdConfig() != null
                                    && data.getHomeLauncherAdConfig().getShowAd()) {
                                HomeLauncherAdCache.INSTANCE.upDateConfig(data.getHomeLauncherAdConfig());
                            } else {
                                AdLogger.error("launch", " iaa 接口下发，不支持展示 首页启动区广告");
                            }
                            MissionConfigHolder.INSTANCE.applyConfig(data);
                        }
                        // Reports one of three outcomes with milliseconds since the request began:
                        // disallow when home ads are off, illegal when enabled but the settings
                        // are invalid, success otherwise.
                        if (HomeAdConfig.INSTANCE.isHomeAdEnable()) {
                            if (HomeAdConfig.INSTANCE.isMAdSettingsIllegal()) {
                                HomeAdInitReporter.reportHomeAdInit("config illegal", SystemClock.elapsedRealtime() - startTime);
                            } else {
                                HomeAdInitReporter.reportHomeAdInit("config success", SystemClock.elapsedRealtime() - startTime);
                            }
                        } else {
                            HomeAdInitReporter.reportHomeAdInit("config disallow", SystemClock.elapsedRealtime() - startTime);
                        }
                        // Listeners run on the io thread and are then removed, so each fires once
                        // per applied config.
                        notifyCallbacks();
                        AdLogger.info("ad_core", "iaa config success callback");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        VDeviceHelper.getInstance().removeDeviceIdListener(deviceIdListener);
                        // Clearing both flags lets the next registerDeviceIdListener call attach
                        // the listener and request again.
                        requested.set(false);
                        configLoaded.set(false);
                        AdLogger.info("ad_core", "iaa config error callback");
                    }
                });
    }

    public void addCallback(OnAdConfigListener listener) {
        if (listener == null) {
            return;
        }
        // When config is already loaded the listener fires at once and is still added to the list,
        // which only notifyCallbacks clears.
        if (isConfigLoaded()) {
            listener.onConfigReady();
        }
        // contains compares with equals, so the same listener is not queued twice.
        if (!callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }

    private void notifyCallbacks() {
        for (OnAdConfigListener listener : callbacks) {
            listener.onConfigReady();
        }
        callbacks.clear();
    }

    public boolean isHookAdEnabled() {
        return hookAdEnabled;
    }
}
