/*
 * Declares nine ad setting getters, each returning a parsed config bean that
 * IAdPlatformSetting$$Impl reads from one stored key, and which may be null when nothing is stored
 * or cached.
 */
package com.bd.ad.game.center.ad;

import com.bd.ad.v.game.center.ad.douyin_game.DouYinGameConfigBean;
import com.bd.ad.game.center.common.settings.IVSettings;
import com.bd.ad.v.game.center.settings.FloatAdRewardConfigBean;
import com.bd.ad.v.game.center.settings.ad.AdDownloadOptConfigBean;
import com.bd.ad.v.game.center.settings.ad.AdHomeConfigBean;
import com.bd.ad.v.game.center.settings.ad.HomeAdDelayConfigBean;
import com.bd.ad.v.game.center.settings.ad.HomeAdDetailConfigBean;
import com.bd.ad.v.game.center.settings.ad.HomeAdReleaseConfigBean;
import com.bd.ad.v.game.center.settings.ad.HomeAdReplaceConfigBean;
import com.bd.ad.v.game.center.settings.ad.PlatformAdConfigBean;

/**
 * The value ad_platform_setting is also the start of the version key used in
 * IAdPlatformSetting$$Impl.updateSettings.
 */
@com.bytedance.news.common.settings.api.annotation.a_2(a = "ad_platform_setting")
public interface IAdPlatformSetting extends IVSettings {
    AdHomeConfigBean getAdHomeTimelineSettings();

    PlatformAdConfigBean getPlatformAdSettings();

    FloatAdRewardConfigBean getFloatRewardOpt();

    /**
     * Backed by the key home_ad_detail.
     */
    HomeAdDetailConfigBean getHomeAdJumpDetail();

    HomeAdReplaceConfigBean getHomeAdReplace();

    HomeAdDelayConfigBean getHomeAdDelay();

    HomeAdReleaseConfigBean getHomeAdRelease();

    /**
     * Backed by the key ad_download_ui_opt.
     */
    AdDownloadOptConfigBean getAdDownloadOpt();

    /**
     * Backed by the key iaa_mmy_ad_control.
     */
    DouYinGameConfigBean getDouYinGameConfig();
}
