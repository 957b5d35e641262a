/*
 * Loads the mediation setup for a set of custom ad networks and keeps per-slot ad configs in
 * memory. `init` starts two independent background requests. One fetches the list of networks,
 * initialises each one through a config adapter, and caches the list in shared preferences; the
 * cached list is used instead when the request fails or returns no list. The other fills
 * `adConfigMap`, which `getConfigByRit` reads and refills on a miss. Every method first lets
 * `PatchProxy` take over the call and returns its result when it does.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.mediation;

import android.content.Context;

import com.bd.ad.v.game.center.ad.api.AdAPI;
import com.bd.ad.v.game.center.ad.bean.config.AdConfig2;
import com.bd.ad.v.game.center.ad.bean.config.AdConfig3;
import com.bd.ad.v.game.center.ad.bean.config.AdConfigData;
import com.bd.ad.v.game.center.ad.bean.config.AdUnitInfo;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.ConfigAdapter;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MmyConfigManager {
    private static String TAG = "MmyAdConfig";

    /**
     * Request types sent to `reqMMYAdapterADConfig`: `init` uses `TYPE_MMY`, and a cache miss in
     * `getConfigByRit` uses `TYPE_RIT`.
     */
    private static int TYPE_MMY = 1;
    public static int TYPE_GAME = 2;
    private static int TYPE_RIT = 3;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Server-supplied timeout in milliseconds, kept between 2000 and 10000 once a response sets
     * it; 2000 until then.
     */
    private static int sTimeout = 2000;
    private static MmyConfigManager sMmyConfigManager;

    /**
     * Lazily creates the single instance, checking again inside the class lock so two racing
     * callers still get the same object.
     */
    public static MmyConfigManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4113);
        if (proxy.isSupported) {
            return (MmyConfigManager) proxy.result;
        }
        if (sMmyConfigManager == null) {
            synchronized (MmyConfigManager.class) {
                if (sMmyConfigManager == null) {
                    sMmyConfigManager = new MmyConfigManager();
                }
            }
        }
        return sMmyConfigManager;
    }

    /**
     * Ad configs keyed by `rit`; a later config for the same `rit` replaces the earlier one. Reads
     * and writes lock on this instance.
     */
    private final Map<Integer, AdConfig3> adConfigMap = new LinkedHashMap<>();

    private MmyConfigManager() {

    }

    /**
     * Returns at once; `callback` is told later whether the networks were initialised from the
     * server list (true) or from the cached list (true only if one could be read).
     */
    public void init(Context context, Map<String, Object> map, MmyCustomerConfig.Callback callback) {
        if (PatchProxy.proxy(new Object[]{context, map, callback}, this, changeQuickRedirect, false, 4107).isSupported) {
            return;
        }
        VLog.i(TAG, "init start...");
        VHttpUtils.create(AdAPI.class)
                .reqMMYAdapterInitConfig().subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<WrapperResponseModel<AdConfig2>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(WrapperResponseModel<AdConfig2> model) {
                        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4100).isSupported) {
                            return;
                        }
                        if (model.getData() != null && model.getData().getSys() != null) {
                            // The timeout is taken whenever `sys` is present, even if the network
                            // list below turns out to be missing.
                            sTimeout = model.getData().getSys().getTimeout();
                            // Clamps to [2000, 10000]: a server value of 500 becomes 2000, 15000
                            // becomes 10000, and 3000 stays 3000.
                            sTimeout = Math.min(Math.max(sTimeout, 2000), 10000);
                        }
                        // With no network list, fall back to the last list saved by
                        // `putModelsToSP`.
                        if (model.getData() == null || model.getData().getAdnInfos() == null) {
                            VLog.e(TAG, "reqMMYAdapterInitConfig返回数据为null");
                            boolean isSuccess = initAdnFromSp(context, map);
                            if (callback != null) {
                                callback.initResult(isSuccess);
                            }
                            VLog.i(TAG, "data error, post sp result");
                            return;
                        }
                        // Networks are initialised before the list is cached, and the callback
                        // reports success after both.
                        List<AdUnitInfo> adnInfos = model.getData().getAdnInfos();
                        initThirdAdn(context, adnInfos, map);
                        putModelsToSP(adnInfos);
                        if (callback != null) {
                            callback.initResult(true);
                        }
                        VLog.i(TAG, "post result success");
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 4099).isSupported) {
                            return;
                        }
                        VLog.e(TAG, "onFail: reqMMYAdapterInitConfig【接口失败】" + code + message);
                        boolean isSuccess = initAdnFromSp(context, map);
                        if (callback != null) {
                            callback.initResult(isSuccess);
                        }
                    }
                });

        // Runs alongside the init request, not after it, so slot configs may arrive before or
        // after the networks are initialised.
        prepareWhenLoading(TYPE_MMY, 0, 0);
    }

    /**
     * Fetches slot configs for the given type, game id and `rit` on an IO thread and merges every
     * returned config into `adConfigMap`; a failure is only logged.
     */
    public void prepareWhenLoading(int type, long gid, int rit) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), new Long(gid), new Integer(rit)}, this, changeQuickRedirect, false, 4108).isSupported) {
            return;
        }
        VHttpUtils.create(AdAPI.class)
                .reqMMYAdapterADConfig(type, gid, rit).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<WrapperResponseModel<AdConfigData>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(WrapperResponseModel<AdConfigData> model) {
                        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4102).isSupported) {
                            return;
                        }

                        if (model.getData() != null && model.getData().getAdConfigs() != null) {
                            for (AdConfig3 adConfig : model.getData().getAdConfigs()) {
                                addAdConfig(adConfig);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 4101).isSupported) {
                            return;
                        }
                        VLog.e(TAG, "onFail: 【接口失败】" + code + message);
                    }
                });
    }

    /**
     * Returns the cached config for `rit`, or null. A null result triggers a background fetch for
     * that `rit`, so the same call can succeed once the response has arrived.
     */
    public AdConfig3 getConfigByRit(int rit) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rit}, this, changeQuickRedirect, false, 4105);
        if (proxy.isSupported) {
            return (AdConfig3) proxy.result;
        }
        AdConfig3 result;
        synchronized (this) {
            result = adConfigMap.get(rit);
        }
        VLog.e(TAG, "getConfigByRit rit = " + rit + " result = " + result);
        if (result == null) {
            // 没有就先加载，下一次就有了
            prepareWhenLoading(TYPE_RIT, 0, rit);
        }
        return result;
    }

    /**
     * Leaves 100 ms of the server timeout as margin, e.g. 2000 gives 1900 and 10000 gives 9900.
     */
    public int getBiddingTimeout() {
        return sTimeout - 100;
    }

    /**
     * Shares the instance lock with `getConfigByRit`, so a lookup never sees the map mid-update.
     */
    public synchronized void addAdConfig(AdConfig3 adConfig) {
        if (PatchProxy.proxy(new Object[]{adConfig}, this, changeQuickRedirect, false, 4103).isSupported) {
            return;
        }
        adConfigMap.put(adConfig.rit, adConfig);
    }

    /**
     * `createConfigAdapter` falls back to a no-op adapter for unknown ids, so every entry in the
     * list gets an `initializeADN` call.
     */
    private void initThirdAdn(Context context, List<AdUnitInfo> adnInfos, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{context, adnInfos, map}, this, changeQuickRedirect, false, 4106).isSupported) {
            return;
        }
        VLog.e(TAG, "initThirdAdn");
        for (AdUnitInfo adnInfo : adnInfos) {
            ConfigAdapter customerAdn = MmyCustomerAdUtil.createConfigAdapter(adnInfo.getId());
            customerAdn.initializeADN(context, adnInfo, map);
        }
    }

    /**
     * Returns true when a cached list could be read and its networks were initialised, false when
     * no list came back.
     */
    private boolean initAdnFromSp(Context context, Map<String, Object> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, map}, this, changeQuickRedirect, false, 4104);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        VLog.d(TAG, "initAdnFromSp");
        List<AdUnitInfo> adnInfos = getModelsFromSP();
        if (adnInfos != null) {
            initThirdAdn(context, adnInfos, map);
        }
        return adnInfos != null;
    }

    private void putModelsToSP(List<AdUnitInfo> adnInfos) {
        if (PatchProxy.proxy(new Object[]{adnInfos}, this, changeQuickRedirect, false, 4112).isSupported) {
            return;
        }
        // A serialisation error is only printed, which leaves the previously cached list in place.
        try {
            String json = new Gson().toJson(adnInfos);
            SpUtils.putString("mmy_adn_init", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<AdUnitInfo> getModelsFromSP() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4109);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        String json = SpUtils.getString("mmy_adn_init", "");
        List<AdUnitInfo> lists = null;
        // Malformed JSON is caught and leaves `lists` null, which `initAdnFromSp` reports as
        // failure.
        try {
            lists = new Gson().fromJson(json, new TypeToken<List<AdUnitInfo>>() { }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return lists;
    }
}
