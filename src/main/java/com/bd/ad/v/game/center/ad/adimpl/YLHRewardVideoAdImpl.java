/*
 * Loads and shows a com.qq.e `RewardVideoAD` and turns its callbacks into this loader's state
 * codes. `realLoadAd` builds the SDK ad against the current activity and starts its load. `showAd`
 * only works after that load has created the ad and while an activity is present. Each screen
 * event is sent both to `notifyAdStateChanged` and to the state listener with the same code:
 * expose 0, reward 2, complete 4, close 5, click 8, and error 7 or 6. `mShowTime`, set on show and
 * read on close, turns the two events into an on-screen duration.
 */
package com.bd.ad.v.game.center.ad.adimpl;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.v.game.center.ad.api.AdServiceFacade;
import com.bd.ad.v.game.center.base.log.VLog;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.Objects;

/**
 * 广点通激励视频
 */
public class YLHRewardVideoAdImpl extends AbstractAdLoader {
    private static final String TAG = "MmySdkAd-YLHRewardVideoAdImpl";
    /**
     * Sent to `onRewardVerify` on every reward. The constructor turns null into "" so that call
     * never gets a null package.
     */
    String mGamePkg = "";

    private RewardVideoAD mRewardVideoAD = null;
    /**
     * Stays 0 until `onADShow` runs. A close without an earlier show would report the current
     * epoch milliseconds as the duration.
     */
    long mShowTime = 0;

    public YLHRewardVideoAdImpl(String pkg) {
        mGamePkg = Objects.nonNull(pkg) ? pkg : "";
        setKeepBottomAd(true);
    }

    @Override
    public void realLoadAd(String requestId, String placementId) {
        // Without an activity no ad is built and no load listener is told anything, so the caller
        // gets no callback at all.
        if (getActivity() == null) {
            VLog.e(TAG, "activity == null");
            return;
        }
        // Each load replaces any earlier ad object. The callbacks read the listener getters when
        // they fire, so listeners set after this call still receive events. The first argument of
        // `realLoadAd` is what is handed to the SDK here.
        mRewardVideoAD = new RewardVideoAD(getActivity(), requestId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                VLog.d(TAG, "onADLoad");
                if (getMOnAdLoadListener() != null) {
                    getMOnAdLoadListener().onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                VLog.d(TAG, "onVideoCached");
                // The loaded flag is set only once the video is cached, not in `onADLoad`.
                setMIsLoaded(true);
                if (getMOnAdLoadListener() != null) {
                    getMOnAdLoadListener().onAdLoadTimeout();
                }
            }

            @Override
            public void onADShow() {
                // Marks the start of on-screen time used by `onADClose`.
                mShowTime = System.currentTimeMillis();
            }

            @Override
            public void onADExpose() {
                VLog.d(TAG, "adShow：onADExpose");
                notifyAdStateChanged(0);
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(0, -1, "", null);
                }
            }

            @Override
            public void onReward(Map<String, Object> extra) {
                VLog.d(TAG, "onReward");
                notifyAdStateChanged(2);
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(2, -1, "", null);
                }
                // Reports a successful reward with amount 0, an empty name, code 0 and an empty
                // message.
                AdServiceFacade.AdServiceHelper.onRewardVerify(mGamePkg, true, 0, "", 0, "");
            }

            @Override
            public void onADClick() {
                VLog.d(TAG, "onADClick");
                notifyAdStateChanged(8);
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(8, -1, "", null);
                }
            }

            @Override
            public void onVideoComplete() {
                VLog.d(TAG, "onVideoComplete");
                notifyAdStateChanged(4);
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(4, -1, "", null);
                }
            }

            @Override
            public void onADClose() {
                // The bundle carries how long the ad was on screen, in milliseconds.
                long duration = System.currentTimeMillis() - mShowTime;
                // For example, a show at 1000 ms and a close at 31000 ms put a "duration" of 30000
                // in the bundle.
                notifyAdStateChanged(5);
                Bundle bundle = new Bundle();
                bundle.putLong("duration", duration);
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(5, -1, "", bundle);
                }
            }

            @Override
            public void onError(AdError adError) {
                VLog.e(TAG, "onError：" + adError.getErrorCode() + "msg: " + adError.getErrorMsg());
                // Errors the helper classes as skips give state 7 and all others give 6. In both
                // cases the load listener gets the SDK's code and message, even when the error
                // comes during showing.
                if (AdServiceFacade.AdServiceHelper.isMSDKSkipError(adError.getErrorCode())) {
                    notifyAdStateChanged(7);
                } else {
                    notifyAdStateChanged(6);
                }
                if (getMOnAdLoadListener() != null) {
                    getMOnAdLoadListener().onAdLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
                }
            }
        });
        mRewardVideoAD.loadAD();
    }

    @Override
    public void showAd() {
        AppCompatActivity activity = getActivity();
        // The ad is null before the first load with an activity and after `onDestroy`, so showing
        // then only logs.
        if (activity == null || mRewardVideoAD == null) {
            VLog.e(TAG, "activity or ad == null");
            return;
        }
        mRewardVideoAD.showAD(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the SDK ad so a later `showAd` returns early instead of reusing it.
        mRewardVideoAD = null;
    }

    @Override
    public String getRitId() {
        return getCodeId();
    }

    @Override
    public AdInfoModel getAdInfoModel() {
        return null;
    }

    @Override
    public int getAdnId() {
        return 3;
    }
}
