/*
 * Caches each game's ad configuration in one process-wide instance, keyed by package name, and
 * keeps a separate set of packages flagged as still needing a fetch. requestConfig turns a package
 * name into a game id, fetches the config, and stores a success with saveConfig before the
 * caller's callback runs, which also clears the package's flag. getIaaSplashConfig answers from
 * the cache when it can and otherwise goes through requestConfig. loadAd uses the same path only
 * to fill the cache ahead of time. Both collections are concurrent, so the calls may come from
 * different threads.
 */
package com.bd.ad.v.game.center.ad.config;

import android.text.TextUtils;

import com.bd.ad.v.game.center.ad.api.service.IaaSplashConfigCallback;
import com.bd.ad.v.game.center.ad.bean.IaaGameAdConfigBean;
import com.bd.ad.v.game.center.ad.callback.AdConfigCallback;
import com.bd.ad.v.game.center.ad.util.MmyAdRequestUtils;
import com.bd.ad.v.game.center.api.AppServiceFacade;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fetches and caches each game's in-app ad configuration, keyed by package name.
 */
public class AdConfigRepository {
    private static final String TAG = "AdConfigRepository";
    /**
     * volatile lets the unlocked first check in getInstance see only a fully built instance.
     */
    private static volatile AdConfigRepository instance;

    /**
     * ConcurrentHashMap takes no null keys or values, which is why getConfig guards a null name
     * and saveConfig skips missing data.
     */
    private final Map<String, IaaGameAdConfigBean> configs = new ConcurrentHashMap<>();
    /** Packages whose ad info is still to be fetched. */
    private final Set<String> pendingConfigs = ConcurrentHashMap.newKeySet();

    public static AdConfigRepository getInstance() {
        if (instance == null) {
            synchronized (AdConfigRepository.class) {
                if (instance == null) {
                    instance = new AdConfigRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Empty names are ignored, and adding a name twice leaves one entry.
     */
    public void setAdConfigFlag(String pkgName, boolean needed) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        if (needed) {
            pendingConfigs.add(pkgName);
        } else {
            pendingConfigs.remove(pkgName);
        }
    }

    public IaaGameAdConfigBean getConfig(String pkgName) {
        // The null check matters because ConcurrentHashMap.get throws on a null key. An empty name
        // just misses, since saveConfig never stores one.
        return pkgName == null ? null : configs.get(pkgName);
    }

    public void saveConfig(String pkgName, WrapperResponseModel<IaaGameAdConfigBean> result) {
        // An empty name, a null response or null data changes nothing: the package keeps any
        // cached config and stays flagged.
        if (TextUtils.isEmpty(pkgName) || result == null || result.getData() == null) {
            return;
        }
        // A later save for the same package replaces the earlier config.
        configs.put(pkgName, result.getData());
        pendingConfigs.remove(pkgName);
    }

    /**
     * Requests the config of the game installed under pkgName; a success is cached before the
     * callback runs.
     */
    public void requestConfig(String pkgName, AdConfigCallback callback) {
        // An empty name or an unknown game fails at once with code -1, on the caller's thread, and
        // makes no request.
        GameShortInfo gameInfo = TextUtils.isEmpty(pkgName) ? null : AppServiceFacade.Companion.getGameShortInfo(pkgName);
        if (gameInfo == null) {
            callback.onFailed(-1, "game not found: " + pkgName);
            return;
        }
        MmyAdRequestUtils.getIaaGameAdConfig(gameInfo.getGameId())
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<IaaGameAdConfigBean>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<IaaGameAdConfigBean> model) {
                        // Saving first means the callback, and anyone it calls, already finds the
                        // new config through getConfig.
                        saveConfig(pkgName, model);
                        callback.onSuccess(model);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailed(code, msg);
                    }
                });
    }

    /** Answers from the cache, else requests the config; a failure answers null. */
    public void getIaaSplashConfig(String pkgName, IaaSplashConfigCallback callback) {
        // A cache hit answers on the caller's thread, before this method returns.
        IaaGameAdConfigBean cached = getConfig(pkgName);
        if (cached != null) {
            callback.onResult(cached);
            return;
        }
        requestConfig(pkgName, new AdConfigCallback() {
            @Override
            public void onFailed(int code, String msg) {
                callback.onResult(null);
            }

            @Override
            public void onSuccess(WrapperResponseModel<IaaGameAdConfigBean> model) {
                // Null data reaches the caller as null, the same answer a failure gives.
                callback.onResult(model.getData());
            }
        });
    }

    /** Fetches the game's config into the cache ahead of its splash ad. */
    public void loadAd(String pkgName) {
        // The cache is not checked here, so each call fetches again and overwrites the stored
        // config.
        requestConfig(pkgName, new AdConfigCallback() {
            @Override
            public void onFailed(int code, String msg) {
                VLog.e(TAG, "loadAd " + pkgName + " failed: " + code + ", " + msg);
            }

            @Override
            public void onSuccess(WrapperResponseModel<IaaGameAdConfigBean> model) {
                VLog.d(TAG, "loadAd " + pkgName + " config type: " + (model.getData() == null ? null : model.getData().getType()));
            }
        });
    }
}
