/*
 * Backs ISetting with one storage key per getter: updateSettings copies each listed key's value
 * from the incoming settings JSON into storage as text, and the getters read that text back and
 * parse it on every call. Thirteen getters parse into beans with Gson through bean(), twelve into
 * a JSONObject through json(); both go through raw() and turn an absent, empty or malformed value
 * into null. Nothing is cached, so each call returns a new object built from the latest write.
 */
package com.bd.ad.v.game.center.settings;

import android.text.TextUtils;

import com.bd.ad.v.game.center.install.installer.device.DeviceCondition;
import com.bd.ad.v.game.center.share.ShareSettingsBean;
import com.bytedance.news.common.settings.api.e;
import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.b_2;
import com.bytedance.news.common.settings.internal.g;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ISetting on the settings storage: update writes each known key's value as text, the getters
 * parse it on every read.
 */
public class ISetting$$Impl implements ISetting {
    /**
     * The 25 keys that updateSettings copies, one for each getter below; a getter whose key is not
     * listed here would never see a value written by an update.
     */
    private static final String[] KEYS = {"anti_addiction_settings", "edit_real_certificate_settings", "community_style", "game_review_rule", "hide_download_text", "update_dialog_text", "lb_init_model_settings", "native_install_config", "ni_device_condition", "video_tab_settings", "video_tab_v3_settings", "share_info_v2", "ad_godzilla_settings", "catower_config", "download_common_config", "download_config", "download_sdk_segment_config", "fake_v2_ab", "game_comment", "game_loading_page_config", "home_page_toast", "homepage_video_resolution_config", "ranking_position_config", "sdk_key_account_settings", "splash_ad_sdk_settings"};

    private final i storage;
    private final Gson gson = new Gson();

    public ISetting$$Impl(i storage) {
        this.storage = storage;
    }

    private String raw(String key) {
        // Null storage, or a false d check, gives null without reading the key.
        return storage != null && storage.d(key) ? storage.a(key) : null;
    }

    private JSONObject json(String key) {
        String value = raw(key);
        // isEmpty covers both null and "", so neither reaches the parser.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // For example the text {"type":3} gives a JSONObject with type 3; text that is not a
            // JSON object throws JSONException, which is turned into null.
            return new JSONObject(value);
        } catch (JSONException ex) {
            return null;
        }
    }

    private <T> T bean(String key, Class<T> type) {
        String value = raw(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // Gson skips JSON names the type lacks and leaves absent fields at null or zero;
            // syntax errors throw RuntimeExceptions, caught below.
            return gson.fromJson(value, type);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    @Override
    public AntiAddictionSettingBean getAntiAddictionSettings() {
        return bean("anti_addiction_settings", AntiAddictionSettingBean.class);
    }

    @Override
    public EditRealCertificateSettingBean getEditRealCertificateSettings() {
        return bean("edit_real_certificate_settings", EditRealCertificateSettingBean.class);
    }

    @Override
    public CommunityStyleAbBean getCommunityStyle() {
        return bean("community_style", CommunityStyleAbBean.class);
    }

    @Override
    public GameReviewRuleBean getGameReviewRuleBean() {
        return bean("game_review_rule", GameReviewRuleBean.class);
    }

    @Override
    public HideDownloadTextBean getHideDownloadTextBean() {
        return bean("hide_download_text", HideDownloadTextBean.class);
    }

    @Override
    public UpdateDialogTextBean getUpdateDialogTextBean() {
        return bean("update_dialog_text", UpdateDialogTextBean.class);
    }

    @Override
    public LbInitModelSettings getLbInitModelSettings() {
        return bean("lb_init_model_settings", LbInitModelSettings.class);
    }

    @Override
    public NativeInstallConfig getNativeInstallConfig() {
        return bean("native_install_config", NativeInstallConfig.class);
    }

    @Override
    public DeviceCondition getNIDeviceCondition() {
        return bean("ni_device_condition", DeviceCondition.class);
    }

    @Override
    public ChannelConfig getVideoTabSettings() {
        // Two keys share ChannelConfig; each getter reads only its own key, with no fallback
        // between them.
        return bean("video_tab_settings", ChannelConfig.class);
    }

    @Override
    public ChannelConfig getVideoTabV3Settings() {
        return bean("video_tab_v3_settings", ChannelConfig.class);
    }

    @Override
    public ShareSettingsBean getShareInfoV2() {
        return bean("share_info_v2", ShareSettingsBean.class);
    }

    @Override
    public AdGodzillaSetting getAdGodzillaSettings() {
        return bean("ad_godzilla_settings", AdGodzillaSetting.class);
    }

    @Override
    public JSONObject getCatowerConfig() {
        return json("catower_config");
    }

    @Override
    public JSONObject getDownloadCommonConfig() {
        return json("download_common_config");
    }

    @Override
    public JSONObject getDownloadConfig() {
        return json("download_config");
    }

    @Override
    public JSONObject getDownloadSdkSegmentConfig() {
        return json("download_sdk_segment_config");
    }

    @Override
    public JSONObject getFakeV2Ab() {
        return json("fake_v2_ab");
    }

    @Override
    public JSONObject getGameComment() {
        // No default is merged in here; with the key absent this returns null.
        return json("game_comment");
    }

    @Override
    public JSONObject getGameLoadingPageConfig() {
        return json("game_loading_page_config");
    }

    @Override
    public JSONObject getHomePageToast() {
        return json("home_page_toast");
    }

    @Override
    public JSONObject getHomepageVideoResolutionConfig() {
        return json("homepage_video_resolution_config");
    }

    @Override
    public JSONObject getRankingPositionConfig() {
        return json("ranking_position_config");
    }

    @Override
    public JSONObject getSdkKeyAccountSettings() {
        return json("sdk_key_account_settings");
    }

    @Override
    public JSONObject getSplashAdSdkSettings() {
        return json("splash_ad_sdk_settings");
    }

    /** null data: the settings saved on the device. */
    @Override
    public void updateSettings(e settingsData) {
        e data = settingsData != null ? settingsData : g.a(b_2.getContext()).a("");
        // Returns before writing anything when there is no data, no storage or no JSON in the
        // data.
        if (data == null || storage == null || data.a() == null) {
            return;
        }
        JSONObject settings = data.a();
        for (String key : KEYS) {
            // Only keys present are written, so a partial update keeps the other stored values as
            // they were; keys outside KEYS are ignored.
            if (settings.has(key)) {
                // optString stores nested objects as their JSON text, the form raw() later hands
                // to the parsers.
                storage.a(key, settings.optString(key));
            }
        }
        storage.a();
    }
}
