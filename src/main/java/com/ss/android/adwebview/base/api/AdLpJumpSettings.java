package com.ss.android.adwebview.base.api;

import com.ss.android.adwebview.base.setting.IAdLpSetting;
import com.ss.android.adwebview.base.utils.JSONUtilsKt;

import java.util.List;

import org.json.JSONObject;

/**
 * Backed by the "jump_settings" JSON: when a landing page may open another app.
 */
@IAdLpSetting.SettingPath("jump_settings")
public class AdLpJumpSettings implements IAdLpSetting {
    private JSONObject mSettings = new JSONObject();

    /** Off unless set to 1. */
    public boolean isAppJumpInterceptEnabled() {
        return mSettings.optInt("app_jump_intercept_enabled", 0) == 1;
    }

    /** Whether a tap may open another app; on unless set to 0. */
    public boolean isEnableClickJump() {
        return mSettings.optInt("enable_click_jump", 1) == 1;
    }

    /** Whether the page may open another app without a tap; off unless set to 1. */
    public boolean isEnableAutoJump() {
        return mSettings.optInt("enable_auto_jump", 0) == 1;
    }

    /** How long after a tap (ms) an app jump still counts as the user's; 1000 by default. */
    public long getAdClickJumpAllowedInterval() {
        return mSettings.optLong("click_jump_allowed_interval", 1000L);
    }

    public String getAdClickJumpInterceptTips() {
        return mSettings.optString("click_jump_intercept_tips");
    }

    public List<String> getInterceptUrlList() {
        return JSONUtilsKt.array2List(mSettings.optJSONArray("intercept_url_list"));
    }

    public List<String> getAdClickJumpInterceptSchemeList() {
        return JSONUtilsKt.array2List(mSettings.optJSONArray("click_jump_intercept_scheme_list"));
    }

    public List<String> getAdAutoJumpAllowedSchemeList() {
        return JSONUtilsKt.array2List(mSettings.optJSONArray("auto_jump_allowed_scheme_list"));
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            mSettings = jsonObject;
        }
    }
}
