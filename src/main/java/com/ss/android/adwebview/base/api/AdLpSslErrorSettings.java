package com.ss.android.adwebview.base.api;

import com.ss.android.adwebview.base.setting.IAdLpSetting;
import com.ss.android.adwebview.base.utils.JSONUtilsKt;

import java.util.List;

import org.json.JSONObject;

/**
 * Backed by the "ssl_error_settings" JSON.
 */
@IAdLpSetting.SettingPath("ssl_error_settings")
public class AdLpSslErrorSettings implements IAdLpSetting {
    private JSONObject mSettings = new JSONObject();

    /** Hosts whose certificate errors get the internal handling. */
    public List<String> getInternalHosts() {
        return JSONUtilsKt.array2List(mSettings.optJSONArray("internal_hosts"));
    }

    /** 0 asks or cancels, 1 lets errors of the internal hosts pass, 2 lets every error pass. */
    public int getIgnoreType() {
        return mSettings.optInt("ignore_type", 0);
    }

    /** URL parts for which the user is asked instead of the load being cancelled. */
    public List<String> getAlertDialogUrls() {
        return JSONUtilsKt.array2List(mSettings.optJSONArray("alert_dialog_urls"));
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            mSettings = jsonObject;
        }
    }
}
