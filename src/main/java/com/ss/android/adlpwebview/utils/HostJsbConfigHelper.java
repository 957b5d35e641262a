/*
 * Looks up which extra bridge functions the page's host may call, using a JSON setting, and
 * answers the page's config request with that list. The lookup tries the full host first, then
 * drops one leading label at a time, so the most specific configured entry wins.
 */
package com.ss.android.adlpwebview.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.base.setting.IAdLpSetting;
import com.ss.android.adwebview.base.utils.JSONUtilsKt;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The bridge functions each host may call beyond the public ones, from the "jsb_host_config"
 * setting: {"host.example": ["funcA", "funcB"]}. A host also covers its subdomains.
 */
public final class HostJsbConfigHelper {
    private HostJsbConfigHelper() {
    }

    public static class HostConfig {
        public final String mHost;
        public final List<String> mFuncList;

        HostConfig(String host, List<String> funcList) {
            mHost = host;
            // A missing list becomes an empty one, so callers can iterate without a null check.
            mFuncList = funcList != null ? funcList : Collections.emptyList();
        }
    }

    @IAdLpSetting.SettingPath("jsb_host_config")
    public static class Setting implements IAdLpSetting {
        private JSONObject mConfig = new JSONObject();

        @Override
        public void parseJson(JSONObject jsonObject) {
            if (jsonObject != null) {
                // A null setting keeps the previous config, which starts empty, so at first no
                // host matches.
                mConfig = jsonObject;
            }
        }
    }

    /** The config of the URL's host; null when it has none. */
    public static HostConfig getHostConfig(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        JSONObject config = AdWebViewBaseGlobalInfo.obtainSetting(Setting.class).mConfig;
        // For "m.shop.host.example" the keys tried are "m.shop.host.example", "shop.host.example",
        // "host.example" and "example", stopping at the first one found.
        for (String candidate = host; candidate != null; ) {
            JSONArray funcs = config.optJSONArray(candidate);
            if (funcs != null) {
                // mHost holds the matched key, which need not be the URL's own host.
                return new HostConfig(candidate, JSONUtilsKt.array2List(funcs));
            }
            int dot = candidate.indexOf('.');
            candidate = dot >= 0 ? candidate.substring(dot + 1) : null;
        }
        return null;
    }

    /** Answers the page's "config" call with the functions its host may call; always handled. */
    public static boolean handleConfigJSBRequest(JSONObject params, WebView webView, FrontendFuncExecuteResult results) {
        HostConfig config = webView != null ? getHostConfig(webView.getUrl()) : null;
        // A null web view, a page URL without a host and an unlisted host all end up here.
        if (config == null) {
            results.setRetStatus(FrontendFuncExecuteResult.RetStatus.NO_PERMISSION);
            // Both branches return true, so the request counts as handled even when it is denied.
            return true;
        }
        results.setRetStatus(FrontendFuncExecuteResult.RetStatus.SUCCESS);
        results.addRetParams("funcs", new JSONArray(config.mFuncList));
        return true;
    }
}
