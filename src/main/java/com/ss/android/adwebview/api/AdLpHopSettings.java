/*
 * Reads hop interception options from the JSON object kept for hop_settings. These are an enable
 * switch, a block list, normal and emergency allow-host lists, an emergency page URL and two time
 * limits in milliseconds. The three lists are converted from JSON arrays on first access and then
 * cached. parseJson replaces the object and clears all three caches together, so no list mixes old
 * and new data.
 */
package com.ss.android.adwebview.api;

import com.ss.android.adwebview.base.setting.IAdLpSetting;
import com.ss.android.adwebview.base.utils.JSONUtilsKt;

import java.util.List;

import org.json.JSONObject;

@IAdLpSetting.SettingPath("hop_settings")
public class AdLpHopSettings implements IAdLpSetting {
    private JSONObject mHopSetting = new JSONObject();
    private List<String> mGodBlockList = null;
    private List<String> mEmergencyAllowHostList = null;
    private List<String> mNormalAllowHostList = null;

    /**
     * Built from intercept_http_url_list and kept until parseJson clears it.
     */
    public List<String> getAdHopInterceptBlockList() {
        if (mGodBlockList == null) {
            mGodBlockList = JSONUtilsKt.array2List(mHopSetting.optJSONArray("intercept_http_url_list"));
        }
        return mGodBlockList;
    }

    /**
     * if webview url intercept is enabled.
     */
    public boolean isEnableAdHopIntercept() {
        // Off unless the key holds exactly 1; a missing key reads as 0.
        return mHopSetting.optInt("tt_ad_landing_page_hop_intercept_enabled", 0) == 1;
    }

    public boolean isEnableEmergencyAllowList() {
        return mHopSetting.optInt("tt_should_enable_emergency_white_list", 0) == 1;
    }

    public List<String> getEmergencyAllowHostList() {
        if (mEmergencyAllowHostList == null) {
            mEmergencyAllowHostList = JSONUtilsKt.array2List(mHopSetting.optJSONArray("tt_ad_hop_intercept_white_list_for_emergency"));
        }
        return mEmergencyAllowHostList;
    }

    public String getEmergencyInterceptPageUrl() {
        // optString returns an empty string rather than null when the key is missing.
        return mHopSetting.optString("tt_emergency_intercept_page_url");
    }

    public List<String> getNormalAllowHostList() {
        if (mNormalAllowHostList == null) {
            mNormalAllowHostList = JSONUtilsKt.array2List(mHopSetting.optJSONArray("tt_ad_hop_intercept_white_list_for_normal"));
        }
        return mNormalAllowHostList;
    }

    /**
     * 广告劫持保护机制出现时，等待后端接口， 最大超时时间(ms)
     *
     * @return 最大超时时间
     */
    public long getServerResponseTimeout() {
        // A missing key gives 500 ms.
        return mHopSetting.optLong("tt_server_response_timeout", 500);
    }

    /**
     * 广告劫持保护机制出现时，webview 页面跳转的最大时间
     *
     * @return 最大页面跳转时间
     */
    public long getLoadingPageMaxDuration() {
        // A missing key gives 1000 ms, twice the default server response timeout.
        return mHopSetting.optLong("tt_loading_page_max_duration", 1000);
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        // A null object is ignored, which keeps the current settings and cached lists.
        if (jsonObject == null) {
            return;
        }
        mHopSetting = jsonObject;
        mGodBlockList = null;
        mEmergencyAllowHostList = null;
        mNormalAllowHostList = null;
    }
}
