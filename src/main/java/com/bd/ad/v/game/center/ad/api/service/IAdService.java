/*
 * Lists everything callers may ask of the ad layer: starting the SDK, querying ad flags, reacting
 * to account and coupon changes, and reporting rewards and playback. Init progress reaches callers
 * through three separate callback kinds, `AdInitCallback`, `AdInitSuccessCallback` and
 * `CsjInitSuccessCallback`. Each kind has a register and unregister pair, so a caller that
 * registers should unregister when it no longer listens.
 */
package com.bd.ad.v.game.center.ad.api.service;

import android.app.Activity;
import android.app.Application;

/**
 * The ad layer's service, found through ServiceManager; AdServiceImpl implements it.
 */
public interface IAdService {
    void tryStartAdSdkInit();

    boolean adSdkInitialized();

    void registerAdInitializedCallback(AdInitCallback callback);

    void unregisterAdInitializedCallback(AdInitCallback callback);

    /**
     * Pairs with `AdInitSuccessCallback`, the stage where config has loaded and ads can really be
     * requested.
     */
    boolean isRealInitSuccess();

    void registerRealSuccessInitCallback(AdInitSuccessCallback callback);

    void unregisterRealSuccessInitCallback(AdInitSuccessCallback callback);

    boolean isSupportChapterAd(String packageName);

    String getAdnNameByAdnId(int adnId);

    boolean recommendAdToUser();

    boolean isMmyAdActivity(Activity activity);

    void onAccountChanged();

    void onSkipAdCouponChanged();

    void tyrInitPreloadAdManager(Activity activity);

    void mmyAdHook();

    void initSkipAdManager(Application app);

    void registerGameDeleteListener();

    void updatePersonalData(boolean recommendAdToUser);

    void registerCsjInitSuccessCallback(CsjInitSuccessCallback callback);

    void unregisterCsjInitSuccessCallback(CsjInitSuccessCallback callback);

    /**
     * The callback receives null when the game has no splash config.
     */
    void getIaaSplashConfig(String pkgName, IaaSplashConfigCallback callback);

    boolean isGameRunning(String pkgName);

    boolean isNeedSplashAb(String pkgName);

    boolean getSplashAbResult();

    void requestIaaConfigAndPreloadSplashAdAsync(String pkgName);

    boolean isTestAppId();

    String adBrand(Activity activity);

    boolean isMSDKSkipError(int errorCode);

    /**
     * YLHRewardVideoAdImpl reaches this through `AdServiceHelper` with `suc` true, amount 0 and
     * code 0.
     */
    void onRewardVerify(String packageName, boolean suc, int rewardAmount, String rewardName, int code, String msg);

    void adPlaybackComplete(String pkgName, Activity activity);

    void reqMmyAdapterAd(long gameId, int rit);

    void initKsIfNeeded();
}
