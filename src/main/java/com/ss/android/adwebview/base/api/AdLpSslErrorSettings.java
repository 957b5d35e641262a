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

    @Override
    public void parseJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            mSettings = jsonObject;
        }
    }
}
