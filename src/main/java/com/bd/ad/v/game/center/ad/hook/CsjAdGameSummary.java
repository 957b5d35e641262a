/*
 * Caches server-fetched game summaries for ad download infos, keyed by the download info's key, in
 * a lazily created singleton. requestForGameSummaryIfNeed stores a shared placeholder bean under
 * the key before the network call, so repeat calls return early while a request is pending. On
 * success the placeholder is replaced by the real bean and every registered listener is told; on
 * failure the key is removed so a later call can retry. Both get overloads hide the placeholder by
 * returning null, so callers see either real data or nothing.
 */
package com.bd.ad.v.game.center.ad.hook;

import android.util.Log;

import com.bd.ad.v.game.center.ad.api.AdApi;
import com.bd.ad.v.game.center.ad.bean.AdAppDownloadInfo;
import com.bd.ad.v.game.center.ad.model.AdGameRequestInfo;
import com.bd.ad.v.game.center.ad.tools.AdUtils;
import com.bd.ad.v.game.center.ad.tools.HookTestConfig;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CsjAdGameSummary {
    /**
     * Values are either mRequestingFlagBean or a fetched bean. A request still in flight when
     * clear() runs will write its result back on success.
     */
    private final Map<String, GameSummaryBean> mGameSummaryBeans = new ConcurrentHashMap<>();
    /**
     * Pending marker checked by identity (==), so only this instance counts as pending; a fetched
     * bean with equal content is still treated as real data.
     */
    private final GameSummaryBean mRequestingFlagBean = new GameSummaryBean();
    /**
     * Copy-on-write lets onSuccess iterate while listeners add or remove themselves; an iteration
     * sees the list as it was when the loop began.
     */
    private final List<OnNewGameSummaryGet> mListeners = new CopyOnWriteArrayList<>();
    private static volatile CsjAdGameSummary instance = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    private CsjAdGameSummary() {
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance. As at the top of every method here, when PatchProxy reports isSupported its result
     * is used and the body is skipped.
     */
    public static CsjAdGameSummary getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4859);
        if (proxy.isSupported) {
            return (CsjAdGameSummary) proxy.result;
        }
        if (instance == null) {
            synchronized (CsjAdGameSummary.class) {
                if (instance == null) {
                    instance = new CsjAdGameSummary();
                }
            }
        }
        return instance;
    }

    public void requestForGameSummaryIfNeed(AdAppDownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 4857).isSupported) {
            return;
        }
        if (downloadInfo == null) {
            return;
        }
        final String key = downloadInfo.getKey();
        // Any entry, placeholder or data, stops a new request, so a fetched summary is never
        // refreshed until clear() removes it.
        if (mGameSummaryBeans.get(key) != null) {//当前已存在数据或正在请求
            return;
        }
        // Marking the key as pending before the request is what lets concurrent callers and the
        // get methods tell "requesting" from "never requested".
        mGameSummaryBeans.put(key, mRequestingFlagBean);
        AdGameRequestInfo adGameRequestInfo = new AdGameRequestInfo();
        // With the hook test config enabled, only the application id and version come from it;
        // name, icon, download URL and developer still come from downloadInfo.
        if (HookTestConfig.INSTANCE.isHookEnabled()) {
            adGameRequestInfo.setApplicationId(HookTestConfig.INSTANCE.getHookTestPackageName());
            adGameRequestInfo.setAppVersion(HookTestConfig.INSTANCE.getHookTestVersion());
        } else {
            adGameRequestInfo.setApplicationId(downloadInfo.getPackageName());
            adGameRequestInfo.setAppVersion(downloadInfo.getAppVersion());
        }
        adGameRequestInfo.setAppName(downloadInfo.getAppName());
        adGameRequestInfo.setIcon(downloadInfo.getIconUrl());
        adGameRequestInfo.setDownloadUrl(downloadInfo.getDownloadUrl());
        adGameRequestInfo.setDeveloperName(downloadInfo.getDevelopName());
        // Reported before the request is sent, so the event is logged even when the request later
        // fails.
        reportRequestInfo(adGameRequestInfo);
        VHttpUtils.create(AdApi.class)
                .getAdGameInfo(adGameRequestInfo)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<GameSummaryBean>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(WrapperResponseModel<GameSummaryBean> summaryBeanResponseModel) {
                        if (PatchProxy.proxy(new Object[]{summaryBeanResponseModel}, this, changeQuickRedirect, false, 4851).isSupported) {
                            return;
                        }
                        Log.e("CsjAdGameSummary", "success");
                        GameSummaryBean data = summaryBeanResponseModel.getData();
                        // A success with null data leaves the placeholder in place: get keeps
                        // returning null for this key and later requests return early until
                        // clear().
                        if (data != null) {
                            data.setAdvertiseGame(true);
                            data.setAdType(AdUtils.INSTANCE.getAdTypeName(downloadInfo.getAdSlotType()));
                            // Stored before listeners run, so a listener calling get sees the new
                            // bean.
                            mGameSummaryBeans.put(key, data);
                            for (OnNewGameSummaryGet listener : mListeners) {
                                listener.onNewGet(data);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 4850).isSupported) {
                            return;
                        }
                        // Removing the placeholder lets the next requestForGameSummaryIfNeed call
                        // retry this key.
                        mGameSummaryBeans.remove(key);
                        Log.e("CsjAdGameSummary", "fail");
                    }
                });


    }

    /**
     * Returns null for null input, for a pending request and for a key never requested or already
     * cleared.
     */
    public GameSummaryBean get(AdAppDownloadInfo downloadInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 4858);
        if (proxy.isSupported) {
            return (GameSummaryBean) proxy.result;
        }
        if (downloadInfo == null) {
            return null;
        }
        GameSummaryBean gameSummaryBean = mGameSummaryBeans.get(downloadInfo.getKey());
        if (gameSummaryBean == mRequestingFlagBean) {//数据请求中
            return null;
        }
        return gameSummaryBean;
    }

    public GameSummaryBean get(String packageName, String downloadUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName, downloadUrl}, this, changeQuickRedirect, false, 4852);
        if (proxy.isSupported) {
            return (GameSummaryBean) proxy.result;
        }
        // Builds the key by concatenation: packageName "p" and downloadUrl "u" look up "p_u", and
        // a null packageName looks up "null_u". A hit needs an entry stored under exactly that
        // string.
        GameSummaryBean gameSummaryBean = mGameSummaryBeans.get(packageName + "_" + downloadUrl);
        if (gameSummaryBean == mRequestingFlagBean) {//数据请求中
            return null;
        }
        return gameSummaryBean;
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4853).isSupported) {
            return;
        }
        // Also drops pending placeholders; listeners stay registered.
        mGameSummaryBeans.clear();
    }

    private void reportRequestInfo(AdGameRequestInfo adGameRequestInfo) {
        if (PatchProxy.proxy(new Object[]{adGameRequestInfo}, this, changeQuickRedirect, false, 4855).isSupported) {
            return;
        }
        EventTracker.create()
                .eventName("csj_ad_game_info")
                .put("application_id", adGameRequestInfo.getApplicationId())
                .put("app_name", adGameRequestInfo.getAppName())
                .put("app_version", adGameRequestInfo.getAppVersion())
                .put("download_url", adGameRequestInfo.getDownloadUrl())
                .put("developer_name", adGameRequestInfo.getDeveloperName())
                .put("icon", adGameRequestInfo.getIcon())
                .build()
                .report();
    }


    /**
     * Registering an already-present listener (by equals) has no effect, so it is notified once
     * per success.
     */
    public void addOnNewGameSummaryGet(OnNewGameSummaryGet listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 4854).isSupported) {
            return;
        }
        if (!mListeners.contains(listener))
            mListeners.add(listener);
    }

    public void removeOnNewGameSummaryGet(OnNewGameSummaryGet listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 4856).isSupported) {
            return;
        }
        mListeners.remove(listener);
    }


    /**
     * Called on each registered listener once per successful fetch that returned non-null data,
     * with the same bean stored in the cache.
     */
    public interface OnNewGameSummaryGet {
        void onNewGet(GameSummaryBean summaryBean);
    }
}
