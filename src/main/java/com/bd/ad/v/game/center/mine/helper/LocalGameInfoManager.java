/*
 * Resolves comma-separated package names to GameSummaryBean objects, answering from an in-memory
 * cache and requesting only the uncached names from API.getGamesInfo in one comma-joined call.
 * getGameInfo fills a result map from gameSummaryCache. If every name was cached it calls back at
 * once; otherwise it hands the rest and the partly filled map to requestGameInfo. requestGameInfo
 * adds the server results to both the map and the cache before calling back. When the response has
 * no list, each requested name is cached with an id -1 placeholder so it is not requested again.
 */
package com.bd.ad.v.game.center.mine.helper;

import android.text.TextUtils;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public class LocalGameInfoManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile LocalGameInfoManager instance;

    public static LocalGameInfoManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26488);
        if (proxy.isSupported) return (LocalGameInfoManager) proxy.result;
        if (instance == null) {
            synchronized (LocalGameInfoManager.class) {
                if (instance == null) {
                    instance = new LocalGameInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Lives as long as the singleton and nothing in this class removes from it, so a name resolved
     * once, even to a -1 placeholder, is answered from here afterwards.
     */
    private Map<String, GameSummaryBean> gameSummaryCache = new HashMap<>();

    public interface GameInfoCallback {
        void onGetGameInfoSuccess(Map<String, GameSummaryBean> map);
    }

    /**
     * For "a,b" with only a cached, a goes into the map and "b" is requested; empty input returns
     * without calling the callback.
     */
    public void getGameInfo(String packageNames, GameInfoCallback callback) {
        if (PatchProxy.proxy(new Object[]{packageNames, callback}, this, changeQuickRedirect, false, 26489).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(packageNames)) {
            return;
        }

        String[] pkgName = packageNames.split(",");
        StringBuilder builder = new StringBuilder();
        Map<String, GameSummaryBean> map = new HashMap<>();
        for (String pkg : pkgName) {
            GameSummaryBean gameSummaryBean = gameSummaryCache.get(pkg);
            if (gameSummaryBean != null) {
                map.put(pkg, gameSummaryBean);
            } else {
                builder.append(pkg);
                builder.append(",");
            }
        }

        // An empty builder means every name was cached, so the callback runs synchronously on the
        // caller's thread.
        if (builder.length() == 0) {
            callback.onGetGameInfoSuccess(map);
        } else {
            // Drops the trailing comma, e.g. "b,c," becomes "b,c".
            builder.deleteCharAt(builder.length() - 1);
            requestGameInfo(builder.toString(), map, callback);
        }
    }

    private void requestGameInfo(String packageNames, Map<String, GameSummaryBean> map, GameInfoCallback callback) {
        if (PatchProxy.proxy(new Object[]{packageNames, map, callback}, this, changeQuickRedirect, false, 26487).isSupported) {
            return;
        }

        // Only the package-name argument changes between calls; the result map passed in already
        // holds the cached names.
        VHttpUtils.create(API.class).getGamesInfo(packageNames, "", false, "", 0).compose(SchedulerTransforms.observableTransformer()).subscribe(new BaseObserver<GameInfoBean>() {
            @Override
            public void onSuccess(GameInfoBean info) {
                handleGameInfo(info);
            }

            public void handleGameInfo(GameInfoBean gameInfo) {
                if (PatchProxy.proxy(new Object[]{gameInfo}, this, changeQuickRedirect, false, 26486).isSupported) {
                    return;
                }

                // Each listed game with a package name goes into both the map and the cache;
                // requested names the server leaves out get no placeholder and are requested again
                // next time.
                if (gameInfo.getData() != null && gameInfo.getData().getList() != null) {
                    for (GameSummaryBean gameSummaryBean : gameInfo.getData().getList()) {
                        if (gameSummaryBean != null && gameSummaryBean.getPackageName() != null) {
                            map.put(gameSummaryBean.getPackageName(), gameSummaryBean);
                            gameSummaryCache.put(gameSummaryBean.getPackageName(), gameSummaryBean);
                        }
                    }
                } else { //没有返回数据时缓存 id 为 -1 的占位数据，避免重复请求
                    // Placeholders use the requested names split again from packageNames, e.g.
                    // "b,c" caches two beans with id -1.
                    for (String pkgName : packageNames.split(",")) {
                        GameSummaryBean bean = new GameSummaryBean();
                        bean.setId(-1);
                        bean.setPackageName(pkgName);
                        map.put(pkgName, bean);
                        gameSummaryCache.put(pkgName, bean);
                    }
                }
                // The callback receives the map holding both the cached and the newly resolved
                // entries.
                if (callback != null) {
                    callback.onGetGameInfoSuccess(map);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 26485).isSupported) {
                    return;
                }

                VLog.e("LocalGameInfoManager", " requestLocalGameInfo onFail code:" + code + ",msg:" + msg);
            }
        });
    }
}
