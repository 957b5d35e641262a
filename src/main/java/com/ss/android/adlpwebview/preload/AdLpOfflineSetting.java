/*
 * Reads the preload section of the ad landing-page settings from a JSON object and exposes a
 * preload switch and limits on splash and non-splash channel counts. Each numeric getter falls
 * back to a built-in default when its key is missing or holds a value that is not positive.
 */
package com.ss.android.adlpwebview.preload;

import com.ss.android.adwebview.base.setting.IAdLpSetting;

import org.json.JSONObject;

@IAdLpSetting.SettingPath("preload_setting")
public class AdLpOfflineSetting implements IAdLpSetting {
    /**
     * Default used whenever the configured splash clean threshold is missing, zero or negative.
     */
    private static final int SPLASH_AD_GECKO_CHANNEL_CLEAN_THRESHOLD = 120;
    private static final int SPLASH_AD_GECKO_CHANNEL_MAX_KEEP = 100;

    private static final int NONSPLASH_AD_GECKO_CHANNEL_MAX_KEEP = 20;

    private JSONObject mPreloadSetting = new JSONObject();

    /**
     * Only the exact value 1 turns preload on, so a missing key, 0 or any other number reads as
     * off.
     */
    boolean isEnablePreload() {
        return mPreloadSetting.optInt("is_enable_preload", 0) == 1;
    }

    public int getSplashGeckoChannelCleanThreshold() {
        int result = mPreloadSetting.optInt("splash_gecko_channel_clean_threshold",
                SPLASH_AD_GECKO_CHANNEL_CLEAN_THRESHOLD);
        // Zero or negative configured values are replaced by the default, so callers always get a
        // positive number.
        return result <= 0 ? SPLASH_AD_GECKO_CHANNEL_CLEAN_THRESHOLD : result;
    }

    public int getSplashGeckoChannelMaxKeep() {
        int result = mPreloadSetting.optInt("splash_gecko_channel_max_keep",
                SPLASH_AD_GECKO_CHANNEL_MAX_KEEP);
        return result <=0 ? SPLASH_AD_GECKO_CHANNEL_MAX_KEEP : result;
    }

    public int getNonSplashGeckoChannelCleanThreshold() {
        // This value is derived rather than read from its own key: it is twice the max keep, so 40
        // with the default of 20, or 60 if the key is set to 30.
        return getNonSplashGeckoChannelMaxKeep() * 2;
    }

    public int getNonSplashGeckoChannelMaxKeep() {
        int result = mPreloadSetting.optInt("nonsplash_gecko_channel_max_keep",
                NONSPLASH_AD_GECKO_CHANNEL_MAX_KEEP);
        return result <= 0 ? NONSPLASH_AD_GECKO_CHANNEL_MAX_KEEP : result;
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null input keeps the earlier object, so the getters go on returning earlier or default
        // values; a non-null object replaces the whole earlier object rather than merging into it.
        if (json == null) {
            return;
        }
        mPreloadSetting = json;
    }
}
