/*
 * Runs a parallel price contest among the configured ad networks for one native ad slot and hands
 * the single highest-bidding ad to the mediation framework. load finds the config by the numeric
 * slot id, starts a timeout on the main handler, and starts one adapter per configured network,
 * keeping each in a pending list. Each adapter callback either adds its ads to the running best
 * bid or just drops out, then checks whether every adapter has finished. Both the timeout and that
 * check end in postResult, which a lock and a flag let run its body once. receiveBidResult later
 * reports whether the chosen ad won the outer auction.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.bd.ad.v.game.center.ad.bean.config.MmyAdConfig;
import com.bd.ad.v.game.center.ad.custom.gdt.GdtCustomerConst;
import com.bd.ad.v.game.center.ad.custom.mmy.base.AdLoadListener;
import com.bd.ad.v.game.center.ad.custom.mmy.base.AdRequestBuilder;
import com.bd.ad.v.game.center.ad.custom.mmy.base.AdnNativeAdapter;
import com.bd.ad.v.game.center.ad.custom.mmy.adn.my.MYNativeAd;
import com.bd.ad.v.game.center.ad.custom.mmy.model.AdnLoadError;
import com.bd.ad.v.game.center.ad.custom.support.AdEventReporter;
import com.bd.ad.v.game.center.ad.custom.support.AdExecutor;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MmyCustomerNative extends GMCustomNativeAdapter {
    private static final String TAG = "MmyAdNative";

    //锁
    private final Object mLock = new Object();
    //正在加载的adapter
    private final List<AdnNativeAdapter> mLoadingAdapterList = new CopyOnWriteArrayList<>();
    //超时
    private volatile boolean mIsTimeout;
    //结果已回调
    private boolean mIsPosted;
    /**
     * Set only after the loop has started every adapter, so a callback that empties the pending
     * list early cannot end the contest while later adapters are still being added.
     */
    private volatile boolean mIsAllLoadStarted;

    //胜者
    private GMCustomNativeAd mTheChosenOne;
    /**
     * Found in load; handleLoaded, postResult and receiveBidResult read its mmyRit without a null
     * check, so they depend on load having found a config.
     */
    private MmyAdConfig mMmyConfig = null;

    /**
     * Report fields filled by initReportData; they stay 0 and empty if the slot has no params.
     */
    private long mGameId = 0;
    private String mSlotId = "";
    private String mBidId = "";
    //请求超时
    private final Runnable mTimeoutTask = new Runnable() {
        // Runs on the main handler once the bidding timeout passes, unless stopTimeoutTask removed
        // it first.
        @Override
        public void run() {
            VLog.i(TAG, "timeout");
            // Set before posting so that adapter callbacks arriving later return early and no
            // longer change the chosen ad or the pending list.
            mIsTimeout = true;
            postResult();
        }
    };

    @Override
    public void load(Context context, GMAdSlotNative adSlot, GMCustomServiceConfig serviceConfig) {
        // Non-native styles fail at once, before any config lookup or timeout.
        if (!isNativeAd()) {
            VLog.i(TAG, "其他类型");
            callLoadFail(new GMCustomAdError(GdtCustomerConst.LOAD_ERROR, "wrong style type"));
            return;
        }

        VLog.i(TAG, "load start.");


        //获取对应的广告id
        int rit = 0;
        // A slot id that is not a number leaves rit at 0, and the lookup below runs with 0.
        try {
            rit = Integer.parseInt(serviceConfig.getADNNetworkSlotId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        mMmyConfig = MmyConfigManager.getInstance().getConfigByRit(rit);
        // Failing here returns before the timeout is started, so nothing is left to cancel.
        if (mMmyConfig == null || mMmyConfig.adnList == null || mMmyConfig.adnList.isEmpty()) {
            callLoadFail(new GMCustomAdError(GdtCustomerConst.LOAD_ERROR, "config no found."));
            VLog.i(TAG, "config error, load failed");
            return;
        }
        //准备好上报的信息
        initReportData(adSlot);
        //开始竞价超时任务
        startTimeoutTask();
        //执行并行竞价
        for (MmyAdConfig.AdnInfo adnInfo : mMmyConfig.adnList) {
            VLog.i(TAG, "load adn:" + adnInfo.adnType + " rit:" + adnInfo.rit);
            // Unknown network types give null and are skipped, so they never enter the pending
            // list.
            AdnNativeAdapter nativeAdapter = MmyCustomerAdUtil.createNativeAdapter(adnInfo.adnType);
            if (nativeAdapter == null) {
                continue;
            }
            // Added before load is called, so a callback that fires during load can still remove
            // it.
            mLoadingAdapterList.add(nativeAdapter);
            nativeAdapter.setLoadListener(new AdLoadListener() {

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdLoaded(List<? extends GMCustomNativeAd> list) {
                    // After a timeout the result is ignored and the adapter stays in the list;
                    // postResult has already run, so this does no harm.
                    if (mIsTimeout) {
                        VLog.i(TAG, "loaded but timeout, rit:" + adnInfo.rit);
                        return;
                    }
                    VLog.i(TAG, "load success, rit:" + adnInfo.rit);
                    //处理加载成功的广告
                    handleLoaded(list);
                    //移除
                    mLoadingAdapterList.remove(nativeAdapter);
                    //检查竞价是否结束
                    checkAllLoadingFinish();
                }

                @Override
                public void onAdVideoCache() {
                }

                @Override
                public void onAdFailed(AdnLoadError error) {
                    if (mIsTimeout) {
                        VLog.i(TAG, "load failed but timeout, rit:" + adnInfo.rit);
                        return;
                    }
                    VLog.i(TAG, "load failed, rit:" + adnInfo.rit);
                    //移除
                    mLoadingAdapterList.remove(nativeAdapter);
                    //竞价是否全部结束
                    checkAllLoadingFinish();
                }
            });
            // Each network gets a service config built from its own rit and the original slot id.
            nativeAdapter.load(
                    context,
                    adSlot,
                    AdRequestBuilder.buildServiceConfig(serviceConfig, adnInfo.rit,
                            serviceConfig.getADNNetworkSlotId())
            );
        }

        //当配置的adn均加载失败时
        mIsAllLoadStarted = true;
        // If every network type was skipped, or all callbacks already came back inside the loop,
        // the list is empty here and the result is posted now; with no chosen ad that is a
        // failure.
        checkAllLoadingFinish();
    }

    private void handleLoaded(List<? extends GMCustomNativeAd> list) {
        VLog.i(TAG, "handleLoaded");
        if (list == null || list.isEmpty()) {
            return;
        }
        //report every candidate's price and keep the highest bidder
        for (GMCustomNativeAd ad : list) {
            AdEventReporter.reportAdnPrice(mBidId, mSlotId, String.valueOf(mMmyConfig.mmyRit), mGameId, getAdnId(ad), getAdnRitId(ad), ad.getBiddingPrice());
            // Keeps the highest price; a tie keeps the earlier ad. For prices 5.0, 8.0, 8.0 the
            // first 8.0 ad wins.
            if (mTheChosenOne == null) {
                mTheChosenOne = ad;
            } else if (ad.getBiddingPrice() > mTheChosenOne.getBiddingPrice()) {
                mTheChosenOne = ad;
            }
        }
    }

    private String getAdnId(GMCustomNativeAd fullVideoAd) {
        if (fullVideoAd != null && fullVideoAd.getMediaExtraInfo() != null) {
            try {
                // Maps the custom_adn_id extra to a report id: 101 or 102 give "10001", 103 gives
                // "101". Any other number gives "-1", and so does a missing or non-numeric value,
                // because parsing throws and the catch returns "-1".
                switch (Integer.parseInt((String) fullVideoAd.getMediaExtraInfo().get("custom_adn_id"))) {
                    case 101:
                    case 102:
                        return "10001";
                    case 103:
                        return "101";
                    default:
                        return "-1";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "-1";
            }
        } else {
            return "-1";
        }
    }

    private String getAdnRitId(GMCustomNativeAd fullVideoAd) {
        if (fullVideoAd != null && fullVideoAd.getMediaExtraInfo() != null) {
            try {
                // Returns the stored value as is, which is null when the key is absent. It gives
                // "-1" only when the extras map is missing or the value is not a String.
                return (String) fullVideoAd.getMediaExtraInfo().get("custom_adn_rit_id");
            } catch (Exception e) {
                e.printStackTrace();
                return "-1";
            }
        } else {
            return "-1";
        }
    }

    private void postResult() {
        // The timeout task and adapter callbacks can both reach this point. The lock and mIsPosted
        // let the first caller decide the outcome, and later calls return.
        synchronized (mLock) {
            if (mIsPosted) {
                return;
            }
            mIsPosted = true;
            VLog.i(TAG, "postResult");
            if (mTheChosenOne == null) {
                callLoadFail(new GMCustomAdError(GdtCustomerConst.LOAD_ERROR, "no ad"));
            } else {
                List<GMCustomNativeAd> ads = new ArrayList<>();
                ads.add(mTheChosenOne);
                // The success list always holds just the single winner.
                callLoadSuccess(ads);
                AdEventReporter.reportChosenAd(
                        mBidId,
                        mSlotId,
                        String.valueOf(mMmyConfig.mmyRit),
                        mGameId,
                        true,
                        getAdnId(mTheChosenOne),
                        getAdnRitId(mTheChosenOne),
                        String.valueOf(mTheChosenOne.getBiddingPrice()
                        ));
            }
        }
    }

    private void checkAllLoadingFinish() {
        // Both conditions are needed: a list emptied before every adapter has started must not end
        // the contest.
        if (mIsAllLoadStarted && mLoadingAdapterList.isEmpty()) {
            // Removing the timeout keeps it from firing later; even if it did fire, mIsPosted
            // would stop a second result.
            stopTimeoutTask();
            postResult();
        }
    }


    private void startTimeoutTask() {
        int timeout = MmyConfigManager.getInstance().getBiddingTimeout();
        // postDelayed reads the configured timeout as milliseconds.
        AdExecutor.mainHandler.postDelayed(mTimeoutTask, timeout);
        VLog.i(TAG, "startTimeoutTask, timeout:" + timeout);
    }

    private void stopTimeoutTask() {
        AdExecutor.mainHandler.removeCallbacks(mTimeoutTask);
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        VLog.i(TAG, "receiveBidResult, win = " + win + ", winnerPrice:" + winnerPrice + ",loseReason: " + loseReason);
        // Reports only when a candidate was chosen; on a loss the network ids are sent blank.
        if (mTheChosenOne != null) {
            AdEventReporter.reportBidResult(
                    mBidId,
                    mSlotId,
                    String.valueOf(mMmyConfig.mmyRit),
                    mGameId,
                    win ? getAdnId(mTheChosenOne) : "",
                    win ? getAdnRitId(mTheChosenOne) : "",
                    win,
                    String.valueOf(winnerPrice)
            );
            // Only MYNativeAd winners get the extra win notification.
            if (win && mTheChosenOne instanceof MYNativeAd) {
                ((MYNativeAd) mTheChosenOne).reportWinBidding();
            }
        }
    }

    private void initReportData(GMAdSlotNative adSlot) {
        // A new bid id on each load ties together every report of one contest.
        mBidId = AdEventReporter.generateBidId();
        Map<String, Object> adSlotParams = adSlot.getParams();
        if (adSlotParams != null) {
            String gameIdStr = (String) adSlotParams.get("gameId");
            if (!TextUtils.isEmpty(gameIdStr)) {
                // Long.parseLong throws on a non-numeric gameId, and nothing here catches it.
                mGameId = Long.parseLong(gameIdStr);
            }
            mSlotId = (String) adSlotParams.get("mSlotId");
            // Puts the config's mmyRit and the bid id into the map that getParams returned.
            adSlotParams.put("mmyRit", mMmyConfig.mmyRit);
            adSlotParams.put("bidId", mBidId);
        }
    }
}
