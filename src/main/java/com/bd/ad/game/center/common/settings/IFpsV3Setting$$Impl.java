package com.bd.ad.game.center.common.settings;

import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.b_2;
import com.bytedance.news.common.settings.internal.d;
import com.bytedance.news.common.settings.internal.g;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads fps_v3_config from mStorage, decoded by FpsV3ConfigSettings, with FpsV3ConfigFactory's
 * default; updateSettings stores a new value and drops the decoded copy.
 */
public class IFpsV3Setting$$Impl implements IFpsV3Setting {
    private static final String KEY = "fps_v3_config";

    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final com.bytedance.news.common.settings.api.b.a_2 mExposedManager;
    private final i mStorage;

    public IFpsV3Setting$$Impl(i storage) {
        mStorage = storage;
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(b_2.getContext());
    }

    @Override
    public FpsV3ConfigBean getFpsV3ConfigBean() {
        mExposedManager.a(KEY);
        Object cached = mCachedSettings.get(KEY);
        if (cached != null) {
            return (FpsV3ConfigBean) cached;
        }
        FpsV3ConfigBean bean = null;
        if (mStorage != null && mStorage.d(KEY)) {
            bean = d.a(FpsV3ConfigSettings.class, null).decode(mStorage.a(KEY));
        }
        if (bean == null) {
            bean = d.a(FpsV3ConfigFactory.class, null).createConfig();
        }
        mCachedSettings.put(KEY, bean);
        return bean;
    }

    @Override
    public void updateSettings(com.bytedance.news.common.settings.api.e data) {
        if (data == null && b_2.getContext() != null) {
            data = g.a(b_2.getContext()).a("");
        }
        if (data == null || mStorage == null) {
            return;
        }
        JSONObject json = data.a();
        if (json != null && json.has(KEY)) {
            mStorage.a(KEY, json.optString(KEY));
            mCachedSettings.remove(KEY);
        }
        mStorage.a();
    }
}
