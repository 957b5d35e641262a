/*
 * Preloads mediation ads for a cloud game and keeps them in memory per game package until a caller
 * takes them. The public preloadAd entry checks its inputs and that the ad plugin is ready, then
 * waits if needed for the mediation config. It picks a slot from the GameAdInfo and sends it to
 * the reward, mini-window or full-screen path; preloadSplashAd goes straight to loading. Every
 * path ends in createAdAndLoad, which marks the code id as in flight, loads it against the bound
 * activity, stores the loaded controller in the matching cache and reports through
 * PreloadCallback. The getCached* methods hand out an entry at most once and drop any that are
 * stale.
 */
package com.bd.ad.v.game.center.cloudgame.impl.ad;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.mira.ad.model.AdResultCodeChecker;
import com.bd.ad.mira.ad.model.GameAdBriefInfo;
import com.bd.ad.mira.ad.model.GameAdInfo;
import com.bd.ad.game.center.ad.AdEventReporter;
import com.bd.ad.v.game.center.ad.contract.AdController;
import com.bd.ad.v.game.center.ad.contract.AdLoadListener;
import com.bd.ad.v.game.center.ad.adimpl.FullVideoAdImpl;
import com.bd.ad.v.game.center.ad.adimpl.InterstitialFullAdImpl;
import com.bd.ad.v.game.center.ad.adimpl.MmyGameSplashAdImpl;
import com.bd.ad.v.game.center.ad.adimpl.RewardVideoAd;
import com.bd.ad.v.game.center.ad.bean.AdKey;
import com.bd.ad.v.game.center.ad.util.AdImplFactory;
import com.bd.ad.v.game.center.api.AppServiceFacade;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.cloudgame.impl.helper.AdIntentHelper;
import com.bd.ad.v.game.center.cloudgame.impl.ui.PlayGameActivity;
import com.bd.ad.v.game.center.common.base.VActivityManager;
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

/**
 * 广告预加载管理器
 */
public class AdPreloadManager {
    /**
     * Passed to every PatchProxy.proxy call below; when the proxy reports isSupported, the method
     * returns its result or returns early and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String tag = "MmyCloudAd-preload";

    /**
     * Reward ads are kept as a list per package, so several can wait at once; the other three
     * caches below hold only one ad per package, and a newer load replaces the older one.
     */
    private final Map<String, List<RewardVideoAd>> cachedRewardAds = new ConcurrentHashMap<>();
    private final Map<String, FullVideoAdImpl> cachedMiniWindowAds = new ConcurrentHashMap<>();
    private final Map<String, MmyGameSplashAdImpl> cachedSplashAds = new ConcurrentHashMap<>();
    private final Map<String, InterstitialFullAdImpl> cachedFullScreenAds = new ConcurrentHashMap<>();
    /**
     * Code ids currently being requested, keyed by package. An id is added before a load starts
     * and removed by onLoadResult on success, failure or a missing activity, so that duplicate
     * requests can be refused with code 10005.
     */
    private final Map<String, Set<String>> loadingCodeIds = new ConcurrentHashMap<>();
    /**
     * Held weakly so the cache does not keep the game activity alive; every load path reads it
     * again and handles a cleared reference.
     */
    private WeakReference<AppCompatActivity> activityRef;
    /**
     * Holder idiom: the singleton is built when getInstance first touches this class, and the JVM
     * makes that class initialisation thread-safe.
     */
    private static final class InstanceHolder {
        private static final AdPreloadManager instance = new AdPreloadManager();
    }
    public static AdPreloadManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9285);
        if (proxy.isSupported){ return (AdPreloadManager) proxy.result;}
        return InstanceHolder.instance;
    }

    private AdPreloadManager() {

    }

    /**
     * Keeps an existing live reference untouched. Otherwise the reference stored is whatever
     * VActivityManager returns for PlayGameActivity, not the activity that was passed in, and
     * nothing is stored if that lookup returns null.
     */
    public void bindActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9291).isSupported){ return;}
        if (activityRef != null && activityRef.get() != null) {
            return;
        }
        Class clazz = PlayGameActivity.class;
        if (clazz == null) return;
        AppCompatActivity appCompatActivity = (AppCompatActivity) VActivityManager.getTargetActivity(clazz);
        if (appCompatActivity != null) {
            activityRef = new WeakReference<>(appCompatActivity);
        }
    }

    /**
     * 提前加载广告
     *
     * @param gamePkgName 游戏包名
     * @param gameAdInfo  游戏广告信息
     * @param adStyle     广告style
     * @param adType      广告类型
     * @param activity    activity
     */
    public void preloadAd(String gamePkgName, GameAdInfo gameAdInfo, int adStyle, int adType, Activity activity, PreloadCallback callback) {
        // Result codes sent to the callback: 0 success or cache hit, -4 plugin not ready, 10001
        // missing input or activity, 10002 to 10004 slot problems, 10005 already loading, 10006
        // failed after retry.
        if (PatchProxy.proxy(new Object[]{gamePkgName, gameAdInfo, new Integer(adStyle), new Integer(adType), activity, callback}, this, changeQuickRedirect, false, 9297).isSupported){ return;}
        if (gameAdInfo == null || TextUtils.isEmpty(gamePkgName)) {
            VLog.e("MmyCloudAd-Time_PreLoad", "时长广告:预加载终止，gameDownloadModel == null || 包名为空 ！！！");
            notifyCallback(callback, 10001, "gameAdInfo或者包名为空");
            return;
        }
        if(!InjectUtil.isPluginInited("ad_plugin")){
            VLog.d("MmyCloudAd-preload", "plugin isn't ready");
            VLog.e("MmyCloudAd-Time_PreLoad", "时长广告:预加载终止，广告插件未准备好");
            notifyCallback(callback, -4, "广告插件未初始化");
            return;
        }
        if (activity != null) {
            bindActivity(activity);
        }
        // If the mediation config has already loaded, loading starts now. Otherwise the same
        // arguments are captured in a callback and run once the SDK reports the config, so the
        // callback answers later, not during this call.
        if (GMMediationAdSdk.configLoadSuccess()) {
            VLog.d("MmyCloudAd-Time_PreLoad", "广告预加载:获取到广告配置,直接进行对应类型的广告加载 adType=" + adStyle);
            preloadFromSlots(gamePkgName, gameAdInfo, adStyle, adType, callback);
        } else {
            GMMediationAdSdk.registerConfigCallback(() -> onConfigReady(adStyle, gamePkgName, gameAdInfo, adType, callback));
        }
    }

    /**
     * Runs from the config callback registered in preloadAd and only forwards the arguments it
     * captured.
     */
    private void onConfigReady(int adStyle, String gamePkgName, GameAdInfo gameAdInfo, int adType, PreloadCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(adStyle), gamePkgName, gameAdInfo, new Integer(adType), callback}, this, changeQuickRedirect, false, 9296).isSupported){ return;}
        VLog.d("MmyCloudAd-Time_PreLoad", "广告预加载:终于收到配置成功回调,开始进行广告预加载 adType=" + adStyle);
        preloadFromSlots(gamePkgName, gameAdInfo, adStyle, adType, callback);
    }

    /**
     * Only adStyle 2 is handled here. The first non-null slot whose ad type equals adType is
     * chosen. Then that slot's ad type, not adStyle, goes on as the style argument of
     * preloadByStyle; for example adStyle 2 with adType 7 reaches the full-screen branch as style
     * 7.
     */
    private void preloadFromSlots(String gamePkgName, GameAdInfo gameAdInfo, int adStyle, int adType, PreloadCallback callback) {
        if (PatchProxy.proxy(new Object[]{gamePkgName, gameAdInfo, new Integer(adStyle), new Integer(adType), callback}, this, changeQuickRedirect, false, 9286).isSupported){ return;}
        List<GameAdBriefInfo> adSlotList = gameAdInfo.getAdSlotList();
        if (adSlotList == null || adSlotList.isEmpty()) {
            VLog.d("MmyCloudAd-preload", "preloadAd，but adSlotList is empty.");
            notifyCallback(callback, 10002, "adSlotList为空");
            return;
        }
        if (adStyle == 2) {
            GameAdBriefInfo briefInfo = null;
            for (GameAdBriefInfo gameAdBriefInfo : adSlotList) {
                if (gameAdBriefInfo != null && gameAdBriefInfo.getAdType() == adType) {
                    briefInfo = gameAdBriefInfo;
                    break;
                }
            }
            if (briefInfo != null) {
                preloadByStyle(gamePkgName, gameAdInfo, briefInfo.getAdType(), briefInfo, callback);
            } else {
                notifyCallback(callback, 10003, "GameAdBriefInfo为null");
            }
        } else {
            notifyCallback(callback, 10004, "不支持的广告类型");
        }
    }

    /**
     * The value tested here is the slot's ad type passed in by preloadFromSlots. Each branch
     * starts with a retry count of 1, which allows one more request after a failed load.
     */
    private void preloadByStyle(String gamePkgName, GameAdInfo gameAdInfo, int adStyle, GameAdBriefInfo briefInfo, PreloadCallback callback) {
        if (PatchProxy.proxy(new Object[]{gamePkgName, gameAdInfo, new Integer(adStyle), briefInfo, callback}, this, changeQuickRedirect, false, 9287).isSupported){ return;}
        VLog.d("MmyCloudAd-Time_PreLoad", "时长广告:根据广告类型进行预加载 gamePkgName=" + gamePkgName + " adStyle=" + adStyle + " Code_Id=" + (briefInfo != null ? briefInfo.getCodeId() : ""));
        // Any type that AdResultCodeChecker accepts as a success code takes the reward path;
        // createAdAndLoad uses the same check when it stores the loaded ad, so the two must stay
        // in step.
        if (AdResultCodeChecker.INSTANCE.isSuccessCode(adStyle)) {
            preloadRewardAd(gamePkgName, gameAdInfo, briefInfo, 1, callback);
        } else if (adStyle == 4) {
            preloadMiniWindowAd(gamePkgName, gameAdInfo, briefInfo, 1, callback);
        } else if(adStyle == 7){
            preloadFullScreenAd(gamePkgName,gameAdInfo,briefInfo,1, callback);
        }
        else {
            notifyCallback(callback, 10004,"不支持的广告类型");
            VLog.e("其他类型广告不支持预加载");
        }
    }

    /**
     * 预加载开屏广告
     *
     * @param gamePkgName 游戏包名
     * @param gameAdInfo  游戏广告信息
     * @param briefInfo   广告位信息
     */
    public void preloadSplashAd(String gamePkgName, GameAdInfo gameAdInfo, GameAdBriefInfo briefInfo, PreloadCallback callback) {
        // Skips the slot search and the config wait, and on a plugin that is not ready it returns
        // without calling the callback.
        if (PatchProxy.proxy(new Object[]{gamePkgName, gameAdInfo, briefInfo, callback}, this, changeQuickRedirect, false, 9293).isSupported){ return;}
        VLog.d("MmyCloudAd-preload", "开始预加载开屏广告, gamePkgName:" + gamePkgName + " adType= " + briefInfo.getAdType());

        // This path does not wait for the mediation config and leaves the activity check to
        // createAdAndLoad. It only logs whether the config is loaded before requesting, with one retry.
        if (!InjectUtil.isPluginInited("ad_plugin")) {
            VLog.d("MmyCloudAd-preload", "开始预加载开屏广告,但是广告插件未注入成功。 gamePkgName:" + gamePkgName + " adType= " + briefInfo.getAdType());
            return;
        }

        VLog.d("MmyCloudAd-preload", " 广告配置是否获取-" + GMMediationAdSdk.configLoadSuccess());
        createAdAndLoad(gamePkgName, gameAdInfo, briefInfo, 1, callback);
    }

    /**
     * Checks the cache first and reports code 0 without loading if a fresh reward ad of the slot's
     * type is already waiting.
     */
    private void preloadRewardAd(String gamePkgName, GameAdInfo gameAdInfo, GameAdBriefInfo briefInfo, int retryCount, PreloadCallback callback) {
        if (PatchProxy.proxy(new Object[]{gamePkgName, gameAdInfo, briefInfo, new Integer(retryCount), callback}, this, changeQuickRedirect, false, 9298).isSupported){ return;}
        VLog.d("MmyCloudAd-Time_PreLoad", "时长广告: preloadRewardAd方法调用 codeID=" + briefInfo.getCodeId());
        List<RewardVideoAd> cachedAd = cachedRewardAds.get(gamePkgName);
        RewardVideoAd ad = null;
        List<RewardVideoAd> expiredAdList = new ArrayList<>();
        if (cachedAd != null && !cachedAd.isEmpty()) {
            int adType = briefInfo.getAdType();
            // Entries of the matching type are scanned in order. Stale ones found before the first
            // fresh one are collected for removal, and the loop stops at that first fresh ad, so
            // stale entries after it stay in the list for now.
            for (RewardVideoAd rewardVideoAd : cachedAd) {
                if (rewardVideoAd.getAdType() == adType) {
                    if (isCacheExpired(rewardVideoAd.getCrateAdTime())) {
                        expiredAdList.add(rewardVideoAd);
                    } else {
                        //如果有符合条件，且未过期的广告，则直接使用
                        ad = rewardVideoAd;
                        break;
                    }
                }
            }
        }
        // The stale entries are removed after the loop rather than inside it, since changing the
        // list while the for-each runs over it can throw ConcurrentModificationException.
        if (!expiredAdList.isEmpty()) {
            cachedAd.removeAll(expiredAdList);
        }

        if (ad != null) {
            VLog.d("MmyCloudAd-Time_PreLoad", "时长广告: 缓存中找到了可用的广告 codeID=" + briefInfo.getCodeId());
            notifyCallback(callback, 0, "从缓存加载广告成功");
            return;
        }

        // A load needs a live activity for init, so the request stops here with 10001 instead of
        // reaching createAdAndLoad.
        if (activityRef == null || activityRef.get() == null) {
            VLog.e("MmyCloudAd-preload", "Activity引用不存在，无法预加载激励视频广告");
            notifyCallback(callback, 10001, "Activity引用不存在，无法预加载激励视频广告");
            return;
        }
        createAdAndLoad(gamePkgName, gameAdInfo, briefInfo, retryCount, callback);
    }

    /**
     * Unlike the reward path, a fresh cached ad and a missing activity both return here without
     * calling the callback. A stale entry is removed first so that it cannot be handed out while
     * the new load is running.
     */
    private void preloadMiniWindowAd(String gamePkgName, GameAdInfo gameAdInfo, GameAdBriefInfo briefInfo, int retryCount, PreloadCallback callback) {
        if (PatchProxy.proxy(new Object[]{gamePkgName, gameAdInfo, briefInfo, new Integer(retryCount), callback}, this, changeQuickRedirect, false, 9288).isSupported){ return;}
        FullVideoAdImpl miniWindowAd1 = cachedMiniWindowAds.get(gamePkgName);
        if (miniWindowAd1 != null) {
            //效验缓存
            if (!isCacheExpired(miniWindowAd1.getCrateAdTime())) {
                VLog.d("MmyCloudAd-preload", "map内已经有缓存了的信息流广告");
                return;
            } else {
                cachedMiniWindowAds.remove(gamePkgName);
                VLog.d("MmyCloudAd-preload", "Map内已经缓存了该类型的小窗插屏, adType:" + briefInfo.getAdType() + ",但是已经过期,重新请求。");
            }
        }
        if (activityRef == null || activityRef.get() == null) {
            VLog.e("MmyCloudAd-preload", "Activity引用不存在，无法预加载激励视频广告");
            return;
        }
        createAdAndLoad(gamePkgName, gameAdInfo, briefInfo, retryCount, callback);
    }

    /**
     * Same flow as preloadMiniWindowAd but on the full-screen cache: a fresh entry or a missing
     * activity returns without a callback, and a stale entry is removed before reloading.
     */
    private void preloadFullScreenAd(String gamePkgName, GameAdInfo gameAdInfo, GameAdBriefInfo briefInfo, int retryCount, PreloadCallback callback) {
        if (PatchProxy.proxy(new Object[]{gamePkgName, gameAdInfo, briefInfo, new Integer(retryCount), callback}, this, changeQuickRedirect, false, 9304).isSupported){ return;}
        InterstitialFullAdImpl fullScreenAd = cachedFullScreenAds.get(gamePkgName);
        if (fullScreenAd != null) {
            //效验缓存
            if (!isCacheExpired(fullScreenAd.getCrateAdTime())) {
                VLog.d("MmyCloudAd-preload", "map内已经有缓存了的插全屏广告");
                return;
            } else {
                cachedFullScreenAds.remove(gamePkgName);
                VLog.d("MmyCloudAd-preload", "Map内已经缓存了该类型的插全屏广告, adType:" + briefInfo.getAdType() + ",但是已经过期,重新请求。");
            }
        }
        if (activityRef == null || activityRef.get() == null) {
            VLog.e("MmyCloudAd-preload", "Activity引用不存在，无法预加载插全屏广告");
            return;
        }
        createAdAndLoad(gamePkgName, gameAdInfo, briefInfo, retryCount, callback);
    }

    /**
     * An ad counts as stale when more than 1,200,000 ms (20 minutes) have passed since it was
     * stored. Example: stored at T, checked at T+1,200,000 gives false; at T+1,200,001 it gives
     * true.
     */
    private boolean isCacheExpired(long createAdTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(createAdTime)}, this, changeQuickRedirect, false, 9294);
        if (proxy.isSupported){ return (boolean) proxy.result;}
        //默认从创建时间开始算起,广告有效期为20分钟
        return System.currentTimeMillis() - createAdTime > 1000 * 60 * 20;
    }

    /**
     * Removes the returned ad from the cache, so each preloaded reward ad goes out at most once;
     * null means nothing usable was found.
     */
    public AdController getCachedRewardAd(String gamePkgName, int adType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gamePkgName,new Integer(adType)}, this, changeQuickRedirect, false, 9303);
        if (proxy.isSupported){ return (AdController) proxy.result;}
        List<RewardVideoAd> cachedAd = cachedRewardAds.get(gamePkgName);
        VLog.d("MmyCloudAd-Time_PreLoad", "时长广告:缓存中取出可用的激励视频广告 adType=" + adType + ",当前缓存中广告-" + (cachedAd != null ? cachedAd.size() : 0) + " 个");
        RewardVideoAd ad = null;
        // With adType -1 the head of the list is taken whatever its type and is removed even when
        // stale. A stale head therefore gives null although fresher entries may follow, and it is
        // dropped either way.
        if (adType==-1){
            if (cachedAd != null && !cachedAd.isEmpty()) {
                RewardVideoAd tempAd = cachedAd.get(0);
                if (tempAd != null) {
                    cachedAd.remove(tempAd);
                    VLog.d("MmyCloudAd-Time_PreLoad", "时长广告:获取到激励视频缓存广告,缓存中剩余广告数=" + cachedAd.size());
                    if (!isCacheExpired(tempAd.getCrateAdTime())) {
                        ad = tempAd;
                    }
                }
            }

        }else {
            // For a given type, the first fresh entry of that type is returned and removed. Stale
            // entries of that type are skipped but left in the list.
            if (cachedAd != null && !cachedAd.isEmpty()) {
                for (RewardVideoAd rewardVideoAd : cachedAd) {
                    if (rewardVideoAd == null) continue;
                    if (rewardVideoAd.getAdType() == adType) {
                        VLog.d("MmyCloudAd-preload", "获取到激励视频缓存广告,adType:" + adType + " 缓存中剩余广告-" + cachedRewardAds.size());
                        if (!isCacheExpired(rewardVideoAd.getCrateAdTime())) {
                            ad = rewardVideoAd;
                            break;
                        }
                    }
                }
                if (ad != null) {
                    cachedAd.remove(ad);
                }
            }
        }
        VLog.d("MmyCloudAd-Time_PreLoad", "时长广告:是否找到可用的广告=" + (ad != null) + " adType=" + adType + ",剩余缓存中广告数量=" + (cachedAd != null ? cachedAd.size() : 0) + " 个");
        return ad;
    }

    /**
     * The entry is removed before the staleness check, so a stale mini-window ad is discarded and
     * null is returned; a fresh one can be taken only once.
     */
    public AdController getCachedMiniWindowAd(String gamePkgName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gamePkgName}, this, changeQuickRedirect, false, 9302);
        if (proxy.isSupported){ return (AdController) proxy.result;}
        FullVideoAdImpl ad = cachedMiniWindowAds.get(gamePkgName);
        if (ad != null) {
            //一次性
            cachedMiniWindowAds.remove(gamePkgName);
            //效验过期
            if (!isCacheExpired(ad.getCrateAdTime())) {
                VLog.d("MmyCloudAd-preload", "获取到小窗视频缓存广告");
                return ad;
            }
        }
        return null;
    }

    /**
     * Works like getCachedMiniWindowAd on the full-screen cache: the entry is removed on read and
     * handed out only if it is under 20 minutes old.
     */
    public AdController getCachedFullScreenAd(String gamePkgName){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gamePkgName}, this, changeQuickRedirect, false, 9295);
        if (proxy.isSupported){ return (AdController) proxy.result;}
        InterstitialFullAdImpl ad = cachedFullScreenAds.get(gamePkgName);
        if (ad != null) {
            //一次性
            cachedFullScreenAds.remove(gamePkgName);

            //效验过期
            if (!isCacheExpired(ad.getCrateAdTime())) {
                VLog.d("MmyCloudAd-preload", "获取到插全屏缓存广告");
                return ad;
            }
        }
        return null;
    }

    /**
     * Unlike the other getters, splash ads are not checked for age here; any stored entry is
     * removed and returned.
     */
    public AdController getCachedSplashAd(String gamePkgName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gamePkgName}, this, changeQuickRedirect, false, 9299);
        if (proxy.isSupported){ return (AdController) proxy.result;}
        AdController ad = cachedSplashAds.get(gamePkgName);
        if (ad != null) {
            cachedSplashAds.remove(gamePkgName);
            VLog.d("MmyCloudAd-preload", "获取到开屏缓存广告");
            return ad;
        }
        return null;
    }


    /**
     * Common loader for every path. It refuses a code id already in flight for this package,
     * builds a controller through AdImplFactory for the slot's type and binds it to the activity.
     * When the load finishes, the result goes to the matching cache and the callback.
     */
    private void createAdAndLoad(String gamePkgName, GameAdInfo gameAdInfo, GameAdBriefInfo briefInfo, int retryCount, PreloadCallback callback) {
        if (PatchProxy.proxy(new Object[]{gamePkgName, gameAdInfo, briefInfo, new Integer(retryCount), callback}, this, changeQuickRedirect, false, 9292).isSupported){ return;}
        // The per-package set is created on first use. Because the duplicate check sits in the
        // else branch, a newly created set never refuses, and the code id is added in both cases.
        Set<String> adSlots = loadingCodeIds.get(gamePkgName);
        String codeId = briefInfo.getCodeId();
        if (adSlots == null) {
            adSlots = new HashSet<>();
            loadingCodeIds.put(gamePkgName, adSlots);
        } else if (adSlots.contains(codeId)) {
            VLog.e("MmyCloudAd-Time_PreLoad", "时长广告:当前广告位正在请求,所以不再重复请求：codeId=" + codeId);
            notifyCallback(callback, 10005, "当前广告位正在请求,所以不再重复请求");
            return;
        }
        adSlots.add(codeId);
        VLog.d("MmyCloudAd-Time_PreLoad", "时长广告:createAdAndLoad当前正在请求的广告位 adSlots= " + adSlots);

        // Start time for the elapsed-time field of the fill and load-fail events reported in the
        // listener.
        long startTime = SystemClock.elapsedRealtime();
        AdController adController = AdImplFactory.INSTANCE.createAdImpl(new AdKey(gamePkgName, briefInfo.getAdType()));
        // init receives the bound activity. The reward, mini-window and full-screen paths confirm
        // the reference is still live before reaching here; the splash path and retries may find
        // it unbound or collected, and then fail without loading.
        AppCompatActivity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            VLog.e("MmyCloudAd-preload", "Activity引用不存在，无法预加载广告");
            // Clears the in-flight mark added just above. Without it, every later request for this
            // code id would be refused with 10005.
            onLoadResult(gamePkgName, briefInfo, false);
            notifyCallback(callback, 10001, "Activity引用不存在，无法预加载广告");
            return;
        }
        adController.init(activity, gamePkgName);
        adController.setAdInfo(gameAdInfo);
        // The listener is attached before loadAd is called, so a result reported by the controller
        // during the load call still reaches it.
        adController.setOnAdLoadListener(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                // Clears the in-flight mark first, so a later preload of the same code id is
                // accepted once this ad has been stored.
                onLoadResult(gamePkgName, briefInfo, true);
                // The controller is cast to the concrete class for its type, which relies on
                // AdImplFactory returning that class for the AdKey built from the same type.
                if (AdResultCodeChecker.INSTANCE.isSuccessCode(briefInfo.getAdType())) {
                    //奖励视频
                    RewardVideoAd ad = (RewardVideoAd) adController;
                    ad.setCrateAdTime(System.currentTimeMillis());
                    ad.setAdType(briefInfo.getAdType());
                    // A missing list is created here and put back below, so the first reward ad
                    // stored for a package creates its entry.
                    List<RewardVideoAd> adList = cachedRewardAds.get(gamePkgName);
                    if (adList == null) {
                        adList = new ArrayList<>();
                    }
                    adList.add(ad);
                    cachedRewardAds.put(gamePkgName, adList);
                    VLog.d("MmyCloudAd-preload", "预加载激励视频成功：" + gamePkgName + ", gameAdInfo: " + gameAdInfo.toString() + ",AdType：" + briefInfo.getAdType());

                } else if (briefInfo.getAdType() == 4) {
                    //小窗视频
                    FullVideoAdImpl ad = (FullVideoAdImpl) adController;
                    ad.setCrateAdTime(System.currentTimeMillis());
                    cachedMiniWindowAds.put(gamePkgName, ad);
                    VLog.d("MmyCloudAd-preload", "预加载小窗视频成功：" + gamePkgName + ", gameAdInfo: " + gameAdInfo.toString());
                } else if (briefInfo.getAdType() == 5) {
                    //开屏
                    MmyGameSplashAdImpl ad = (MmyGameSplashAdImpl) adController;
                    ad.setCrateAdTime(System.currentTimeMillis());
                    cachedSplashAds.put(gamePkgName, ad);
                    VLog.d("MmyCloudAd-preload", "预加载开屏广告成功：" + gamePkgName + ", gameAdInfo: " + gameAdInfo.toString());
                }else if(briefInfo.getAdType()==7){
                    //插全屏
                    InterstitialFullAdImpl ad = (InterstitialFullAdImpl) adController;
                    ad.setCrateAdTime(System.currentTimeMillis());
                    cachedFullScreenAds.put(gamePkgName, ad);
                    VLog.d("MmyCloudAd-preload", "预加载插全屏广告成功：" + gamePkgName + ", gameAdInfo: " + gameAdInfo.toString());
                }
                // Code 0 is sent for every type, including types that match none of the branches
                // above and are not stored.
                notifyCallback(callback, 0, "预加载广告成功");
                AdEventReporter.INSTANCE.reportEvent("msdk_ad_fill", gamePkgName,
                        briefInfo.getAdType(), adController.getRitId(),
                        adController.getMRitId(), true,
                        "cloud", SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdLoadFailed(Integer code, String msg) {
                VLog.d("MmyCloudAd-preload", "预加载失败：" + gamePkgName + "，code:" + code + ",mas: " + msg + "gameAdInfo: " + gameAdInfo.toString() + " ,AdType：" + briefInfo.getAdType());
                AdEventReporter.INSTANCE.reportLoadFail(gamePkgName, briefInfo.getAdType(), adController.getAdnId(), adController.getRitId(), adController.getMRitId(), null, true, code, msg, "cloud", SystemClock.elapsedRealtime() - startTime);
                // The failed code id is cleared before the retry, so the recursive createAdAndLoad
                // call can add it again without hitting the 10005 check.
                onLoadResult(gamePkgName, briefInfo, false);
                // Example with retryCount 1: the first failure retries with 0, a second failure
                // gives -1 and ends with 10006. The callback therefore hears only the final
                // result, after at most two requests. Each retry checks the activity again and
                // builds a new controller.
                int reTryCount = retryCount - 1;
                if (reTryCount >= 0) {
                    VLog.d("MmyCloudAd-preload", "预加载失败后重试：" + reTryCount);
                    createAdAndLoad(gamePkgName, gameAdInfo, briefInfo, reTryCount, callback);
                } else {
                    notifyCallback(callback, 10006, "预加载失败:" + msg);
                }
            }

            @Override
            public void onAdLoadTimeout() {

            }
        });
        String tp = "cloud";
        // A request event is reported before the load starts, with an empty rit id and the slot's
        // code id.
        AdEventReporter.INSTANCE.reportEvent("msdk_ad_request", gamePkgName, briefInfo.getAdType(), "", briefInfo.getCodeId(), true, tp, 0L);
        // The extra bundle built by AdIntentHelper carries the package, ad info and code id into
        // the load request.
        adController.loadAd(codeId, AdIntentHelper.createLoadExtra(gamePkgName, gameAdInfo, codeId));
        VLog.d("MmyCloudAd-preload", "开始预加载广告..." + gamePkgName);
    }

    /**
     * Removes only this slot's code id. Other ids in flight for the same package stay marked, and
     * a package with no set is ignored.
     */
    private void onLoadResult(String gamePkgName, GameAdBriefInfo briefInfo, boolean success) {
        if (PatchProxy.proxy(new Object[]{gamePkgName, briefInfo, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9300).isSupported){ return;}
        Set<String> codeIds = loadingCodeIds.get(gamePkgName);
        if (codeIds != null) {
            VLog.e("MmyCloudAd-Time_PreLoad", "时长广告: 请求广告结果返回,Success=" + success + " 请求的代码位=" + briefInfo.getCodeId());
            codeIds.remove(briefInfo.getCodeId());
            VLog.e("MmyCloudAd-Time_PreLoad", "时长广告: 请求广告结果返回: 剩余请求中的代码位=" + codeIds);
        }
    }

    /**
     * A null callback is allowed; every caller may pass one, and the result is then dropped.
     */
    private void notifyCallback(PreloadCallback callback, int code, String msg) {
        if (PatchProxy.proxy(new Object[]{callback, new Integer(code),msg}, this, changeQuickRedirect, false, 9284).isSupported){ return;}
        if (callback != null) {
            callback.onResult(code, msg);
        }
    }
}
