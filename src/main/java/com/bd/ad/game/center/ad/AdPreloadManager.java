/*
 * Keeps per-package caches of preloaded ad controllers, so a game's ads can be shown without
 * waiting on a network request. Callers enter through preloadAd, preloadForAdType or
 * preloadSplashAd. A slot is picked from GameAdInfo and sent by ad type to a per-type preload
 * method, which skips the request when an unexpired cached ad exists; createAndLoadAd then builds
 * the controller through AdFactory, loads it and, on success, files it in the matching map with
 * its creation time. A failed load retries once and may then fall back to preloadKeepBottomAd for
 * types 0 and 4. The take* methods remove and return a cached ad, and all but takeSplashAd treat
 * one older than twenty minutes as absent; every load needs a live AppCompatActivity already
 * stored by updateActivityReference.
 */
package com.bd.ad.game.center.ad;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.mira.ad.model.AdResultCodeChecker;
import com.bd.ad.mira.ad.model.GameAdBriefInfo;
import com.bd.ad.mira.ad.model.GameAdInfo;
import com.bd.ad.v.game.center.ad.contract.AdController;
import com.bd.ad.v.game.center.ad.contract.AdLoadListener;
import com.bd.ad.v.game.center.ad.adimpl.FullVideoAdImpl;
import com.bd.ad.v.game.center.ad.adimpl.InterstitialFullAdImpl;
import com.bd.ad.v.game.center.ad.adimpl.MmyGameSplashAdImpl;
import com.bd.ad.v.game.center.ad.adimpl.NativeExpressAdImpl;
import com.bd.ad.v.game.center.ad.adimpl.RewardVideoAd;
import com.bd.ad.v.game.center.ad.adimpl.YLHInterstitialADImpl;
import com.bd.ad.v.game.center.ad.adimpl.YLHRewardVideoAdImpl;
import com.bd.ad.v.game.center.ad.bean.AdKey;
import com.bd.ad.v.game.center.ad.bean.KeepBottomBean;
import com.bd.ad.v.game.center.ad.util.AdUtils;
import com.bd.ad.v.game.center.ad.util.KeepBottomUtils;
import com.bd.ad.v.game.center.api.AppServiceFacade;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.func.pluginslim.InjectUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告预加载管理.
 */
public class AdPreloadManager {
    /**
     * Read once when this class is initialized; updateActivityReference calls equals on it, so a
     * null value there would throw.
     */
    private static final String mainActivityName = AppServiceFacade.Companion.getMainActivityName();
    /**
     * Reward ads per package name. Unlike the other caches, each package holds a list, so several
     * ready reward ads can coexist; they are told apart by the adType set on each ad when it
     * loads.
     */
    private final Map<String, List<RewardVideoAd>> rewardAdCache = new ConcurrentHashMap<>();
    /**
     * The single-ad caches from here on are keyed by package name; a newer load for the same
     * package replaces the older entry through put.
     */
    private final Map<String, NativeExpressAdImpl> nativeExpressAdCache = new ConcurrentHashMap<>();
    private final Map<String, FullVideoAdImpl> popupAdCache = new ConcurrentHashMap<>();
    private final Map<String, MmyGameSplashAdImpl> splashAdCache = new ConcurrentHashMap<>();
    private final Map<String, InterstitialFullAdImpl> fullScreenAdCache = new ConcurrentHashMap<>();
    /**
     * Keep-bottom caches, filled by preloadKeepBottomAd and cacheAd and drained by takeInfoFlowAd
     * and takeInterstitialAd.
     */
    private final Map<String, YLHRewardVideoAdImpl> keepBottomRewardAdCache = new ConcurrentHashMap<>();
    private final Map<String, YLHInterstitialADImpl> keepBottomInterstitialAdCache = new ConcurrentHashMap<>();
    /**
     * Code ids with a load in flight, grouped by package. createAndLoadAd adds an id before
     * loading and onLoadResult removes it, which blocks a second request for the same slot while
     * one is pending.
     */
    private final Map<String, Set<String>> loadingCodeIds = new ConcurrentHashMap<>();
    /**
     * In-flight keep-bottom requests, keyed by the code_rit string rather than by package;
     * preloadKeepBottomAd adds and removes entries.
     */
    private final List<String> keepBottomRequestingIds = new CopyOnWriteArrayList<>();
    /**
     * Held weakly so the cache does not keep an activity alive. Every load path returns early when
     * it is null or cleared, and its referent is passed to each controller's init.
     */
    private WeakReference<AppCompatActivity> activityReference;
    /**
     * Static hook passed to every PatchProxy.proxy call; when that call reports isSupported, its
     * result is used in place of the method body.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Holder idiom: the JVM initializes this nested class only on first use and only once, so
     * INSTANCE is created on the first getInstance call.
     */
    private static final class SingletonHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();
    }

    public static AdPreloadManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, quickRedirect, true, 3322);
        if (proxy.isSupported) {
            return ((AdPreloadManager) proxy.result);
        }

        return SingletonHolder.INSTANCE;
    }

    private AdPreloadManager() {

    }

    /**
     * Chooses which activity loads will use. Anything but an AppCompatActivity is ignored, and an
     * empty or cleared reference takes the new activity. A live reference is replaced only when it
     * is not the main activity and the new one is. Example: holding another activity and receiving
     * the main one swaps to the main one; holding the main activity, nothing replaces it while it
     * lives.
     */
    public void updateActivityReference(Activity curActivity) {
        if (PatchProxy.proxy(new Object[]{curActivity}, this, quickRedirect, false, 3313).isSupported) {
            return;
        }

        if (!(curActivity instanceof AppCompatActivity)) {
            return;
        }

        // get() is checked as well as null because the weak reference may have been cleared after
        // its activity was collected.
        if (activityReference == null || activityReference.get() == null) {
            activityReference = new WeakReference<>((AppCompatActivity) curActivity);
            VLog.d("MmySdkAd-preload", "activityReference is null,保存参数activity:" + curActivity.getComponentName().getClassName());
        } else {
            AppCompatActivity activityReferenceTemp = activityReference.get();
            // Read again because the referent can be cleared between the get() above and this one.
            if (activityReferenceTemp != null) {
                if (mainActivityName.equals(activityReferenceTemp.getClass().getName())) {
                    VLog.d("MmySdkAd-preload", "activityReference 引用不为空,且无需更新");
                } else {
                    if (mainActivityName.equals(curActivity.getClass().getName())) {
                        VLog.d("MmySdkAd-preload", "activityReference=" + curActivity.getComponentName().getClassName() + ",引用不为空,需更新为MainActivity");
                        activityReference = new WeakReference<>((AppCompatActivity) curActivity);
                    }
                }
            }
        }
    }

    /**
     * 预加载广告Slot
     */
    public void preloadAd(String gamePkgName, GameAdInfo gameAdInfo, int adLoadType, int adSlotStyle, Activity curActivity) {
        // Guards run in order: missing info or package, the "ad_plugin" plugin not initialized,
        // then AppServiceFacade refusing ads for this package. Any failure logs and returns before
        // the activity reference or the caches are touched.
        if (PatchProxy.proxy(new Object[]{gamePkgName, gameAdInfo, adLoadType, adSlotStyle, curActivity}, this, quickRedirect, false, 3320).isSupported) {
            return;
        }

        if (gameAdInfo == null || TextUtils.isEmpty(gamePkgName)) {
            VLog.e("MmySdkAd-Time_PreLoad", "时长广告:预加载终止，gameDownloadModel == null || 包名为空 ！！！");
            return;
        }

        if (!InjectUtil.isPluginInited("ad_plugin")) {
            VLog.d("MmySdkAd-preload", "plugin isn't ready");
            VLog.e("MmySdkAd-Time_PreLoad", "时长广告:预加载终止，广告插件未准备好");
            return;
        }

        if (!AppServiceFacade.Companion.isShowMmyAd(gamePkgName)) {
            VLog.e("MmySdkAd-preload", "预加载终止，gameDownloadModel == null || 该游戏不支持展示摸摸鱼广告 ！！！");
            VLog.e("MmySdkAd-Time_PreLoad", "时长广告:预加载终止，gameDownloadModel == null || 该游戏不支持展示摸摸鱼广告 ！！！");
            return;
        }

        // Refreshes the activity before loading, since every load path needs a live reference; a
        // null curActivity keeps whatever is stored.
        if (curActivity != null) {
            updateActivityReference(curActivity);
        }

        // When GMMediationAdSdk already has its config, the slot loads now. Otherwise a callback
        // is registered, and onPreloadConfigReady later runs the same preloadAdByType with the
        // captured arguments.
        if (GMMediationAdSdk.configLoadSuccess()) {
            VLog.d("MmySdkAd-Time_PreLoad", "广告预加载:获取到广告配置,直接进行对应类型的广告加载 adType=" + adLoadType);
            preloadAdByType(gamePkgName, gameAdInfo, adLoadType, adSlotStyle);
        } else {
            GMMediationAdSdk.registerConfigCallback(() -> onPreloadConfigReady(adLoadType, gamePkgName, gameAdInfo, adSlotStyle));
        }
    }

    /**
     * Target of the config callback; it only logs and forwards, so the deferred path selects slots
     * the same way the immediate one does.
     */
    private void onPreloadConfigReady(int adLoadType, String gamePkgName, GameAdInfo gameAdInfo, int adSlotStyle) {
        if (PatchProxy.proxy(new Object[]{adLoadType, gamePkgName, gameAdInfo, adSlotStyle}, this, quickRedirect, false, 3314).isSupported) {
            return;
        }

        VLog.d("MmySdkAd-Time_PreLoad", "广告预加载:终于收到配置成功回调,开始进行广告预加载 adType=" + adLoadType);
        preloadAdByType(gamePkgName, gameAdInfo, adLoadType, adSlotStyle);
    }

    /**
     * Selects the slot. adLoadType 1 takes the first list entry, 2 takes the first non-null entry
     * whose adType equals adSlotStyle, and any other value selects nothing. Example: with slots of
     * types [7, 1, 4], adLoadType 2 and adSlotStyle 4 picks the third; adLoadType 1 picks the
     * type-7 slot whatever adSlotStyle is.
     */
    private void preloadAdByType(String gamePkgName, GameAdInfo gameAdInfo, int adLoadType, int adSlotStyle) {
        if (PatchProxy.proxy(new Object[]{gamePkgName, gameAdInfo, adLoadType, adSlotStyle}, this, quickRedirect, false, 3312).isSupported) {
            return;
        }

        List<GameAdBriefInfo> adSlotList = gameAdInfo.getAdSlotList();
        if (null == adSlotList || adSlotList.isEmpty()) {
            VLog.d("MmySdkAd-preload", "preloadAd，but adSlotList is empty.");
            return;
        }

        GameAdBriefInfo actualAdBriefInfo = null;

        if (adLoadType == 1) {
            // A null first entry leaves actualAdBriefInfo null, so nothing is preloaded.
            actualAdBriefInfo = gameAdInfo.getAdSlotList().get(0);
        } else if (adLoadType == 2) {
            for (GameAdBriefInfo adBriefInfo : adSlotList) {
                if (adBriefInfo != null && adBriefInfo.getAdType() == adSlotStyle) {
                    actualAdBriefInfo = adBriefInfo;
                    break;
                }
            }
        }
        // The slot's own adType becomes adStyle, so adSlotStyle matters only for choosing the
        // slot.
        if (null != actualAdBriefInfo) {
            preloadAdStyle(adLoadType, gamePkgName, gameAdInfo, actualAdBriefInfo.getAdType(), actualAdBriefInfo);
        }
    }

    /**
     * Thin forwarder to preloadByAdStyle; preloadForAdType also enters here.
     */
    private void preloadAdStyle(int loadType, String gamePkgName, GameAdInfo finalGameAdInfo, int adStyle, GameAdBriefInfo adBriefInfo) {
        if (PatchProxy.proxy(new Object[]{loadType, gamePkgName, finalGameAdInfo, adStyle, adBriefInfo}, this, quickRedirect, false, 3316).isSupported) {
            return;
        }

        preloadByAdStyle(loadType, gamePkgName, finalGameAdInfo, adStyle, adBriefInfo);
    }

    /**
     * Routes by adStyle to the per-type preload, each started with retryCount 1, which allows one
     * retry after a failure. isSuccessCode is tested first, so any adStyle it accepts takes the
     * reward path even if it also equals 1, 4 or 7. Values matched by no branch are only logged.
     */
    private void preloadByAdStyle(int loadType, String gamePkgName, GameAdInfo finalGameAdInfo, int adStyle, GameAdBriefInfo adBriefInfo) {
        if (PatchProxy.proxy(new Object[]{loadType, gamePkgName, finalGameAdInfo, adStyle, adBriefInfo}, this, quickRedirect, false, 3324).isSupported) {
            return;
        }

        // The log handles a null adBriefInfo on its own because it runs before the null check
        // below.
        VLog.d("MmySdkAd-Time_PreLoad", "时长广告:根据广告类型进行预加载 gamePkgName=" + gamePkgName + " adStyle=" + adStyle + " Code_Id=" + (adBriefInfo != null ? adBriefInfo.getCodeId() : ""));
        if (adBriefInfo == null) {
            VLog.e("preLoadByAdStyleAfterAnti->adBriefInfo=null");
            return;
        }
        if (AdResultCodeChecker.INSTANCE.isSuccessCode(adStyle)) {
            // 预加载激励广告
            preloadRewardAd(loadType, gamePkgName, finalGameAdInfo, adBriefInfo, 1);
        } else if (adStyle == 1) {
            // 预加载信息流广告
            preloadInfoFlowAd(loadType, gamePkgName, finalGameAdInfo, adBriefInfo, 1);
        } else if (adStyle == 4) {
            // 预加载小窗广告
            preloadPopupAd(loadType, gamePkgName, finalGameAdInfo, adBriefInfo, 1);
        } else if (adStyle == 7) {
            // 预加载插全屏广告
            preloadFullScreenAd(loadType, gamePkgName, finalGameAdInfo, adBriefInfo, 1);
        } else {
            VLog.e("其他类型广告不支持预加载");
        }
    }

    /**
     * 预加载开屏广告
     */
    public void preloadSplashAd(String gamePkgName, GameAdInfo adSlotStyle, GameAdBriefInfo slotConfig) {
        // Skips the config, show-ad and cache checks that the other paths make, and passes
        // loadType 2 and retryCount 1 to createAndLoadAd. slotConfig is read for logging before
        // any check, so it must not be null. The parameter named adSlotStyle is the GameAdInfo
        // handed to the load.
        if (PatchProxy.proxy(new Object[]{gamePkgName, adSlotStyle, slotConfig}, this, quickRedirect, false, 3311).isSupported) {
            return;
        }

        VLog.d("MmySdkAd-preload", "开始预加载开屏广告, gamePkgName:" + gamePkgName + " adType= " + slotConfig.getAdType());
        if (!InjectUtil.isPluginInited("ad_plugin")) {
            VLog.d("MmySdkAd-preload", "开始预加载开屏广告,但是广告插件未注入成功。 gamePkgName:" + gamePkgName + " adType= " + slotConfig.getAdType());
            return;
        }
        // Only logged; the load below goes ahead whether or not the config has loaded.
        VLog.d("MmySdkAd-preload", " 广告配置是否获取-" + GMMediationAdSdk.configLoadSuccess());
        createAndLoadAd(2, gamePkgName, adSlotStyle, slotConfig, 1);
    }

    /**
     * Scans the package's reward list for ads of the slot's adType. Expired matches met before the
     * first valid one are collected and removed, and a valid match ends the scan and cancels the
     * request. Example: [typeA expired, typeA fresh] removes the first entry and returns; [typeA
     * expired] removes it and loads a new ad.
     */
    private void preloadRewardAd(final int loadType, final String gamePkgName, final GameAdInfo gameAdInfo, final GameAdBriefInfo slotConfig, final int retryCount) {
        if (PatchProxy.proxy(new Object[]{loadType, gamePkgName, gameAdInfo, slotConfig, retryCount}, this, quickRedirect, false, 3325).isSupported) {
            return;
        }

        VLog.d("MmySdkAd-Time_PreLoad", "时长广告: preloadRewardAd方法调用 codeID=" + slotConfig.getCodeId());
        final List<RewardVideoAd> cacheRewardList = rewardAdCache.get(gamePkgName);
        boolean hasValidCache = false;
        List<RewardVideoAd> rewardAdsToRemove = new ArrayList<>();
        if (null != cacheRewardList && !cacheRewardList.isEmpty()) {
            int curAdType = slotConfig.getAdType();
            for (RewardVideoAd rewardVideoAd : cacheRewardList) {
                if (rewardVideoAd.getAdType() == curAdType) {
                    if (isCacheExpired(rewardVideoAd.getCrateAdTime())) {
                        rewardAdsToRemove.add(rewardVideoAd);
                        continue;
                    }
                    hasValidCache = true;
                    break;
                }
            }

            // Removed after the loop rather than inside it, since changing an ArrayList during a
            // for-each throws ConcurrentModificationException.
            if (!rewardAdsToRemove.isEmpty()) {
                cacheRewardList.removeAll(rewardAdsToRemove);
            }

        }
        if (hasValidCache) {
            VLog.d("MmySdkAd-Time_PreLoad", "时长广告: 缓存中找到了可用的广告 codeID=" + slotConfig.getCodeId());
            return;
        }

        // Checked here as well as in createAndLoadAd, so a missing activity ends the call with
        // this reward-specific log.
        if ((activityReference == null) || (activityReference.get() == null)) {
            VLog.e("MmySdkAd-preload", "Activity引用不存在，无法预加载激励视频广告");
            return;
        }

        createAndLoadAd(loadType, gamePkgName, gameAdInfo, slotConfig, retryCount);
    }

    /**
     * 判断缓存的广告是否已经过期
     */
    private boolean isCacheExpired(long cacheCreateTime) {
        // Compares wall-clock milliseconds with the time stamped through setCrateAdTime on load.
        // The limit is strict: an ad stamped 1,200,000 ms ago is still valid, and one stamped
        // 1,200,001 ms ago is expired. If the clock is set backwards, the age comes out negative
        // and the ad reads as fresh.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cacheCreateTime}, this, quickRedirect, false, 3319);
        if (proxy.isSupported) {
            return ((boolean) proxy.result);
        }

        long currentTime = System.currentTimeMillis();
        // 20分钟
        return (currentTime - cacheCreateTime) > 1200000L;
    }

    private void preloadInfoFlowAd(final int loadType, final String gamePkgName, final GameAdInfo gameAdInfo, final GameAdBriefInfo slotConfig, final int retryCount) {
        if (PatchProxy.proxy(new Object[]{loadType, gamePkgName, gameAdInfo, slotConfig, retryCount}, this, quickRedirect, false, 3317).isSupported) {
            return;
        }
        // One info-flow ad per package: a fresh cached ad cancels the request, and an expired one
        // is removed from the map before reloading.
        NativeExpressAdImpl nativeExpressAdImpl = nativeExpressAdCache.get(gamePkgName);
        if (null != nativeExpressAdImpl) {
            if (!isCacheExpired(nativeExpressAdImpl.getCrateAdTime())) {
                VLog.d("MmySdkAd-preload", "map内已经有缓存了的信息流广告");
                return;
            }
            nativeExpressAdCache.remove(gamePkgName);
            VLog.d("MmySdkAd-preload", "Map内已经缓存了该类型的信息流广告, adType:" + slotConfig.getAdType() + ",但是已经过期,重新请求。");
        }

        if ((activityReference == null) || (activityReference.get() == null)) {
            VLog.e("MmySdkAd-preload", "Activity引用不存在，无法预加载信息流视频广告");
            return;
        }
        createAndLoadAd(loadType, gamePkgName, gameAdInfo, slotConfig, retryCount);
    }

    private void preloadPopupAd(final int loadType, final String gamePkgName, final GameAdInfo gameAdInfo, final GameAdBriefInfo slotConfig, final int retryCount) {
        if (PatchProxy.proxy(new Object[]{loadType, gamePkgName, gameAdInfo, slotConfig, retryCount}, this, quickRedirect, false, 3334).isSupported) {
            return;
        }

        // Same cache rule as preloadInfoFlowAd, applied to popupAdCache.
        FullVideoAdImpl popupAdImpl = popupAdCache.get(gamePkgName);
        if (null != popupAdImpl) {
            if (!isCacheExpired(popupAdImpl.getCrateAdTime())) {
                VLog.d("MmySdkAd-preload", "map内已经有缓存了的信息流广告");
                return;
            }
            popupAdCache.remove(gamePkgName);
            VLog.d("MmySdkAd-preload", "Map内已经缓存了该类型的小窗插屏, adType:" + slotConfig.getAdType() + ",但是已经过期,重新请求。");
        }

        if ((activityReference == null) || (activityReference.get() == null)) {
            VLog.e("MmySdkAd-preload", "Activity引用不存在，无法预加载激励视频广告");
            return;
        }
        createAndLoadAd(loadType, gamePkgName, gameAdInfo, slotConfig, retryCount);
    }

    private void preloadFullScreenAd(final int loadType, final String gamePkgName, final GameAdInfo gameAdInfo, final GameAdBriefInfo slotConfig, final int retryCount) {
        if (PatchProxy.proxy(new Object[]{loadType, gamePkgName, gameAdInfo, slotConfig, retryCount}, this, quickRedirect, false, 3333).isSupported) {
            return;
        }
        // Same cache rule as preloadInfoFlowAd, applied to fullScreenAdCache.
        InterstitialFullAdImpl interstitialFullAdImpl = fullScreenAdCache.get(gamePkgName);
        if (null != interstitialFullAdImpl) {
            if (!isCacheExpired(interstitialFullAdImpl.getCrateAdTime())) {
                VLog.d("MmySdkAd-preload", "map内已经有缓存了的插全屏广告");
                return;
            }
            fullScreenAdCache.remove(gamePkgName);
            VLog.d("MmySdkAd-preload", "Map内已经缓存了该类型的插全屏广告, adType:" + slotConfig.getAdType() + ",但是已经过期,重新请求。");
        }
        if ((activityReference == null) || (activityReference.get() == null)) {
            VLog.e("MmySdkAd-preload", "Activity引用不存在，无法预加载插全屏广告");
            return;
        }
        createAndLoadAd(loadType, gamePkgName, gameAdInfo, slotConfig, retryCount);
    }

    /**
     * adType -1 takes the list head of any type; any other value takes the first unexpired ad of
     * that type. The ad returned is removed from the list, so each cached ad is handed out at most
     * once. Null means nothing usable was cached.
     */
    public AdController takeRewardAd(final String gamePkgName, int adType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gamePkgName, adType}, this, quickRedirect, false, 3336);
        if (proxy.isSupported) {
            return ((AdController) proxy.result);
        }

        final List<RewardVideoAd> cacheRewardList = rewardAdCache.get(gamePkgName);
        VLog.d("MmySdkAd-Time_PreLoad", "时长广告:缓存中取出可用的激励视频广告 adType=" + adType + ",当前缓存中广告-" + (cacheRewardList != null ? cacheRewardList.size() : 0) + " 个");

        RewardVideoAd rewardVideoAd = null;
        // The head is removed before the expiry test, so an expired head is discarded and null is
        // returned even when a later entry is fresh. Example: [expired, fresh] returns null and
        // leaves [fresh].
        if (adType == -1) {
            if (null != cacheRewardList && !cacheRewardList.isEmpty()) {
                rewardVideoAd = cacheRewardList.get(0);
                if (rewardVideoAd != null) {
                    cacheRewardList.remove(rewardVideoAd);
                    VLog.d("MmySdkAd-Time_PreLoad", "时长广告:获取到激励视频缓存广告,缓存中剩余广告数=" + cacheRewardList.size());
                    if (isCacheExpired(rewardVideoAd.getCrateAdTime())) {
                        rewardVideoAd = null;
                    }
                }
            }
        } else {
            if (null != cacheRewardList && !cacheRewardList.isEmpty()) {
                for (RewardVideoAd ad : cacheRewardList) {
                    if (ad != null && ad.getAdType() == adType) {
                        rewardVideoAd = ad;
                        VLog.d("MmySdkAd-preload", "获取到激励视频缓存广告," + "adType:" + adType + " 缓存中剩余广告-" + rewardAdCache.size());
                        // Expired matches are skipped but left in the list; a later
                        // preloadRewardAd scan for that type can prune them.
                        if (isCacheExpired(rewardVideoAd.getCrateAdTime())) {
                            rewardVideoAd = null;
                            continue;
                        }
                        break;
                    }
                }
                // Removed after the loop so the list is not changed while it is being iterated.
                if (rewardVideoAd != null) {
                    cacheRewardList.remove(rewardVideoAd);
                }
            }
        }
        VLog.d("MmySdkAd-Time_PreLoad", "时长广告:是否找到可用的广告=" + (rewardVideoAd != null) + " adType=" + adType + ",剩余缓存中广告数量=" + (cacheRewardList != null ? cacheRewardList.size() : 0) + " 个");
        return rewardVideoAd;
    }

    public AdController takeInfoFlowAd(String gamePkgName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gamePkgName}, this, quickRedirect, false, 3309);
        if (proxy.isSupported) {
            return ((AdController) proxy.result);
        }
        AdController adController = null;
        // Reads the keep-bottom reward cache that preloadKeepBottomAd and cacheAd fill for adType
        // 0. The entry is removed before the expiry test, so an expired ad is dropped and null is
        // returned.
        YLHRewardVideoAdImpl ylhRewardVideoAd = keepBottomRewardAdCache.get(gamePkgName);
        if (ylhRewardVideoAd != null) {
            keepBottomRewardAdCache.remove(gamePkgName);
            if (!isCacheExpired(ylhRewardVideoAd.getCrateAdTime())) {
                VLog.d("MmySdkAd-preload", "获取到优量汇兜底激励视频缓存广告");
                adController = ylhRewardVideoAd;
            } else {
                VLog.d("MmySdkAd-preload", "未获取到优量汇兜底激励视频缓存广告,因为已经过期");
            }
        }
        return adController;
    }

    /**
     * Stores a controller handed in from elsewhere. For adType 0 it must be a YLHRewardVideoAdImpl
     * and for 4 a YLHInterstitialADImpl, or the cast throws ClassCastException; any other adType
     * stores nothing, though the log still prints. An existing entry for the package is replaced.
     * No creation time is set here, so later expiry checks use whatever value the controller
     * already carries.
     */
    public void cacheAd(int adType, String gamePkgName, AdController controller) {
        if (PatchProxy.proxy(new Object[]{adType, gamePkgName, controller}, this, quickRedirect, false, 3323).isSupported) {
            return;
        }

        if (adType == 0) {
            keepBottomRewardAdCache.put(gamePkgName, (YLHRewardVideoAdImpl) controller);
        } else if (adType == 4) {
            keepBottomInterstitialAdCache.put(gamePkgName, (YLHInterstitialADImpl) controller);
        }
        VLog.d("MmySdkAd-preload", "已成功加入并行请求中剩余的优量汇兜底广告，避免广告浪费");
    }

    public AdController takeInterstitialAd(String gamePkgName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gamePkgName}, this, quickRedirect, false, 3310);
        if (proxy.isSupported) {
            return ((AdController) proxy.result);
        }
        AdController curController = null;
        // Same remove-then-check rule as takeInfoFlowAd, applied to the keep-bottom interstitial
        // cache filled for adType 4.
        YLHInterstitialADImpl interstitialAd = keepBottomInterstitialAdCache.get(gamePkgName);
        if (interstitialAd != null) {
            keepBottomInterstitialAdCache.remove(gamePkgName);
            if (!isCacheExpired(interstitialAd.getCrateAdTime())) {
                VLog.d("MmySdkAd-preload", "获取到优量汇兜底插屏缓存广告");
                curController = interstitialAd;
            } else {
                VLog.d("MmySdkAd-preload", "未获取到优量汇兜底插屏缓存广告,因为已经过期");
            }
        }
        return curController;
    }

    public AdController takePopupAd(String gamePkgName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gamePkgName}, this, quickRedirect, false, 3335);
        if (proxy.isSupported) {
            return ((AdController) proxy.result);
        }

        AdController adController = null;
        // The entry is removed first, so a stale ad is discarded and null is returned rather than
        // being kept.
        FullVideoAdImpl fullVideoAdImpl = popupAdCache.get(gamePkgName);
        if (null != fullVideoAdImpl) {
            popupAdCache.remove(gamePkgName);
            if (!isCacheExpired(fullVideoAdImpl.getCrateAdTime())) {
                VLog.d("MmySdkAd-preload", "获取到小窗视频缓存广告");
                adController = fullVideoAdImpl;
            }
        }
        return adController;
    }

    public AdController takeFullScreenAd(String gamePkgName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gamePkgName}, this, quickRedirect, false, 3329);
        if (proxy.isSupported) {
            return ((AdController) proxy.result);
        }

        AdController adController = null;
        // Same remove-then-check rule as takePopupAd.
        InterstitialFullAdImpl interstitialFullAd = fullScreenAdCache.get(gamePkgName);
        if (null != interstitialFullAd) {
            fullScreenAdCache.remove(gamePkgName);
            if (!isCacheExpired(interstitialFullAd.getCrateAdTime())) {
                VLog.d("MmySdkAd-preload", "获取到插全屏缓存广告");
                adController = interstitialFullAd;
            }
        }
        return adController;
    }

    public AdController takeSplashAd(String gamePkgName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gamePkgName}, this, quickRedirect, false, 3332);
        if (proxy.isSupported) {
            return ((AdController) proxy.result);
        }

        // Splash ads get no expiry check: whatever is cached is removed and returned, however old.
        AdController adController = splashAdCache.get(gamePkgName);
        if (null != adController) {
            splashAdCache.remove(gamePkgName);
            VLog.d("MmySdkAd-preload", "获取到开屏缓存广告");
        }
        return adController;
    }


    /**
     * 创建并加载一个广告, 会先对Activity 做非空判断
     */
    private void createAndLoadAd(final int loadType, final String gamePkgName, GameAdInfo gameAdInfo, final GameAdBriefInfo briefInfo, final int retryCount) {
        // Load step shared by every regular preload path and by its own retries. It marks the
        // slot's code id as in flight, builds a controller from AdFactory for the package and slot
        // adType, binds the activity and game info, attaches a listener, reports the request and
        // calls loadAd. On success the listener files the ad in the cache for its type. On failure
        // it clears the in-flight mark and either retries with retryCount minus one or hands over
        // to the keep-bottom path.
        if (PatchProxy.proxy(new Object[]{loadType, gamePkgName, gameAdInfo, briefInfo, retryCount}, this, quickRedirect, false, 3318).isSupported) {
            return;
        }

        if ((activityReference == null) || (activityReference.get() == null)) {
            VLog.e("MmySdkAd-preload", "Activity引用不存在，无法预加载广告");
            return;
        }

        Set<String> loadingAdSlots = loadingCodeIds.get(gamePkgName);
        String codeId = briefInfo.getCodeId();
        // The first load for a package creates its set, and later loads reuse it. A code id
        // already in the set means a request is pending, so this one is dropped. Example: two
        // quick preloads of the same slot start only one request.
        if (loadingAdSlots == null) {
            loadingAdSlots = new HashSet<>();
            loadingCodeIds.put(gamePkgName, loadingAdSlots);
        } else if (loadingAdSlots.contains(codeId)) {
            VLog.e("MmySdkAd-Time_PreLoad", "当前广告位正在请求,所以不再重复请求：codeId=" + codeId);
            // 当前已经正在请求的广告位中已经存在，不再重复广告位
            return;
        }
        loadingAdSlots.add(codeId);
        VLog.d("MmySdkAd-Time_PreLoad", "createAdAndLoad当前正在请求的广告位 adSlots= " + loadingAdSlots);

        // 广告埋点： 请求耗时起点
        final long startTime = SystemClock.elapsedRealtime();

        // AdKey pairs the package with the slot adType. AdFactory must return the class that the
        // success branch casts to for that type, or the cast throws: NativeExpressAdImpl for 1,
        // RewardVideoAd for reward types, FullVideoAdImpl for 4, MmyGameSplashAdImpl for 5 and
        // InterstitialFullAdImpl for 7.
        AdKey adKey = new AdKey(gamePkgName, briefInfo.getAdType());
        final AdController ad = AdFactory.INSTANCE.createAd(adKey);
        ad.init(activityReference.get(), gamePkgName);
        ad.setAdInfo(gameAdInfo);
        ad.setOnAdLoadListener(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 3306).isSupported) {
                    return;
                }

                // The in-flight mark is cleared first, so the slot can be requested again after
                // this ad is taken.
                onLoadResult(gamePkgName, briefInfo, true);
                // Branches follow the slot's adType, and each stamps the creation time that
                // isCacheExpired reads later. Here type 1 is tested before isSuccessCode, the
                // reverse of the order in preloadByAdStyle.
                if (briefInfo.getAdType() == 1) { //为信息流广告
                    NativeExpressAdImpl nativeExpressAdImpl = (NativeExpressAdImpl) ad;
                    nativeExpressAdImpl.setCrateAdTime(System.currentTimeMillis());
                    nativeExpressAdCache.put(gamePkgName, nativeExpressAdImpl);
                    VLog.d("MmySdkAd-preload", "预加载信息流视频成功：" + gamePkgName + ", gameAdInfo: " + gameAdInfo.toString());
                } else if (AdResultCodeChecker.INSTANCE.isSuccessCode(briefInfo.getAdType())) { //为激励视频广告
                    RewardVideoAd rewardVideoAd = (RewardVideoAd) ad;
                    rewardVideoAd.setCrateAdTime(System.currentTimeMillis());
                    // The slot type is stored on the ad because the reward list mixes types, and
                    // takeRewardAd and preloadRewardAd match on it.
                    rewardVideoAd.setAdType(briefInfo.getAdType());

                    List<RewardVideoAd> rewardVideoAds = rewardAdCache.get(gamePkgName);
                    if (null == rewardVideoAds) { //无任何缓存
                        rewardVideoAds = new ArrayList<>();
                    }
                    rewardVideoAds.add(rewardVideoAd);
                    // put is needed when the list was just created; for an existing list it writes
                    // back the same reference.
                    rewardAdCache.put(gamePkgName, rewardVideoAds);
                    VLog.d("MmySdkAd-preload", "预加载激励视频成功：" + gamePkgName + ", gameAdInfo: " + gameAdInfo.toString() + ",AdType：" + briefInfo.getAdType());
                } else if (briefInfo.getAdType() == 4) { //小窗插屏
                    FullVideoAdImpl fullVideoAd = (FullVideoAdImpl) ad;
                    fullVideoAd.setCrateAdTime(System.currentTimeMillis());
                    popupAdCache.put(gamePkgName, fullVideoAd);
                    VLog.d("MmySdkAd-preload", "预加载小窗视频成功：" + gamePkgName + ", gameAdInfo: " + gameAdInfo.toString());
                } else if (briefInfo.getAdType() == 5) {//开屏
                    MmyGameSplashAdImpl splashAd = (MmyGameSplashAdImpl) ad;
                    splashAd.setCrateAdTime(System.currentTimeMillis());
                    splashAdCache.put(gamePkgName, splashAd);
                    VLog.d("MmySdkAd-preload", "预加载开屏广告成功：" + gamePkgName + ", gameAdInfo: " + gameAdInfo.toString());
                } else if (briefInfo.getAdType() == 7) {
                    InterstitialFullAdImpl interstitialFullAd = (InterstitialFullAdImpl) ad;
                    interstitialFullAd.setCrateAdTime(System.currentTimeMillis());
                    fullScreenAdCache.put(gamePkgName, interstitialFullAd);
                    VLog.d("MmySdkAd-preload", "预加载插全屏广告成功：" + gamePkgName + ", gameAdInfo: " + gameAdInfo.toString());
                }

                // Reported for any success once the cache branches are done; the duration is
                // elapsedRealtime minus startTime, which clock changes do not affect.
                AdEventReporter.INSTANCE.reportAdFill(
                        gamePkgName,
                        briefInfo.getAdType(),
                        ad.getAdnId(),
                        ad.getRitId() + "",
                        codeId,
                        true,
                        SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdLoadFailed(Integer code, String msg) {
                if (PatchProxy.proxy(new Object[]{code, msg}, this, quickRedirect, false, 3305).isSupported) {
                    return;
                }

                VLog.d("MmySdkAd-preload", "预加载失败：" + gamePkgName + "，code:" + code + ",mas: " + msg + "gameAdInfo: " + gameAdInfo.toString() + " ,AdType：" + briefInfo.getAdType());
                AdEventReporter.INSTANCE.reportLoadFail(
                        gamePkgName,
                        briefInfo.getAdType(),
                        ad.getAdnId(),
                        ad.getRitId(),
                        ad.getMRitId(),
                        null,
                        true,
                        code,
                        msg,
                        SystemClock.elapsedRealtime() - startTime);

                // Runs before the retry, so the retry's own in-flight check does not find this
                // code id and drop the request.
                onLoadResult(gamePkgName, briefInfo, false);

                // Retry budget: a first call with 1 fails and retries with 0, and that failure
                // yields -1, which stops the retries. So two requests go out before the fallback.
                int nextRetryCount = retryCount - 1;
                if (nextRetryCount >= 0) {
                    VLog.d("MmySdkAd-preload", "预加载失败后重试：" + nextRetryCount);
                    createAndLoadAd(loadType, gamePkgName, gameAdInfo, briefInfo, nextRetryCount);
                } else {
                    //加载失败，做优量汇兜底处理
                    if (KeepBottomAbHelper.INSTANCE.getAbGroup() == 2) {
                        VLog.d("MmySdkAd-preload", "命中实验：YHL兜底");
                        // The fallback runs only for AB group 2 and only when KeepBottomUtils
                        // finds a "ylh" bean for this adType; preloadKeepBottomAd then accepts
                        // only types 0 and 4.
                        Pair<Boolean, KeepBottomBean> adBeanPair = KeepBottomUtils.findKeepBottomBean(briefInfo.getAdType(), gameAdInfo, "ylh");
                        if (adBeanPair.first) {
                            preloadKeepBottomAd(briefInfo.getAdType(), gamePkgName, gameAdInfo, adBeanPair.second);
                        } else {
                            VLog.e("MmySdkAd-preload", "本次预加载YLH兜底时，获取广告位失败");
                        }
                    }
                }
            }

            @Override
            public void onAdLoadTimeout() {
            }
        });
        // 广告埋点： 广告请求开始
        AdEventReporter.INSTANCE.reportAdRequest(gamePkgName, briefInfo.getAdType(), briefInfo.getCodeId(), true);
        // The request is reported before loadAd, so its event comes before any fill or fail event
        // from this call. loadType goes into the JSON that AdUtils builds.
        ad.loadAd(codeId, AdUtils.buildAdJsonString(gamePkgName, gameAdInfo, codeId, loadType, true));
        VLog.d("MmySdkAd-preload", "开始预加载广告..." + gamePkgName);
    }

    /**
     * 兜底广告预加载
     */
    private void preloadKeepBottomAd(int adType, String gamePkgName, GameAdInfo gameAdInfo, KeepBottomBean keepBottomBean) {
        // Fallback load for a slot whose regular load gave up. It has its own dedup: a package
        // already holding a keep-bottom ad of this type, or a code_rit already in flight, stops
        // the request. The controller comes from AdFactory.createSpecialAd keyed by the bean's
        // slot style, and no retry follows a failure.
        if (PatchProxy.proxy(new Object[]{adType, gamePkgName, gameAdInfo, keepBottomBean}, this, quickRedirect, false, 3328).isSupported) {
            return;
        }

        if ((activityReference == null) || (activityReference.get() == null)) {
            VLog.e("MmySdkAd-preload", "Activity引用不存在，无法预加载广告");
            return;
        }

        // Only types 0 and 4 have keep-bottom caches, so other types stop here.
        if (adType != 0 && adType != 4) {
            VLog.e("MmySdkAd-preload", "广告预加载：不支持的兜底广告类型；目前只支持激励视频 和 小窗新插屏！");
            return;
        }

        // Keep-bottom requests are keyed by the bean's code_rit as a string. The in-flight check
        // below uses this same key; loaded ads are cached, and looked up, by package name.
        String codeId = String.valueOf(keepBottomBean.getCode_rit());
        // The map is chosen by adType: 0 selects the reward cache and 4 the interstitial cache.
        if ((adType == 0 ? keepBottomRewardAdCache : keepBottomInterstitialAdCache).containsKey(gamePkgName)) {
            VLog.d("MmySdkAd-preload", "缓冲池已有该codeId的兜底广告，不再重复请求");
            return;
        }
        if (keepBottomRequestingIds.contains(codeId)) {
            VLog.e("MmySdkAd-preload", "当前兜底广告位正在请求,所以不再重复请求：codeId=" + codeId);
            // 当前已经正在请求的广告位中已经存在，不再重复广告位
            return;
        }
        // Added before loading; both callbacks below remove it, so the next fallback for this
        // code_rit can run once this one ends.
        keepBottomRequestingIds.add(codeId);
        VLog.d("MmySdkAd-Time_PreLoad", "requestKeepBottomAd当前正在请求的广告位 keepBottomBean= " + keepBottomBean.toString());

        // 埋点信息
        final long startTime = SystemClock.elapsedRealtime();
        final AdController ad = AdFactory.INSTANCE.createSpecialAd(new AdKey(gamePkgName, keepBottomBean.getAd_slot_style()));
        ad.init(activityReference.get(), gamePkgName);
        ad.setAdInfo(gameAdInfo);
        ad.setOnAdLoadListener(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 3308).isSupported) {
                    return;
                }

                // 广告位请求结束，从正在请求的列表中移除
                keepBottomRequestingIds.remove(codeId);

                // A load whose bean adn is not "ylh" is logged and left out of the cache; only
                // "ylh" controllers are cast and stored.
                if (adType == 0) { //激励视频
                    if ("ylh".equals(keepBottomBean.getAdn())) {
                        YLHRewardVideoAdImpl rewardVideoAd = (YLHRewardVideoAdImpl) ad;
                        rewardVideoAd.setCrateAdTime(System.currentTimeMillis());

                        keepBottomRewardAdCache.put(gamePkgName, rewardVideoAd);
                        VLog.d("MmySdkAd-preload", "预加载兜底激励视频成功: " + keepBottomBean.toString());
                    } else {
                        VLog.e("MmySdkAd-preload", "预加载兜底激励视频失败，adn名称不符！");
                    }
                } else if (adType == 4) { //小窗新插屏
                    if ("ylh".equals(keepBottomBean.getAdn())) {
                        YLHInterstitialADImpl interstitialADImpl = (YLHInterstitialADImpl) ad;
                        interstitialADImpl.setCrateAdTime(System.currentTimeMillis());

                        keepBottomInterstitialAdCache.put(gamePkgName, interstitialADImpl);
                        VLog.d("MmySdkAd-preload", "预加载兜底插屏成功: " + keepBottomBean.toString());
                    } else {
                        VLog.e("MmySdkAd-preload", "预加载兜底激励视频失败，adn名称不符！");
                    }
                }

                AdEventReporter.INSTANCE.reportAdFill(
                        gamePkgName,
                        adType,
                        ad.getAdnId(),
                        ad.getRitId() + "",
                        codeId,
                        true,
                        SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdLoadFailed(Integer code, String msg) {
                if (PatchProxy.proxy(new Object[]{code, msg}, this, quickRedirect, false, 3307).isSupported) {
                    return;
                }

                // Cleared before reporting, so a later fallback for the same code_rit is not
                // blocked; no retry is made here.
                keepBottomRequestingIds.remove(codeId);
                VLog.d("MmySdkAd-preload", "预加载兜底广告失败：" + gamePkgName + "，code:" + code + ",mas: " + msg + "keepBottomBean: " + keepBottomBean.toString());
                AdEventReporter.INSTANCE.reportLoadFail(
                        gamePkgName,
                        adType,
                        ad.getAdnId(),
                        ad.getRitId(),
                        ad.getMRitId(),
                        null,
                        true,
                        code,
                        msg,
                        SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdLoadTimeout() {
            }
        });
        // adType takes the place that createAndLoadAd fills with loadType in the request JSON.
        ad.loadAd(codeId, AdUtils.buildAdJsonString(gamePkgName, gameAdInfo, codeId, adType, true));
        // 广告埋点： 广告请求开始
        AdEventReporter.INSTANCE.reportAdRequest(gamePkgName, adType, codeId, true);
    }

    /**
     * Removes the slot's code id from the package's in-flight set; result only changes the log,
     * and a package with no set is ignored.
     */
    private void onLoadResult(String gamePkgName, GameAdBriefInfo briefInfo, boolean result) {
        if (PatchProxy.proxy(new Object[]{gamePkgName, briefInfo, new Byte(result ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 3321).isSupported) {
            return;
        }

        // 广告位请求结束，从正在请求的集合中移除
        Set<String> loadingAdSlots = loadingCodeIds.get(gamePkgName);
        if (loadingAdSlots != null) {
            VLog.e("MmySdkAd-Time_PreLoad", "时长广告: 请求广告结果返回,Success=" + result + " 请求的代码位=" + briefInfo.getCodeId());
            loadingAdSlots.remove(briefInfo.getCodeId());
            VLog.e("MmySdkAd-Time_PreLoad", "时长广告: 请求广告结果返回: 剩余请求中的代码位=" + loadingAdSlots);
        }
    }

    /**
     * Entry for a known adType: picks the first non-null slot of that type and loads it with
     * loadType 2. Unlike preloadAd, it skips the plugin, show-ad and config checks and does not
     * update the activity, so a live activity must already be stored for anything to load.
     */
    public void preloadForAdType(String pkgName, GameAdInfo gameAdInfo, int adType) {
        if (PatchProxy.proxy(new Object[]{pkgName, gameAdInfo, adType}, this, quickRedirect, false, 3326).isSupported) {
            return;
        }

        if (gameAdInfo == null || gameAdInfo.getAdSlotList() == null || gameAdInfo.getAdSlotList().size() == 0) {
            return;
        }

        GameAdBriefInfo actualAdBriefInfo = null;

        for (GameAdBriefInfo adBriefInfo : gameAdInfo.getAdSlotList()) {
            if (adBriefInfo != null && adBriefInfo.getAdType() == adType) {
                actualAdBriefInfo = adBriefInfo;
                break;
            }
        }
        if (actualAdBriefInfo != null) {
            preloadAdStyle(2, pkgName, gameAdInfo, adType, actualAdBriefInfo);
        } else {
            VLog.e("MmySdkAd-preload", "传入的adType不正确！无法预加载场景广告");
        }
    }

}
