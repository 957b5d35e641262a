/*
 * Declares the getters of the v_app_settings group; ISetting$$Impl reads each from its own storage
 * key, thirteen as beans and twelve as JSONObject.
 */
package com.bd.ad.v.game.center.settings;

import com.bd.ad.game.center.common.settings.IVSettings;
import com.bd.ad.v.game.center.install.installer.device.DeviceCondition;
import com.bd.ad.v.game.center.share.ShareSettingsBean;
import com.bytedance.news.common.settings.api.annotation.a_2;

import org.json.JSONObject;

/**
 * The app's main server settings. Each getter reads its own key; null when the server sent none.
 */
@a_2(a = "v_app_settings")
public interface ISetting extends IVSettings {
    AntiAddictionSettingBean getAntiAddictionSettings();

    EditRealCertificateSettingBean getEditRealCertificateSettings();

    CommunityStyleAbBean getCommunityStyle();

    GameReviewRuleBean getGameReviewRuleBean();

    HideDownloadTextBean getHideDownloadTextBean();

    UpdateDialogTextBean getUpdateDialogTextBean();

    LbInitModelSettings getLbInitModelSettings();

    NativeInstallConfig getNativeInstallConfig();

    DeviceCondition getNIDeviceCondition();

    /**
     * Both video tab getters return ChannelConfig but come from separate keys, so one may be null
     * while the other is set.
     */
    ChannelConfig getVideoTabSettings();

    ChannelConfig getVideoTabV3Settings();

    ShareSettingsBean getShareInfoV2();

    /**
     * Null when the key is absent or its text does not parse, as for every getter here.
     */
    AdGodzillaSetting getAdGodzillaSettings();

    /**
     * Each JSONObject getter builds a new object from the stored text, so changing the result does
     * not touch what is stored.
     */
    JSONObject getCatowerConfig();

    JSONObject getDownloadCommonConfig();

    JSONObject getDownloadConfig();

    JSONObject getDownloadSdkSegmentConfig();

    JSONObject getFakeV2Ab();

    JSONObject getGameComment();

    JSONObject getGameLoadingPageConfig();

    JSONObject getHomePageToast();

    JSONObject getHomepageVideoResolutionConfig();

    JSONObject getRankingPositionConfig();

    JSONObject getSdkKeyAccountSettings();

    JSONObject getSplashAdSdkSettings();
}
