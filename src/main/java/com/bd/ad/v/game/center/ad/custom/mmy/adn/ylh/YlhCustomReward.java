/*
 * load keeps the rit, clears the shown flag and builds one rewarded video ad whose listener maps
 * SDK callbacks onto AdnAdapter's load reports and the rewarded listener's show events. A loaded
 * ad sets the bid price from its eCPM before load success is reported. mAdShown is raised by the
 * SDK's show callback, not by showAd, and onError uses it to choose between a video error and a
 * load failure. Any context is accepted. isReadyStatus defers to the SDK's validity check, and
 * onDestroy drops the ad.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.adn.ylh;

import android.app.Activity;
import android.content.Context;

import com.bd.ad.v.game.center.ad.custom.gdt.GdtCustomerConst;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.AdRequestBuilder;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.RewardAdapter;
import com.bd.ad.v.game.center.ad.custom.mmy.model.AdnLoadError;
import com.bd.ad.v.game.center.ad.custom.mmy.model.RewardVerifyItem;
import com.bd.ad.v.game.center.ad.custom.mmy.mediation.MmyCustomerAdUtil;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * A YLH (GDT) rewarded video for the in-app mediation; its price is the ad's eCPM.
 */
public class YlhCustomReward extends RewardAdapter {
    private static final String TAG = "YlhCustomReward";
    private RewardVideoAD mRewardVideoAD;
    private boolean mAdShown;

    @Override
    public String getAdnId() {
        return String.valueOf(MmyCustomerAdUtil.ADN_NAME_YLH);
    }

    @Override
    public void load(Context context, GMAdSlotRewardVideo adSlot, AdRequestBuilder builder) {
        mAdnRit = builder.getRit();
        // Clearing the flag on each load makes errors on a reused adapter count as load failures
        // again.
        mAdShown = false;
        // The field is assigned before loadAD runs, so onADLoad can read the eCPM from it.
        mRewardVideoAD = new RewardVideoAD(context, mAdnRit, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // setBiddingPrice clamps at zero, so an eCPM of -1 is stored as 0.
                setBiddingPrice(mRewardVideoAD.getECPM());
                callLoadSuccess();
            }

            @Override
            public void onVideoCached() {
                callVideoCached();
            }

            @Override
            public void onADShow() {
                // The flag is raised before the listener is told, and even when no listener is
                // set.
                mAdShown = true;
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onRewardedAdShow();
                }
            }

            @Override
            public void onADExpose() {
                VLog.i(TAG, "onADExpose, rit:" + mAdnRit);
            }

            @Override
            public void onReward(Map<String, Object> extra) {
                if (mRewardedAdListener != null) {
                    // The SDK's extra map is passed on unchanged inside a RewardVerifyItem built
                    // with fixed values.
                    mRewardedAdListener.onRewardVerify(new RewardVerifyItem(true, 1, "", extra));
                }
            }

            @Override
            public void onADClick() {
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onRewardClick();
                }
            }

            @Override
            public void onVideoComplete() {
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onVideoComplete();
                }
            }

            @Override
            public void onADClose() {
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onRewardedAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                // An error after the ad was shown is a video error, before it a load failure.
                if (mRewardedAdListener != null && mAdShown) {
                    mRewardedAdListener.onVideoError();
                } else if (adError != null) {
                    // Also reached after a show when no rewarded listener is set, so the error
                    // then goes to the load listener.
                    callLoadFail(new AdnLoadError(adError.getErrorCode(), adError.getErrorMsg()));
                } else {
                    callLoadFail(new AdnLoadError(GdtCustomerConst.LOAD_ERROR, "no ad"));
                }
            }
        });
        mRewardVideoAD.loadAD();
    }

    @Override
    public void showAd(Activity activity) {
        if (mRewardVideoAD != null) {
            // Showing sets no flag here; the shown state comes from onADShow.
            mRewardVideoAD.showAD(activity);
        }
    }

    @Override
    public boolean isReadyStatus() {
        // False before any load, after onDestroy, or when the SDK marks the ad invalid.
        return mRewardVideoAD != null && mRewardVideoAD.isValid();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, showAd does nothing and isReadyStatus returns false.
        mRewardVideoAD = null;
    }
}
