/*
 * Combines several ad-network full-screen video adapters behind one mediation custom adapter and
 * runs an internal bid among them. load looks up a config by the slot id, starts a child adapter
 * for each listed network, and keeps the loaded child with the highest bidding price. The result
 * is posted once: either when every started child has reported success or failure, or when the
 * main-thread timeout fires, whichever comes first. mHasPostLoadResult, guarded by mLock, turns
 * any later attempt into a no-op. Show, readiness, lifecycle and outer bid-result calls are then
 * forwarded to the chosen child, and each child's playback events are relayed upward.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.mediation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bd.ad.v.game.center.ad.bean.config.AdConfig3;
import com.bd.ad.v.game.center.ad.custom.gdt.GdtCustomerConst;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.AdRequestBuilder;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.AdLoadListener;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.FullVideoAdListener;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.FullVideoAdapter;
import com.bd.ad.v.game.center.ad.custom.mmy.model.AdnLoadError;
import com.bd.ad.v.game.center.ad.custom.mmy.model.RewardVerifyItem;
import com.bd.ad.v.game.center.ad.custom.support.AdEventReporter;
import com.bd.ad.v.game.center.ad.custom.support.AdExecutor;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.fullvideo.GMCustomFullVideoAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MmyCustomerFullVideo extends GMCustomFullVideoAdapter {
    private static final String TAG = "MmyAdFullVideo";

    /**
     * Serializes handleLoaded and postResult, so choosing the winner and posting the result cannot
     * interleave. A child that loads while postResult runs is either counted before the post or
     * sees mHasPostLoadResult and is dropped.
     */
    private final Object mLock = new Object();
    /**
     * Children still waiting for a load callback; an empty list after mIsAllLoadStarted means
     * every child has answered. Copy-on-write lets postResult iterate it while callbacks remove
     * entries.
     */
    private final List<FullVideoAdapter> mLoadingAdapterList = new CopyOnWriteArrayList<>();

    private AdConfig3 mMmyConfig = null;
    /**
     * Current highest bidder, written only inside handleLoaded under mLock. It stays null until a
     * child loads, and postResult turns null into a load failure.
     */
    private FullVideoAdapter mTheChosenOneAdapter;
    private long mGameId = 0L;
    private String mSlotId = "";
    private String mBidId = "";

    /**
     * Set only by the timeout task; once true, load success and failure callbacks are ignored.
     */
    private volatile boolean mIsTimeout;
    private volatile boolean mHasPostLoadResult;
    /**
     * Set after callAdVideoCache so that later cache events do not report it again.
     */
    private volatile boolean mHasPostVideoCached;
    /**
     * Set only after the loop. Without it, a child that answered synchronously during load could
     * empty the list and post the result before the other children were started.
     */
    private volatile boolean mIsAllLoadStarted;

    @Override
    public void load(Context context, GMAdSlotFullVideo adSlot, GMCustomServiceConfig serviceConfig) {
        VLog.i(TAG, "load start.");
        initReportData(adSlot);
        // configId stays 0 when the slot id is not a number, and the config lookup then uses 0.
        int configId = 0;
        try {
            configId = Integer.parseInt(serviceConfig.getADNNetworkSlotId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        mMmyConfig = MmyConfigManager.getInstance().getConfigByRit(configId);
        // With no network to ask, load fails at once and the timeout is never started.
        if (mMmyConfig == null || mMmyConfig.adnInfos == null || mMmyConfig.adnInfos.isEmpty()) {
            callLoadFail(new GMCustomAdError(GdtCustomerConst.LOAD_ERROR, "config no found."));
            VLog.i(TAG, "config error, load failed");
            return;
        }
        // Started before any child loads, so a child that never calls back cannot stall the
        // result.
        startTimeoutTask();
        for (AdConfig3.AdnInfo adnInfo : mMmyConfig.adnInfos) {
            VLog.i(TAG, "load adn:"+ adnInfo.adnName + " rit:" + adnInfo.rit);
            FullVideoAdapter fullVideoAdapter = MmyCustomerAdUtil.createFullVideoAdapter(adnInfo.adnName);
            // Network names with no adapter are skipped and never enter the list, so they cannot
            // block completion.
            if (fullVideoAdapter == null) {
                continue;
            }
            // Added before load is called, so a callback that fires during load finds the entry to
            // remove.
            mLoadingAdapterList.add(fullVideoAdapter);
            fullVideoAdapter.setLoadListener(new AdLoadListener() {

                @Override
                public void onAdLoaded() {
                    if (mIsTimeout) {
                        VLog.i(TAG, "loaded but timeout, rit:" + adnInfo.rit);
                        return;
                    }
                    VLog.i(TAG, "load success, rit:" + adnInfo.rit);
                    // The bid is recorded before the entry is removed, so if this was the last
                    // child, the result posted by checkAllLoadingFinish already counts it.
                    handleLoaded(fullVideoAdapter);
                    mLoadingAdapterList.remove(fullVideoAdapter);
                    checkAllLoadingFinish();
                }

                @Override
                public void onAdFailed(AdnLoadError error) {
                    if (mIsTimeout) {
                        VLog.i(TAG, "load failed but timeout, rit:" + adnInfo.rit);
                        return;
                    }
                    VLog.i(TAG, "load failed, rit:" + adnInfo.rit);
                    mLoadingAdapterList.remove(fullVideoAdapter);
                    checkAllLoadingFinish();
                }

                @Override
                public void onAdVideoCache() {
                    VLog.i(TAG, "video cache, rit:" + adnInfo.rit);
                    // The cache flag is kept per child. postVideoCached reports it only if this
                    // child is the chosen one and the result is already posted; otherwise
                    // postResult checks it again later.
                    fullVideoAdapter.setVideoCached(true);
                    postVideoCached();
                }
            });

            fullVideoAdapter.setFullVideoAdListener(new FullVideoAdListener() {
                @Override
                public void onFullVideoAdShow() {
                    VLog.i(TAG, "onFullVideoAdShow, rit:" + adnInfo.rit);
                    callFullVideoAdShow();
                }

                @Override
                public void onFullVideoAdClick() {
                    VLog.i(TAG, "onFullVideoAdClick, rit:" + adnInfo.rit);
                    callFullVideoAdClick();
                    // The click report uses the chosen adapter's network id and rit, not those of
                    // this listener's own child.
                    if (mTheChosenOneAdapter != null) {
                        AdEventReporter.reportAdnEvent("adn_ad_click",
                                mBidId,
                                mSlotId,
                                String.valueOf(mMmyConfig.configId),
                                mGameId,
                                mTheChosenOneAdapter.getAdnId(),
                                mTheChosenOneAdapter.getAdnRit()
                        );
                    }
                }

                @Override
                public void onFullVideoAdClosed() {
                    VLog.i(TAG, "onFullVideoAdClosed, rit:" + adnInfo.rit);
                    callFullVideoAdClosed();
                }

                @Override
                public void onVideoComplete() {
                    VLog.i(TAG, "onVideoComplete, rit:" + adnInfo.rit);
                    callFullVideoComplete();
                }

                @Override
                public void onVideoError() {
                    VLog.i(TAG, "onVideoError, rit:" + adnInfo.rit);
                    callFullVideoError();
                }

                @Override
                public void onSkippedVideo() {
                    VLog.i(TAG, "onSkippedVideo, rit:" + adnInfo.rit);
                    callFullVideoSkippedVideo();
                }

                @Override
                public void onRewardVerify(RewardVerifyItem item) {
                    VLog.i(TAG, "onRewardVerify, rit:" + adnInfo.rit);
                    // Wraps the network's RewardVerifyItem in the SDK's RewardItem, delegating
                    // each getter.
                    callFullVideoRewardVerify(new RewardItem() {
                        @Override
                        public boolean rewardVerify() {
                            return item.rewardVerify();
                        }

                        @Override
                        public float getAmount() {
                            return item.getAmount();
                        }

                        @Override
                        public String getRewardName() {
                            return item.getRewardName();
                        }

                        @Override
                        public Map<String, Object> getCustomData() {
                            return item.getCustomData();
                        }
                    });
                }
            });

            // Each child gets a request built from the shared service config with its own rit.
            fullVideoAdapter.load(context, adSlot, AdRequestBuilder.build(serviceConfig, adnInfo.rit));
        }

        mIsAllLoadStarted = true;
        // Covers the cases where every child finished during the loop or none was created. For
        // example, if no name maps to an adapter, the list is empty, the timer is removed and the
        // load fails with "no ad" at once.
        checkAllLoadingFinish();
    }

    /**
     * A single instance, so removeCallbacks can cancel exactly this pending post.
     */
    private final Runnable mTimeoutTask = new Runnable() {
        @Override
        public void run() {
            VLog.i(TAG, "timeout");
            mIsTimeout = true;
            postResult();
        }
    };

    private void startTimeoutTask() {
        // postDelayed takes milliseconds, so the bidding timeout is used as milliseconds.
        int timeout = MmyConfigManager.getInstance().getBiddingTimeout();
        AdExecutor.mainHandler.postDelayed(mTimeoutTask, timeout);
        VLog.i(TAG, "startTimeoutTask, timeout:" + timeout);
    }

    private void stopTimeoutTask() {
        AdExecutor.mainHandler.removeCallbacks(mTimeoutTask);
    }

    // Keeps the highest bidder; the other loaded adapter is told it lost.
    private void handleLoaded(FullVideoAdapter fullVideoAdapter) {
        // Example: A loads at 1.5 and is chosen. B then loads at 2.0, so A is told it lost with
        // reason 1 and B is chosen. C then loads at 2.0, which is not greater, so C loses and ties
        // keep the earlier child. Every child that loads before the result has its price reported.
        VLog.i(TAG, "handleLoaded, mHasPostLoadResult:" + mHasPostLoadResult);
        synchronized (mLock) {
            if (mHasPostLoadResult) {
                return;
            }
            AdEventReporter.reportBiddingPrice(mBidId, mSlotId, String.valueOf(mMmyConfig.configId), mGameId,
                    fullVideoAdapter.getAdnId(),
                    fullVideoAdapter.getAdnRit(),
                    fullVideoAdapter.getBiddingPrice()
            );
            if (mTheChosenOneAdapter == null) {
                mTheChosenOneAdapter = fullVideoAdapter;
            } else {
                if (fullVideoAdapter.getBiddingPrice() > mTheChosenOneAdapter.getBiddingPrice()) {
                    mTheChosenOneAdapter.receiveBidResult(false, 0, 1, null);
                    mTheChosenOneAdapter = fullVideoAdapter;
                } else {
                    fullVideoAdapter.receiveBidResult(false, 0, 1, null);
                }
            }
        }
    }

    private void checkAllLoadingFinish() {
        // Both conditions are needed: the list is also empty before the first child is added.
        if (mIsAllLoadStarted && mLoadingAdapterList.isEmpty()) {
            stopTimeoutTask();
            postResult();
        }
    }

    private void postVideoCached() {
        // Called both from cache callbacks and from postResult, so the report fires on whichever
        // of the two happens second.
        if (mHasPostLoadResult
                && !mHasPostVideoCached
                && mTheChosenOneAdapter != null
                && mTheChosenOneAdapter.isVideoCached()) {
            VLog.i(TAG, "postVideoCached");
            callAdVideoCache();
            mHasPostVideoCached = true;
        }
    }

    private void postResult() {
        synchronized (mLock) {
            VLog.i(TAG, "postResult");
            // The second of timeout and completion arrives here and returns without posting again.
            if (mHasPostLoadResult) {
                return;
            }
            mHasPostLoadResult = true;
            // No child loaded in time, so the outer bid gets a load failure instead of a price.
            if (mTheChosenOneAdapter == null) {
                callLoadFail(new GMCustomAdError(GdtCustomerConst.LOAD_ERROR, "no ad"));
            } else {
                // The winner's own bidding price is passed up as this adapter's bid.
                callLoadSuccess(mTheChosenOneAdapter.getBiddingPrice());
                postVideoCached();
                if (mMmyConfig != null) {
                    AdEventReporter.reportBiddingWin(mBidId, mSlotId, String.valueOf(mMmyConfig.configId), mGameId,
                            true,
                            mTheChosenOneAdapter.getAdnId(),
                            mTheChosenOneAdapter.getAdnRit(),
                            String.valueOf(mTheChosenOneAdapter.getBiddingPrice()));
                }
            }

            // Adapters still loading when the result is posted lose the bid.
            if (!mLoadingAdapterList.isEmpty()) {
                // These children lose with reason 2, as opposed to reason 1, which handleLoaded
                // uses for losing on price.
                for (FullVideoAdapter adapter : mLoadingAdapterList) {
                    adapter.receiveBidResult(false, 0, 2, null);
                }
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        VLog.i(TAG, "showAd");
        if (mTheChosenOneAdapter != null) {
            // Playback events come back through the listener set on that child in load.
            mTheChosenOneAdapter.showAd(activity);
            AdEventReporter.reportAdnEvent("adn_ad_show",
                    mBidId,
                    mSlotId,
                    String.valueOf(mMmyConfig.configId),
                    mGameId,
                    mTheChosenOneAdapter.getAdnId(),
                    mTheChosenOneAdapter.getAdnRit());
        }
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Ready only when a winner exists and that child itself reports ready.
        if (mTheChosenOneAdapter != null && mTheChosenOneAdapter.isReadyStatus()) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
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
        // Cancels the pending timeout so it cannot post a result after destroy.
        stopTimeoutTask();
        if (mTheChosenOneAdapter != null) {
            mTheChosenOneAdapter.onDestroy();
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraInfo) {
        super.receiveBidResult(win, winnerPrice, loseReason, extraInfo);
        VLog.i(TAG, "receiveBidResult, win = " + win + ", winnerPrice:" + winnerPrice + ",loseReason: " + loseReason);
        if (mTheChosenOneAdapter != null) {
            // Forwards the outer bid outcome to the winning child. The report leaves the network
            // id and rit blank when the bid was lost.
            mTheChosenOneAdapter.receiveBidResult(win, winnerPrice, loseReason, extraInfo);
            AdEventReporter.reportBiddingResult(mBidId,
                    mSlotId,
                    String.valueOf(mMmyConfig.configId),
                    mGameId,
                    win ? mTheChosenOneAdapter.getAdnId() : "",
                    win ? mTheChosenOneAdapter.getAdnRit() : "",
                    win,
                    String.valueOf(winnerPrice));
        }
    }

    private void initReportData(GMAdSlotFullVideo adSlot) {
        // The bid id reported in every event is the user id.
        mBidId = AdEventReporter.getUserId();
        Map<String, String> customData = adSlot.getCustomData();
        if (customData != null) {
            String gameId = customData.get("gameId");
            if (!TextUtils.isEmpty(gameId)) {
                // mGameId stays 0 when the custom data has no gameId.
                mGameId = Long.parseLong(gameId);
            }
            // mSlotId becomes null when the key is absent from the custom data.
            mSlotId = customData.get("mSlotId");
        }
    }
}
