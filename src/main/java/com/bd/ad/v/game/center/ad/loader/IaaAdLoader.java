/*
 * Requests one ad per loadAd call and reports the outcome once through an AdLoadCallback. A
 * preloaded m ad from AdPreloadManager is returned at once. Otherwise the m ad is loaded, and
 * depending on the douyin AB value a ylh keep-bottom ad is loaded alongside it and a douyinAd is
 * prepared. The listeners built in createMAd and createYlhAd write mAdStatus or ylhAdStatus and
 * call dispatchResult, which picks the fallback or the plain path from isYlhExperiment. On the
 * fallback path, resultDispatched lets only the first decided outcome reach the callback, and a
 * loaded ylh ad that loses goes into the preload cache; reset clears per-request state between
 * loads.
 */
package com.bd.ad.v.game.center.ad.loader;

import android.os.SystemClock;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.mira.ad.model.GameAdInfo;
import com.bd.ad.game.center.ad.AdEventReporter;
import com.bd.ad.game.center.ad.AdPreloadManager;
import com.bd.ad.game.center.ad.DouyinAdAbHelper;
import com.bd.ad.v.game.center.ad.adimpl.DouYinRewardAd;
import com.bd.ad.v.game.center.ad.bean.AdKey;
import com.bd.ad.v.game.center.ad.bean.KeepBottomBean;
import com.bd.ad.v.game.center.ad.contract.AdController;
import com.bd.ad.v.game.center.ad.contract.AdLoadListener;
import com.bd.ad.v.game.center.ad.util.AdImplFactory;
import com.bd.ad.v.game.center.ad.util.AdUtils;
import com.bd.ad.v.game.center.ad.util.KeepBottomUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;

/**
 * 负责广告请求
 */
public class IaaAdLoader implements AdLoader {
    /**
     * Stored by loadAd and nulled by reset; most dispatch branches check it for null before use.
     */
    private AdLoadCallback callback; //广告加载结果回调

    /**
     * Written only by the m listener, 2 on load and 3 on failure; both dispatch methods act only
     * on these two values, so while m is pending (0) nothing is delivered.
     */
    private int mAdStatus = 0; // 0: 初始化, 2：加载成功, 3：加载失败
    /**
     * Stays 0 when no ylh load was started; dispatchWithFallback treats 0 as still waiting.
     */
    private int ylhAdStatus = 0; // 0: 初始化, 2：加载成功, 3：加载失败

    /**
     * Last error from the m listener, sent with result code 3 when m fails and no fallback is
     * delivered.
     */
    private int mErrorCode;
    private String mErrorMsg = "";

    private AdController mAd = null; // m 的 AdController
    private AdController ylhAd = null; // ylh 的 AdController
    private AdController douyinAd = null; // douyin 的 AdController
    /**
     * Guards the fallback path: set just before the callback fires, so later listener events only
     * cache the ylh ad.
     */
    private boolean resultDispatched = false; // 是否已经分发结果

    private int adType = 0;
    private String adUnitId = "";
    /**
     * code_rit of the keep-bottom bean as a string; it is the key both for taking a cached ylh ad
     * and for caching a loaded one.
     */
    private String ylhCodeRit = "";

    /**
     * 是否属于优量汇实验
     */
    private boolean isYlhExperiment = false;

    /**
     * 是否安装抖音
     */
    private boolean isInstalledDouyin = true;

    @Override
    public void loadAd(AppCompatActivity context, int adType, String adUnitId, String mirrorAdId,
                       GameAdInfo adInfo, AdLoadCallback loadCallback) {
        // A null callback returns before any field is stored or any load starts.
        if (loadCallback == null) {
            return;
        }
        this.callback = loadCallback;
        this.adType = adType;
        this.adUnitId = adUnitId;

        // 先看缓存池有没有 m 的广告
        AdController cachedMAd = getCachedAd(context, mirrorAdId, adType);
        // A cached m ad wins outright: it is delivered synchronously with result code 0, and no
        // ylh, douyin or new m request is made.
        if (cachedMAd != null) {
            VLog.d("MmySdkAd-MmyIaaAdProvider", "缓冲池内有m的广告，直接返回");
            loadCallback.onLoadResult(cachedMAd, 0, 0, "");
            return;
        }

        // The ylh keep-bottom path runs only when the douyin AB value is exactly 2.
        if (DouyinAdAbHelper.INSTANCE.getDouyinAdAb() == 2) {
            Pair<Boolean, KeepBottomBean> pair =
                    KeepBottomUtils.findKeepBottomBean(adType, adInfo, "ylh");
            // isYlhExperiment is set before any load starts, so every later dispatch for this
            // request takes dispatchWithFallback.
            if (pair.first) { // 命中优量汇兜底实验
                isYlhExperiment = true;
                VLog.d("MmySdkAd-MmyIaaAdProvider", "命中实验：展示 YLH 广告");
                ylhCodeRit = String.valueOf(pair.second.getCode_rit());
                AdController cachedYlhAd = getCachedYlhAd(context, mirrorAdId, adType, ylhCodeRit);
                // A cached ylh ad is returned with code 0, which also skips the m request below.
                if (cachedYlhAd != null) {
                    VLog.d("MmySdkAd-MmyIaaAdProvider", "缓冲池内有优量汇兜底的广告，直接返回");
                    loadCallback.onLoadResult(cachedYlhAd, 0, 0, "");
                    return;
                } else {
                    VLog.d("MmySdkAd-MmyIaaAdProvider", "缓存池没有可用广告，创建并开始请求出 M & YLH");
                    // The ylh request starts before the m request, so both run concurrently and
                    // either listener may fire first.
                    ylhAd = createYlhAd(context, mirrorAdId, adType, adInfo);
                    ylhAd.loadAd(ylhCodeRit, AdUtils.buildAdJsonString(mirrorAdId, adInfo, ylhCodeRit,
                            2, false));
                    AdEventReporter.INSTANCE.reportAdRequest(mirrorAdId, adType, ylhCodeRit, false);
                }
            } else {
                // No keep-bottom bean found; isYlhExperiment is left unchanged, so dispatch
                // normally takes the path without fallback.
                VLog.d("MmySdkAd-MmyIaaAdProvider", "命中YLH兜底实验，获取时失败");
            }
        }

        // 命中了抖音的 ab
        if ((DouyinAdAbHelper.INSTANCE.getDouyinAdAb() != 0) && (this.adType == 0)) {
            // A null isInstalledDY counts as not installed, giving false.
            isInstalledDouyin = (adInfo.isInstalledDY() != null) && adInfo.isInstalledDY();
            // douyinAd is only created and initialised here, never loaded; dispatch hands it to
            // the callback when m fails.
            douyinAd = createDouyinAd(context, mirrorAdId);
            VLog.d("MmySdkAd-MmyIaaAdProvider", "命中抖音广告兜底，赋值对象" + ", isInstallDouyin=" + isInstalledDouyin
                    + ", mDyAd=" + douyinAd);
        }

        // 缓存池没有可用广告，开始请求
        VLog.d("MmySdkAd-MmyIaaAdProvider", "缓存池没有可用广告，创建并开始请求出 M");
        // createMAd registers the listener before loadAd is called, so no load outcome is missed.
        mAd = createMAd(context, mirrorAdId, adType, adInfo);
        mAd.loadAd(adUnitId, AdUtils.buildAdJsonString(mirrorAdId, adInfo, adUnitId, 2, false));
        AdEventReporter.INSTANCE.reportAdRequest(mirrorAdId, adType, adUnitId, false);
        ToastUtils2.showToast("广告加载中");
    }

    /**
     * 获取缓存池中的 m 的广告并初始化
     *
     * @param context     Activity
     * @param mirrorAdId  镜像广告 id
     * @param adType      广告类型
     * @return            广告对象
     */
    public AdController getCachedAd(AppCompatActivity context, String mirrorAdId, int adType) {
        // Only adType 0, 4 and 7 map to a preload pool; any other type yields null and a live
        // load.
        AdController cachedAd = null;

        if (adType == 0) {
            cachedAd = AdPreloadManager.getInstance().takeRewardAd(mirrorAdId, adType);
        } else if (adType == 4) { // 插屏
            cachedAd = AdPreloadManager.getInstance().takePopupAd(mirrorAdId);
        } else if (adType == 7) { // 全屏
            cachedAd = AdPreloadManager.getInstance().takeFullScreenAd(mirrorAdId);
        }

        if (cachedAd == null) {
            VLog.e("MmySdkAd-MmyIaaAdProvider", "缓冲池内无M的广告，adType：" + adType);
        } else {
            VLog.d("MmySdkAd-MmyIaaAdProvider", "已从缓冲池获取到M广告");
            // A pooled ad is initialised with the current activity before it is handed back.
            cachedAd.init(context, mirrorAdId);
        }
        return cachedAd;
    }

    /**
     * 获取缓存池中的优量汇兜底的广告并初始化
     *
     * @param context     Activity
     * @param mirrorAdId  镜像广告 id
     * @param adType      广告类型
     * @param ylhCodeRit  优量汇广告id
     * @return            广告对象
     */
    public AdController getCachedYlhAd(AppCompatActivity context, String mirrorAdId, int adType, String ylhCodeRit) {
        AdController cachedAd = null;

        // Only types 0 and 4 have ylh pools; for type 7 this returns null, so the ylh ad is always
        // loaded live.
        if (adType == 0) {
            cachedAd = AdPreloadManager.getInstance().takeInfoFlowAd(ylhCodeRit);
        } else if (adType == 4) {
            cachedAd = AdPreloadManager.getInstance().takeInterstitialAd(ylhCodeRit);
        }

        if (cachedAd == null) {
            VLog.e("MmySdkAd-MmyIaaAdProvider", "缓冲池内无优量汇兜底的广告，adType：" + adType);
        } else {
            VLog.d("MmySdkAd-MmyIaaAdProvider", "已从缓冲池获取到YLH广告");
            cachedAd.init(context, mirrorAdId);
        }
        return cachedAd;
    }

    /**
     * 创建并返回抖音广告的 AdController
     *
     * @param context    Activity
     * @param mirrorAdId 镜像广告 id
     * @return 广告对象
     */
    public AdController createDouyinAd(AppCompatActivity context, String mirrorAdId) {
        // Created as DouYinRewardAd whatever the ad type, with no load listener attached.
        AdController mAd = new DouYinRewardAd(mirrorAdId);
        mAd.init(context, mirrorAdId);
        return mAd;
    }

    /**
     * 创建并返回 m 的 AdController
     *
     * @param context      Activity
     * @param mirrorAdId   镜像广告 id
     * @param adType       广告类型
     * @param gameInfo     广告信息
     * @return 广告对象
     */
    public AdController createMAd(AppCompatActivity context, String mirrorAdId, int adType, GameAdInfo gameInfo) {
        // The concrete m implementation is chosen by the factory from AdKey(mirrorAdId, adType).
        AdController mAd = AdImplFactory.INSTANCE.createAdImpl(new AdKey(mirrorAdId, adType));
        // 初始化
        mAd.init(context, mirrorAdId);
        mAd.setAdInfo(gameInfo);

        // Captured at creation, so the reported fill or failure time is the elapsed milliseconds
        // until the listener fires.
        final long startTime = SystemClock.elapsedRealtime();
        // 添加业务侧广告加载监听回调
        mAd.setOnAdLoadListener(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                // The status is set before dispatchResult so the dispatch reads the new state; the
                // fill report is sent after the callback.
                mAdStatus = 2;
                dispatchResult();
                AdEventReporter.INSTANCE.reportAdFill(mirrorAdId, adType, mAd.getAdnId(), mAd.getRitId(),
                        mAd.getMRitId(), false, SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdLoadFailed(Integer errorCode, String errorMsg) {
                mAdStatus = 3;
                // Null arguments keep the previous values, which start as 0 and "".
                if (errorCode != null) {
                    mErrorCode = errorCode;
                }
                if (errorMsg != null) {
                    mErrorMsg = errorMsg;
                }
                dispatchResult();
                AdEventReporter.INSTANCE.reportLoadFail(mirrorAdId, adType, mAd.getAdnId(), mAd.getRitId(),
                        mAd.getMRitId(), context, false, errorCode, errorMsg,
                        SystemClock.elapsedRealtime() - startTime);
            }

            // Left empty, so a timeout changes no status and dispatches nothing.
            @Override
            public void onAdLoadTimeout() {
            }
        });
        return mAd;
    }

    /**
     * 创建并返回 优量汇兜底的 AdController
     *
     * @param context      Activity
     * @param mirrorAdId   镜像广告 id
     * @param adType       广告类型
     * @param gameInfo     广告信息
     * @return 广告对象
     */
    public AdController createYlhAd(AppCompatActivity context, String mirrorAdId, int adType, GameAdInfo gameInfo) {
        // Same structure as createMAd, but the factory's ylh variant builds the controller and the
        // listener writes ylhAdStatus.
        AdController tempYlhAd = AdImplFactory.INSTANCE.createYlhAdImpl(new AdKey(mirrorAdId, adType));
        // 初始化
        tempYlhAd.init(context, mirrorAdId);
        tempYlhAd.setAdInfo(gameInfo);

        final long startTime = SystemClock.elapsedRealtime();
        // 添加业务侧广告加载监听回调
        tempYlhAd.setOnAdLoadListener(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                ylhAdStatus = 2;
                dispatchResult();
                AdEventReporter.INSTANCE.reportAdFill(mirrorAdId,
                        adType, tempYlhAd.getAdnId(), tempYlhAd.getRitId(), tempYlhAd.getMRitId(), false,
                        SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdLoadFailed(Integer errorCode, String errorMsg) {
                // The ylh error is only reported, not stored; a failed result to the callback
                // always carries the m error.
                ylhAdStatus = 3;
                dispatchResult();
                AdEventReporter.INSTANCE.reportLoadFail(mirrorAdId,
                        adType, tempYlhAd.getAdnId(), tempYlhAd.getRitId(), tempYlhAd.getMRitId(), context, false,
                        errorCode, errorMsg, SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdLoadTimeout() {
            }
        });
        return tempYlhAd;
    }

    /**
     * 通过回调方式返回结果
     *
     * 这个方法会在两个地方被调用：createMAd 和 createYlhAd 时传参的时候
     */
    public void dispatchResult() {
        // 当前控制是否仅监听 m 的返回结果
        if (isYlhExperiment) {
            // isYlhExperiment is fixed in loadAd before any listener can fire, so one request
            // always uses a single dispatch path.
            dispatchWithFallback();
        } else {
            dispatchWithoutFallback();
        }
    }

    /**
     * 下发广告加载结果，结合 ylh 优量汇的兜底结果
     */
    private void dispatchWithFallback() {
        // m failed; the next steps choose among douyinAd, the ylh ad and the m failure.
        if (mAdStatus == 3) { // m 的广告是加载失败的
            // When douyinAd exists and is not installed, it is delivered at once with code 4 and
            // "aweme", without waiting for ylh.
            if ((douyinAd != null) && (!isInstalledDouyin) && (callback != null) && (!resultDispatched)) {
                resultDispatched = true;
                VLog.d("MmySdkAd-MmyIaaAdProvider", "命中实验：未安装抖音，展示抖音广告");
                callback.onLoadResult(douyinAd, 4, 0, "aweme");
                // If ylh already loaded it is cached now; if it loads later, the branch below
                // finds resultDispatched true and caches it then.
                if (ylhAdStatus == 2) { // 缓存优量汇加载成功的广告
                    AdPreloadManager.getInstance().cacheAd(adType, ylhCodeRit, ylhAd);
                    VLog.e("MmySdkAd-MmyIaaAdProvider", "m 加载成功，优量汇加载成功，将优量汇加入缓存池，避免浪费");
                }
            } else if ((ylhAdStatus == 0) || (ylhAdStatus == 1)) { // 等待 ylh 的广告返回
                // Nothing is delivered yet; when the ylh listener fires, dispatch runs again with
                // mAdStatus still 3.
                VLog.e("MmySdkAd-MmyIaaAdProvider", "m 加载失败，等等优量汇的结果");
            } else if (ylhAdStatus == 2) { // 优量汇加载成功
                VLog.e("MmySdkAd-MmyIaaAdProvider", "m 加载失败，优量汇成功：返回优量汇的广告");
                // A result already went out (douyinAd), so the loaded ylh ad is kept in the pool
                // under ylhCodeRit.
                if (resultDispatched) {
                    // 缓存 ylhAd
                    AdPreloadManager.getInstance().cacheAd(adType, ylhCodeRit, ylhAd);
                    VLog.e("MmySdkAd-MmyIaaAdProvider", "m 加载成功，优量汇加载成功，将优量汇加入缓存池，避免浪费");
                } else {
                    if (callback != null) {
                        resultDispatched = true;
                        // m failed and ylh loaded first, so the ylh ad is delivered with code 2.
                        callback.onLoadResult(ylhAd, 2, 0,
                                "ylh keep bottom load success");
                    }
                }
            } else { // 优量汇也加载失败的，返回 m 或者兜底素材广告失败的结果就行
                // Example: m 3, ylh 3, douyinAd null gives onLoadResult(mAd, 3, mErrorCode,
                // mErrorMsg); a douyinAd reaching here was not taken above, so it goes out tagged
                // "game".
                VLog.e("MmySdkAd-MmyIaaAdProvider", "m 加载失败，优量汇加载也失败");
                if ((callback != null) && (!resultDispatched)) {
                    resultDispatched = true;
                    if (douyinAd != null) {
                        VLog.d("MmySdkAd-MmyIaaAdProvider", "命中实验：已装抖音，展示站内素材广告");
                        callback.onLoadResult(douyinAd, 4, 0, "game");
                    } else {
                        callback.onLoadResult(mAd, 3, mErrorCode, mErrorMsg);
                    }
                }
            }
        } else if (mAdStatus == 2) { // m load 成功，返回 m 的 ad，缓存 ylhAd
            // m loaded: mAd is delivered unless a result already went out.
            VLog.e("MmySdkAd-MmyIaaAdProvider", "m 加载成功");
            if ((callback != null) && (!resultDispatched)) {
                resultDispatched = true;
                callback.onLoadResult(mAd, 2, 0, "m load success");
            }
            // If ylh is still pending now, its later listener call re-enters here with mAdStatus 2
            // and caches it then.
            if (ylhAdStatus == 2) { // 缓存优量汇成功加载的广告
                if (ylhAd != null) {
                    AdPreloadManager.getInstance().cacheAd(adType, ylhCodeRit, ylhAd);
                    VLog.i("MmySdkAd-MmyIaaAdProvider", "m 加载成功，优量汇加载成功，将优量汇加入缓存池，避免浪费");
                }
            } else {
                VLog.e("MmySdkAd-MmyIaaAdProvider", "m 加载成功，优量汇未 Load 成功，mYlhAdStatue=" + ylhAdStatus);
            }
        }
    }

    /**
     * 下发广告加载结果，不考虑 ylh 优量汇的兜底
     */
    private void dispatchWithoutFallback() {
        // This path neither reads nor sets resultDispatched, and ylh status plays no part.
        if (mAdStatus == 3) {
            VLog.d("MmySdkAd-MmyIaaAdProvider", "不走兜底逻辑，m返回load失败");
            // On m failure a prepared douyinAd replaces the m failure, tagged "aweme" when not
            // installed and "game" otherwise, both with code 4.
            if (douyinAd != null) {
                VLog.d("MmySdkAd-MmyIaaAdProvider", "命中抖音兜底实验");
                if (!isInstalledDouyin) {
                    callback.onLoadResult(douyinAd, 4, 0, "aweme");
                } else {
                    callback.onLoadResult(douyinAd, 4, 0, "game");
                }
            } else if (callback != null) {
                callback.onLoadResult(mAd, 3, mErrorCode, mErrorMsg);
            }
        } else if (mAdStatus == 2) {
            VLog.d("MmySdkAd-MmyIaaAdProvider", "不走兜底逻辑，m返回load成功");
            // m success delivers mAd with code 2 and the message "m load success".
            if (callback != null) {
                callback.onLoadResult(mAd, 2, 0, "m load success");
            }
        }
    }


    /**
     * Clears the callback, the three controllers, resultDispatched, the ylh status, the ids and
     * isYlhExperiment, so the next loadAd begins without state from this request.
     */
    @Override
    public void reset() {
        callback = null;

        ylhAd = null;
        mAd = null;
        douyinAd = null;
        resultDispatched = false;
        ylhAdStatus = 0;

        adUnitId = "";
        ylhCodeRit = "";
        isYlhExperiment = false;
    }
}
