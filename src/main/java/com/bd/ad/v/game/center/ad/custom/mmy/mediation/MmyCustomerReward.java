/*
 * Loads several ad networks' reward-video adapters in parallel for one mediation slot, keeps the
 * one with the highest bidding price, and reports a single load result to the mediation SDK. load
 * looks up the config by the numeric network slot id, starts a timeout on the main handler, and
 * wires each child adapter's load and reward listeners. Each load success that arrives before the
 * timeout is ranked by handleLoaded; completion or timeout then ends in postResult, which acts
 * only once under mLock. After that, show, lifecycle and bid-result calls go to the chosen
 * adapter, and events are reported with the ids gathered by initReportData.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.mediation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bd.ad.v.game.center.ad.bean.config.AdConfig3;
import com.bd.ad.v.game.center.ad.custom.gdt.GdtCustomerConst;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.AdLoadListener;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.AdRequestBuilder;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.RewardAdapter;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.RewardedAdListener;
import com.bd.ad.v.game.center.ad.custom.mmy.model.AdnLoadError;
import com.bd.ad.v.game.center.ad.custom.mmy.model.RewardVerifyItem;
import com.bd.ad.v.game.center.ad.custom.support.AdEventReporter;
import com.bd.ad.v.game.center.ad.custom.support.AdExecutor;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MmyCustomerReward extends GMCustomRewardAdapter {
    private static final String TAG = "MmyAdReward";
    /**
     * Guards handleLoaded and postResult so that picking the winner and posting the result cannot
     * interleave.
     */
    private final Object mLock = new Object();
    /**
     * Set once by postResult; after that, handleLoaded ignores new loads and later postResult
     * calls return at once.
     */
    private volatile boolean mHasPostLoadResult;
    /**
     * Makes sure callAdVideoCache fires at most once, whether it is triggered from postResult or
     * from a later cache event.
     */
    private volatile boolean mHasPostVideoCached;
    /**
     * Set only by the timeout task; load success and failure callbacks that arrive afterwards are
     * dropped.
     */
    private volatile boolean mIsTimeout;
    /**
     * True while the loop in load is still adding adapters, so a callback that empties the list
     * early cannot post the result before the other networks are started.
     */
    private volatile boolean mIsStartingLoads;
    /**
     * The loaded adapter with the highest price so far; it stays null when nothing loads in time,
     * which makes postResult report a failure.
     */
    private RewardAdapter mTheChosenOneAdapter;
    /**
     * Adapters whose load has neither succeeded nor failed; a copy-on-write list lets callbacks
     * remove entries while postResult iterates over it.
     */
    private final List<RewardAdapter> mLoadingAdapterList = new CopyOnWriteArrayList<>();
    private AdConfig3 mMmyConfig = null;

    // 汇报用的字段
    private long mGameId = 0;
    private String mSlotId = "";
    private String mBidId = "";

    @Override
    public void load(Context context, GMAdSlotRewardVideo ad, GMCustomServiceConfig customServiceConfig) {
        VLog.i(TAG, "load start.");
        initReportData(ad);

        // If the slot id is not numeric, the lookup below uses 0.
        int parseInt = 0;
        try {
            parseInt = Integer.parseInt(customServiceConfig.getADNNetworkSlotId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        mMmyConfig = MmyConfigManager.getInstance().getConfigByRit(parseInt);
        // A missing or empty config fails at once, before any timeout is scheduled.
        if (mMmyConfig == null || mMmyConfig.adnInfos == null || mMmyConfig.adnInfos.isEmpty()) {
            callLoadFail(new GMCustomAdError(GdtCustomerConst.LOAD_ERROR, "config no found."));
            VLog.i(TAG, "config error, load failed");
            return;
        }

        // The timeout starts before any child load, so slow networks cannot hold back the result
        // forever.
        startTimeoutTask();

        mIsStartingLoads = true;
        for (AdConfig3.AdnInfo adnInfo : mMmyConfig.adnInfos) {
            VLog.i(TAG, "load adn:" + adnInfo.adnName + " rit:" + adnInfo.rit);
            RewardAdapter rewardAdapter = MmyCustomerAdUtil.createRewardAdapter(adnInfo.adnName);
            // Unknown network names are skipped; if every one is skipped, the list stays empty and
            // the final check below reports "no ad".
            if (rewardAdapter == null) continue;
            mLoadingAdapterList.add(rewardAdapter);

            rewardAdapter.setLoadListener(new AdLoadListener() {
                @Override
                public void onAdLoaded() {
                    if (mIsTimeout) {
                        VLog.i(TAG, "loaded but timeout, rit:" + adnInfo.rit);
                        return;
                    }
                    VLog.i(TAG, "load success, rit:" + adnInfo.rit);

                    handleLoaded(rewardAdapter);

                    // Removal comes after handleLoaded, so when this removal empties the list,
                    // postResult already sees this adapter's price.
                    mLoadingAdapterList.remove(rewardAdapter);
                    checkAllLoadingFinish();
                }

                @Override
                public void onAdFailed(AdnLoadError adError) {
                    if (mIsTimeout) {
                        VLog.i(TAG, "load failed but timeout, rit:" + adnInfo.rit);
                        return;
                    }
                    VLog.i(TAG, "load failed, rit:" + adnInfo.rit);

                    mLoadingAdapterList.remove(rewardAdapter);
                    checkAllLoadingFinish();
                }

                @Override
                public void onAdVideoCache() {
                    VLog.i(TAG, "video cache, rit:" + adnInfo.rit);
                    rewardAdapter.setVideoCached(true);
                    postVideoCached();
                }
            });

            rewardAdapter.setRewardedAdListener(new RewardedAdListener() {
                @Override
                public void onRewardedAdShow() {
                    VLog.i(TAG, "onRewardedAdShow, rit:" + adnInfo.rit);
                    callRewardedAdShow();
                }

                @Override
                public void onRewardClick() {
                    VLog.i(TAG, "onRewardClick, rit:" + adnInfo.rit);
                    callRewardClick();

                    // 上报广告点击事件
                    if (mTheChosenOneAdapter != null) {
                        AdEventReporter.reportAdnEvent("adn_ad_click", mBidId, mSlotId, String.valueOf(mMmyConfig.configId), mGameId,
                                mTheChosenOneAdapter.getAdnId(), mTheChosenOneAdapter.getAdnRit());
                    }
                }

                @Override
                public void onRewardedAdClosed() {
                    VLog.i(TAG, "onRewardedAdClosed, rit:" + adnInfo.rit);
                    callRewardedAdClosed();
                }

                @Override
                public void onVideoComplete() {
                    VLog.i(TAG, "onVideoComplete, rit:" + adnInfo.rit);
                    callRewardVideoComplete();
                }

                @Override
                public void onVideoError() {
                    VLog.i(TAG, "onVideoError, rit:" + adnInfo.rit);
                    callRewardVideoError();
                }

                @Override
                public void onRewardVerify(RewardVerifyItem rewardItem) {
                    VLog.i(TAG, "onRewardVerify, rit:" + adnInfo.rit);
                    // Wraps the network's RewardVerifyItem in the SDK's RewardItem, delegating
                    // every getter.
                    callRewardVerify(new RewardItem() {
                        @Override
                        public boolean rewardVerify() {
                            return rewardItem.rewardVerify();
                        }

                        @Override
                        public float getAmount() {
                            return rewardItem.getAmount();
                        }

                        @Override
                        public String getRewardName() {
                            return rewardItem.getRewardName();
                        }

                        @Override
                        public Map<String, Object> getCustomData() {
                            return rewardItem.getCustomData();
                        }
                    });
                }

                @Override
                public void onSkippedVideo() {
                    VLog.i(TAG, "onSkippedVideo, rit:" + adnInfo.rit);
                    callRewardSkippedVideo();
                }
            });

            // Each network gets the same slot and service config but its own rit.
            rewardAdapter.load(context, ad, AdRequestBuilder.build(customServiceConfig, adnInfo.rit));
        }
        // From here on, the first time the pending list becomes empty ends the auction.
        mIsStartingLoads = false;

        // Covers loads that all finished synchronously inside the loop, or a loop that started
        // nothing.
        checkAllLoadingFinish();
    }

    private void startTimeoutTask() {
        int timeout = MmyConfigManager.getInstance().getBiddingTimeout();
        // postDelayed takes milliseconds, so the bidding timeout is read as milliseconds.
        AdExecutor.mainHandler.postDelayed(mTimeoutTask, timeout);
        VLog.i(TAG, "startTimeoutTask, timeout:" + timeout);
    }

    private void stopTimeoutTask() {
        AdExecutor.mainHandler.removeCallbacks(mTimeoutTask);
    }

    /**
     * Posts the result with whatever has loaded by then; adapters still pending are told they
     * lost.
     */
    private final Runnable mTimeoutTask = new Runnable() {
        @Override
        public void run() {
            VLog.i(TAG, "timeout");
            mIsTimeout = true;
            postResult();
        }
    };

    /**
     * Reports every loaded adapter's price, then keeps the higher one and tells the other it lost
     * with reason 1. For example, with 10 chosen, a new 12 replaces it and 10 is notified; a new 8
     * is notified itself. A tie keeps the earlier adapter.
     */
    private void handleLoaded(RewardAdapter rewardAdapter) {
        VLog.i(TAG, "handleLoaded, mHasPostLoadResult:" + mHasPostLoadResult);
        synchronized (mLock) {
            if (mHasPostLoadResult) {
                // 已经回调了 load 结果
                return;
            }

            // 每个加载完成的广告上报下这个事件
            AdEventReporter.reportBiddingPrice(mBidId, mSlotId, String.valueOf(mMmyConfig.configId), mGameId, rewardAdapter.getAdnId(),
                    rewardAdapter.getAdnRit(), rewardAdapter.getBiddingPrice());

            if (mTheChosenOneAdapter == null) {
                mTheChosenOneAdapter = rewardAdapter;
            } else if (rewardAdapter.getBiddingPrice() > mTheChosenOneAdapter.getBiddingPrice()) {
                // 比当前选中的广告价格高，先通知当前选中的广告竞价失败
                mTheChosenOneAdapter.receiveBidResult(false, 0, 1, null);

                mTheChosenOneAdapter = rewardAdapter;
            } else {
                rewardAdapter.receiveBidResult(false, 0, 1, null);
            }
        }
    }

    /**
     * Runs after every child callback and once at the end of load; the timeout is cancelled only
     * when no load is pending.
     */
    private void checkAllLoadingFinish() {
        // 全部加载完成
        if (!mIsStartingLoads && mLoadingAdapterList.isEmpty()) {
            stopTimeoutTask();

            // 给结果
            postResult();
        }
    }

    private void postVideoCached() {
        // Fires only after the load result, and only when the chosen adapter has its video cached.
        // A cache event from an adapter that is not chosen passes only if the chosen one is
        // already cached.
        if (mHasPostLoadResult && !mHasPostVideoCached && mTheChosenOneAdapter != null && mTheChosenOneAdapter.isVideoCached()) {
            VLog.i(TAG, "postVideoCached");
            callAdVideoCache();

            mHasPostVideoCached = true;
        }
    }

    private void postResult() {
        synchronized (mLock) {
            VLog.i(TAG, "postResult");
            if (mHasPostLoadResult) {
                return;
            }
            mHasPostLoadResult = true;

            // Reached with no winner either when every load failed or when the timeout fired
            // first.
            if (mTheChosenOneAdapter == null) {
                callLoadFail(new GMCustomAdError(GdtCustomerConst.LOAD_ERROR, "no ad"));
            } else {
                // The winner's bidding price is passed along as the ecpm of the load success.
                callLoadSuccess(mTheChosenOneAdapter.getBiddingPrice());

                // 如果视频缓存完了，需要回调视频缓存
                postVideoCached();

                if (mMmyConfig != null) {
                    AdEventReporter.reportBiddingWin(mBidId, mSlotId, String.valueOf(mMmyConfig.configId), mGameId, true, mTheChosenOneAdapter.getAdnId(),
                            mTheChosenOneAdapter.getAdnRit(), String.valueOf(mTheChosenOneAdapter.getBiddingPrice()));
                }
            }

            // 其余的返回竞价失败
            if (!mLoadingAdapterList.isEmpty()) {
                for (RewardAdapter rewardAdapter : mLoadingAdapterList) {
                    rewardAdapter.receiveBidResult(false, 0, 2, null);
                }
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        VLog.i(TAG, "showAd");
        // Without a chosen adapter, showAd does nothing and no show event is reported.
        if (mTheChosenOneAdapter != null) {
            mTheChosenOneAdapter.showAd(activity);
            AdEventReporter.reportAdnEvent("adn_ad_show", mBidId, mSlotId, String.valueOf(mMmyConfig.configId), mGameId,
                    mTheChosenOneAdapter.getAdnId(), mTheChosenOneAdapter.getAdnRit());
        }
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Ready only when a winner exists and that adapter itself reports ready.
        return mTheChosenOneAdapter != null && mTheChosenOneAdapter.isReadyStatus() ?
                GMAdConstant.AdIsReadyStatus.AD_IS_READY :
                GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onPause() {
        super.onPause();
        VLog.i(TAG, "onPause");
        if (mTheChosenOneAdapter != null) {
            mTheChosenOneAdapter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VLog.i(TAG, "onResume");
        if (mTheChosenOneAdapter != null) {
            mTheChosenOneAdapter.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VLog.i(TAG, "onDestroy");
        // Cancels a pending timeout so it cannot post a result after destroy.
        stopTimeoutTask();
        if (mTheChosenOneAdapter != null) {
            mTheChosenOneAdapter.onDestroy();
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double secondPrice, int loseReason, Map<String, Object> mapParams) {
        super.receiveBidResult(isWin, secondPrice, loseReason, mapParams);
        VLog.i(TAG, "receiveBidResult, win = " + isWin + ", winnerPrice:" + secondPrice + ",loseReason: " + loseReason);
        if (mTheChosenOneAdapter != null) {
            mTheChosenOneAdapter.receiveBidResult(isWin, secondPrice, loseReason, mapParams);

            // 上报竞价成败结果事件
            AdEventReporter.reportBiddingResult(mBidId, mSlotId, String.valueOf(mMmyConfig.configId), mGameId, isWin ?
                            mTheChosenOneAdapter.getAdnId() : "", isWin ? mTheChosenOneAdapter.getAdnRit() : "",
                    isWin, String.valueOf(secondPrice));
        }
    }

    private void initReportData(GMAdSlotRewardVideo ad) {
        // The user id doubles as the bid id for every event of this load.
        mBidId = AdEventReporter.getUserId();
        Map<String, String> customData = ad.getCustomData();
        if (customData != null) {
            String userData = customData.get("gameId");
            // A missing or empty gameId leaves mGameId at 0.
            if (!TextUtils.isEmpty(userData)) {
                mGameId = Long.parseLong(userData);
            }
            mSlotId = customData.get("mSlotId");
        }
    }
}
