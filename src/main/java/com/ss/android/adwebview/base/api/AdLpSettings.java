package com.ss.android.adwebview.base.api;

import com.ss.android.adwebview.base.setting.IAdLpSetting;

import org.json.JSONObject;

/**
 * Backed by the "webview_settings" JSON.
 */
@IAdLpSetting.SettingPath("webview_settings")
public class AdLpSettings implements IAdLpSetting {
    private JSONObject mSettings = new JSONObject();

    /** The host the landing pages' server checks go to; empty when not set. */
    public String getServerHost() {
        return mSettings.optString("ad_server_host");
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            mSettings = jsonObject;
        }
    }
}
