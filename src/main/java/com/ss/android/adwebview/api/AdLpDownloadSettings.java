/*
 * Exposes typed download flags and a white list read from the JSON object kept for the
 * download_settings path. parseJson swaps in the new object and clears the cached white list, so
 * the getters read the latest object. Each flag is true only when its key holds the number 1.
 */
package com.ss.android.adwebview.api;

import com.ss.android.adwebview.base.setting.IAdLpSetting;
import com.ss.android.adwebview.base.utils.JSONUtilsKt;

import java.util.List;

import org.json.JSONObject;

@IAdLpSetting.SettingPath("download_settings")
public class AdLpDownloadSettings implements IAdLpSetting {
    private JSONObject mDownloadSettings = new JSONObject();
    private List<String> mDownloadWhiteList;

    /**
     * 是否显示进度条,0-不显示,1-显示
     */
    public boolean isProgressBarVisible() {
        // An absent key reads as 0, so the bar is hidden by default.
        return mDownloadSettings.optInt("landing_page_download_bar_visible", 0) == 1;
    }

    /**
     * 是否修复download的JS问题,0-不做,1-修复
     */
    public boolean fixDownloadJsError() {
        // The default is 1, so the fix stays on unless the settings say otherwise.
        return mDownloadSettings.optInt("fix_download_js_error", 1) == 1;
    }

    @SuppressWarnings("unused")
    public boolean isAllowNonAdWebDownload() {
        // Reads block_non_ad_web_download with a default of 1, so it returns true when the key is
        // missing or 1, and false for any other number.
        return mDownloadSettings.optInt("block_non_ad_web_download", 1) == 1;
    }

    /**
     * Converted from the JSON array once and cached until the next parseJson.
     */
    public List<String> getDownloadWhiteList() {
        if (mDownloadWhiteList == null) {
            mDownloadWhiteList = JSONUtilsKt.array2List(mDownloadSettings.optJSONArray("download_white_list"));
        }
        return mDownloadWhiteList;
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        // A null object is ignored, which keeps the previous settings and cached list.
        if (jsonObject == null) {
            return;
        }
        mDownloadSettings = jsonObject;
        mDownloadWhiteList = null;
    }
}
