/*
 * Keeps the ad blacklist. fetchAdBlockList requests it from the server asynchronously, stores the
 * whole response in memory and as JSON in shared preferences, and flattens every entry's activity
 * names into a copy-on-write list. getAdBlockActivities hands out a copy of that list, and
 * getAdBrand maps one activity name back to the name of the first entry listing it. When the
 * in-memory response is absent, getAdBrand first reloads it from preferences. All state is static
 * and shared by these methods.
 */
package com.bd.ad.v.game.center.virtual.adblock;

import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.virtual.model.AdBlockListRespBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.ss.android.db.SharePrefHelper;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdBlockListManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Last accepted server response. It stays null until a fetch succeeds or getAdBrand restores
     * it from preferences.
     */
    private static AdBlockListRespBean cachedResponse;
    /**
     * 此处使用线程安全集合进行存储
     */
    private static volatile CopyOnWriteArrayList<String> adBlockActivities = new CopyOnWriteArrayList<>();


    /**
     * 拉取广告黑名单，并缓存到内存和 sp
     */
    public static void fetchAdBlockList() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34150).isSupported) {
            return;
        }
        VLog.w("AdBlockList", "请求广告黑名单列表");
        // The request runs asynchronously and the method returns at once. Results arrive later in
        // onSuccess or onFail, so the list is not updated yet when fetchAdBlockList returns.
        VHttpUtils.create(API.class)
                .getAdBlockList()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<AdBlockListRespBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSuccess(AdBlockListRespBean adBlockListRespBean) {
                        if (PatchProxy.proxy(new Object[]{adBlockListRespBean},this,changeQuickRedirect,false,34147).isSupported){
                            return;
                        }
                        // A response without data or without a list is dropped, so the previous
                        // cache, stored JSON and activity list all stay as they were.
                        if (adBlockListRespBean.getData() == null || adBlockListRespBean.getData().getList() == null) {
                            VLog.e("AdBlockList", "服务器返回数据异常！！！");
                            return;
                        }

                        cachedResponse = adBlockListRespBean;
                        // Stored under the same key that getAdBrand reads back, so brand lookups
                        // still work when the in-memory copy is null.
                        SharePrefHelper.getInstance(VApplication.getInstance()).setPref("ad_blockList_response", new Gson().toJson(cachedResponse));

                        // The new list is built aside and swapped in one step, so readers see
                        // either the old or the new list. Names that appear in several entries are
                        // kept more than once.
                        ArrayList<String> newActivities = new ArrayList<>();

                        // Entries whose activities are null are skipped. Example: entry A with [x,
                        // y] and entry B with [y] flatten to [x, y, y].
                        for (AdBlockListRespBean.DataBean.AdBlockBean it : adBlockListRespBean.getData().getList()) {
                            if (it.getActivities() != null) {
                                newActivities.addAll(it.getActivities());
                            }
                        }
                        // Writing the volatile field publishes the new list reference to readers
                        // on other threads.
                        adBlockActivities = new CopyOnWriteArrayList<>(newActivities);

                        VLog.w("AdBlockList", "拉取到的广告黑名单：" + adBlockActivities.toString());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed fetch only logs, and the previously loaded list and cache
                        // remain in use.
                        if (PatchProxy.proxy(new Object[]{new Integer(code), msg},this,changeQuickRedirect,false,34146).isSupported){
                            return;
                        }
                        VLog.e("AdBlockList", "拉取广告黑名单失败：" + code + ", " + msg);
                    }
                });
    }

    /**
     * 获取黑名单列表
     */
    public static ArrayList<String> getAdBlockActivities() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34148);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        // A copy is returned, so callers can put it into a Bundle or change it without touching
        // the shared list. Before any successful fetch it is empty.
        return new ArrayList<>(adBlockActivities);
    }

    /**
     * 根据广告的页面名称，获取到具体的广告品牌
     *
     * @param activity 页面名称
     * @return 具体的广告品牌
     */
    public static String getAdBrand(String activity) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 34149);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null or empty activity name returns an empty string before any cache or preference
        // access.
        if (TextUtils.isEmpty(activity)) {
            return "";
        }
        // Reload from preferences only when the in-memory response or its list is missing. If
        // nothing was ever stored, the result is an empty string.
        if (cachedResponse == null || cachedResponse.getData() == null || cachedResponse.getData().getList() == null) {
            String adblock = SharePrefHelper.getInstance(VApplication.getInstance()).getPref("ad_blockList_response", "");
            if (TextUtils.isEmpty(adblock)) {
                return "";
            }
            // The parsed response replaces the cache, so later lookups skip the preference read.
            cachedResponse = new Gson().fromJson(adblock, AdBlockListRespBean.class);
            VLog.d("AdBlockList", "通过sp拿到丢失的数据");
        }

        // The first match wins. If activity x is listed under brand A and then brand B, A is
        // returned; with no match the result is an empty string.
        for (AdBlockListRespBean.DataBean.AdBlockBean adBlockBean : cachedResponse.getData().getList()) {
            if (adBlockBean.getActivities() != null && adBlockBean.getActivities().contains(activity)) {
                return adBlockBean.getName();
            }
        }
        return "";
    }
}
