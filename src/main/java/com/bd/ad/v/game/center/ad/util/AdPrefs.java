package com.bd.ad.v.game.center.ad.util;

import com.bd.ad.v.game.center.api.AppServiceFacade;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.api.callback.GameDeleteCallback;
import com.bd.ad.v.game.center.base.utils.SpUtils;

/**
 * Per-game ad settings kept across starts: the game's ad type (1 time ads, 2 scene ads, 3 both)
 * and whether ad-skip coupons may be used in it.
 */
public class AdPrefs {
    private static final String KEY_AD_TYPE = "mmy_ad_type_";
    private static final String KEY_SKIP_ENABLED = "mmy_ad_skip_enabled_";
    private static final String KEY_BANNER_INIT = "mmy_ad_banner_init_";

    private static volatile AdPrefs instance;

    public static AdPrefs getInstance() {
        if (instance == null) {
            synchronized (AdPrefs.class) {
                if (instance == null) {
                    instance = new AdPrefs();
                }
            }
        }
        return instance;
    }

    public void saveAdType(String pkgName, int adType) {
        SpUtils.putInt(KEY_AD_TYPE + pkgName, adType);
    }

    /** Stores the type and skip switch of a game's scene-ad config. */
    public void saveAdSetting(String pkgName, int adType, long sdkVersionCode, boolean skipEnabled) {
        SpUtils.edit()
                .putInt(KEY_AD_TYPE + pkgName, adType)
                .putBoolean(KEY_SKIP_ENABLED + pkgName, skipEnabled)
                .apply();
    }

    public void setSkipAdEnabled(String pkgName, boolean enabled) {
        SpUtils.putBoolean(KEY_SKIP_ENABLED + pkgName, enabled);
    }

    /** Whether the game's banner ad is set up when the game starts. */
    public void setBannerAdInit(String pkgName, boolean init) {
        SpUtils.putBoolean(KEY_BANNER_INIT + pkgName, init);
    }

    /** True when the game shows scene (chapter) ads: type 2 or 3. */
    public boolean isSupportAd(String pkgName) {
        int adType = SpUtils.getInt(KEY_AD_TYPE + pkgName, 0);
        return adType == 2 || adType == 3;
    }

    /** True when the game runs the time-ad countdown: type 1 or 3. */
    public boolean isDurationAdEnabled(String pkgName) {
        int adType = SpUtils.getInt(KEY_AD_TYPE + pkgName, 0);
        return adType == 1 || adType == 3;
    }

    /** True when ad-skip coupons may be used in the game. */
    public boolean isPackageEnabled(String pkgName) {
        return SpUtils.getBoolean(KEY_SKIP_ENABLED + pkgName, false);
    }

    /** Drops a game's settings when the game is deleted. */
    public void registerGameDeleteListener() {
        AppServiceFacade.Companion.registerGameDeleteCallback(new GameDeleteCallback() {
            @Override
            public void onGameDeleted(GameShortInfo gameShortInfo) {
                if (gameShortInfo == null || gameShortInfo.getPackageName() == null) {
                    return;
                }
                String pkgName = gameShortInfo.getPackageName();
                SpUtils.edit()
                        .remove(KEY_AD_TYPE + pkgName)
                        .remove(KEY_SKIP_ENABLED + pkgName)
                        .remove(KEY_BANNER_INIT + pkgName)
                        .apply();
            }
        });
    }
}
