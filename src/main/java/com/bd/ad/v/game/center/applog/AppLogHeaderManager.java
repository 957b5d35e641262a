/*
 * Supplies extra header key/value pairs to the app log manager. On init, cached headers are read
 * on an IO executor and pushed at once; three seconds later a server request fetches fresh
 * headers. Those are merged over the cache, persisted and pushed again. If the request fails, the
 * cached map is pushed once more. The only shared state is the cache entry under "applog_headers".
 * initHeaderSync builds a Handler with the no-argument constructor, so it must be called on a
 * thread that has a Looper.
 */
package com.bd.ad.v.game.center.applog;

import android.os.Handler;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.CacheStore;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Desc: applog附加信息获取
 */
public class AppLogHeaderManager {
    private static final String TAG = AppLogHeaderManager.class.getSimpleName();

    /**
     * 初始化全局Header信息
     */
    public static void initHeaderSync() {
        //先读取本地缓存的附加信息
        VThreadExecutor.obtainIOExecutor("AppLogHeaderValueLogic").execute(AppLogHeaderManager::fetchCachedHeaders);
        //去请求服务器信息
        new Handler().postDelayed(AppLogHeaderManager::requestTeaHeaders, 3 * 1000);
    }

    /**
     * 获取缓存信息
     */
    private static void fetchCachedHeaders() {
        // A missing or empty cache yields an empty map, which reportHeaders ignores, so nothing is
        // pushed on a first run.
        reportHeaders(loadCachedHeaders());
    }

    /**
     * 请求tea系统（Applog）的基础信息，并做持久化缓存
     */
    private static void requestTeaHeaders() {
        // Both subscription and observation are on the IO scheduler, so the callbacks, including
        // the cache reads and writes below, run off the main thread.
        VHttpUtils.create(API.class).getTeaHeaderValue()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver<WrapperResponseModel<Map<String, String>>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<Map<String, String>> mapWrapperResponseModel) {
                        handleHeaders(mapWrapperResponseModel);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        //预防请求失败，上报一次缓存数据
                        reportHeaders(loadCachedHeaders());
                    }

                    private void handleHeaders(WrapperResponseModel<Map<String, String>> mapWrapperResponseModel) {
                        Map<String, String> map = mapWrapperResponseModel.getData();
                        // Null or empty server data leaves the cache untouched and reports nothing
                        // new; the headers pushed from the cache at init stay in effect.
                        if (null == map || map.isEmpty()) {
                            return;
                        }
                        //拿到原先缓存的数据，生成新的数据
                        HashMap<String, String> newLocalHeaders = loadCachedHeaders();
                        // Server values override cached ones for the same key, and cached keys
                        // missing from the response are kept. For example, cache {a:1,b:2} merged
                        // with server {b:3,c:4} gives {a:1,b:3,c:4}.
                        newLocalHeaders.putAll(map);
                        //保存新增的内容
                        saveCachedHeaders(newLocalHeaders);
                        //上报最新的内容
                        reportHeaders(newLocalHeaders);
                    }
                });
    }

    /**
     * 获取存储的缓存数据
     */
    private static HashMap<String, String> loadCachedHeaders() {
        // The cast is unchecked: any stored HashMap is returned as is, and anything else,
        // including a missing entry, becomes a new empty map.
        Object object = CacheStore.get(VApplication.getInstance()).getAsObject("applog_headers");
        if (object instanceof HashMap) {
            return (HashMap<String, String>) object;
        }
        return new HashMap<>();
    }

    /**
     * 存储最新的信息
     */
    private static void saveCachedHeaders(HashMap<String, String> headers) {
        CacheStore.get(VApplication.getInstance()).put("applog_headers", headers);
    }

    /**
     * 将header信息上报给applog
     */
    private static void reportHeaders(HashMap<String, String> headers) {
        // Null or empty input is a no-op, so callers can pass the cache result directly.
        if (null == headers || headers.isEmpty()) {
            return;
        }
        Set<Map.Entry<String, String>> entrySet = headers.entrySet();
        for (Map.Entry<String, String> stringStringEntry : entrySet) {
            // Each pair is pushed and logged separately in map iteration order.
            AppLogManager.getInstance().putHeader(stringStringEntry.getKey(), stringStringEntry.getValue());
            VLog.i(TAG, "header : " + stringStringEntry.getKey() + " value = " + stringStringEntry.getValue());
        }
    }
}
