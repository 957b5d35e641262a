/*
 * Loads and shows a full-screen interstitial through the com.qq.e unified interstitial API and
 * turns its callbacks into the numeric states used by the AbstractAdLoader listeners. realLoadAd
 * builds the ad with two listeners. The ad listener sends load results to the load listener, and
 * sends exposure, click, close and render failure to both notifyAdStateChanged and the state
 * listener. The media listener reports video start, completion and errors. Exposure stores a
 * wall-clock start time that onADClosed turns into a duration in the close bundle. showAd needs a
 * completed realLoadAd, and onDestroy releases the ad.
 */
package com.bd.ad.v.game.center.ad.adimpl;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.v.game.center.ad.api.AdServiceFacade;
import com.bd.ad.v.game.center.base.log.VLog;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Objects;

/**
 * 广点通全屏
 */
public class YLHInterstitialADImpl extends AbstractAdLoader {
    private static final String TAG = "MmySdkAd-YLHInterstitialADImpl";
    /**
     * Never null, because the constructor maps a null package to an empty string.
     */
    String mGamePkg = "";

    /**
     * 插屏广告对象
     */
    private UnifiedInterstitialAD mUnifiedInterstitialAD = null;
    /**
     * Wall-clock time of the latest exposure, written in onADExposure and subtracted in
     * onADClosed.
     */
    long mStartTime = 0;
    public YLHInterstitialADImpl(String pkg) {
        mGamePkg = Objects.nonNull(pkg) ? pkg : "";
        setKeepBottomAd(true);
    }

    @Override
    public void realLoadAd(String requestId, String placementId) {
        // With no activity, no ad is created and no listener is called, so the caller receives
        // neither success nor failure.
        if (getActivity() == null) {
            VLog.e(TAG, "activity == null");
            return;
        }
        // requestId is handed to the SDK object as its ad id; placementId is not used.
        mUnifiedInterstitialAD = new UnifiedInterstitialAD(getActivity(), requestId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                VLog.d(TAG, "onADLoad");
                if (getMOnAdLoadListener() != null) {
                    getMOnAdLoadListener().onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                VLog.d(TAG, "onADLoad");
                if (getMOnAdLoadListener() != null) {
                    getMOnAdLoadListener().onAdLoadTimeout();
                }

            }

            @Override
            public void onNoAD(AdError adError) {
                VLog.e(TAG, "onNoAD：" + adError.getErrorCode() + "msg: " + adError.getErrorMsg());
                // Errors that the facade classifies as skip errors become state 7, and every other
                // no-ad error becomes state 6. In both cases the load listener also receives the
                // raw code and message.
                if (AdServiceFacade.AdServiceHelper.isMSDKSkipError(adError.getErrorCode())) {
                    notifyAdStateChanged(7);
                } else {
                    notifyAdStateChanged(6);
                }
                if (getMOnAdLoadListener() != null) {
                    getMOnAdLoadListener().onAdLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                VLog.d(TAG, "adShow：onADExposure");
                mStartTime = System.currentTimeMillis();
                notifyAdStateChanged(0);
                if (getMOnAdStateChangeListener() != null) {
                    // State events in this class carry -1 as the code, and only exposure attaches
                    // getExtraData().
                    getMOnAdStateChangeListener().onStateChanged(0, -1, "", getExtraData());
                }
            }

            @Override
            public void onADClicked() {
                VLog.d(TAG, "onADClicked");
                notifyAdStateChanged(8);
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(8, -1, "", null);
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                long now = System.currentTimeMillis();
                // For example, exposure at 1,000,000 ms and close at 1,015,000 ms put 15,000 under
                // the bundle's duration key.
                long duration = now - mStartTime;
                VLog.d(TAG, "onRewardedAdClosed:now = " + now + ", duration= " + duration);
                notifyAdStateChanged(5);
                Bundle bundle = new Bundle();
                bundle.putLong("duration", duration);
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(5, -1, "", bundle);
                }
            }

            @Override
            public void onRenderSuccess() {
                VLog.d(TAG, "onAdShow: onRenderSuccess");
            }

            @Override
            public void onRenderFail() {
                VLog.d(TAG, "onRenderFail");
                notifyAdStateChanged(6);
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(6, -1, "", null);
                }
            }
        });

        // Only the start, complete and error callbacks report states; the remaining video
        // callbacks are left empty.
        UnifiedInterstitialMediaListener mediaListener = new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {

            }

            @Override
            public void onVideoLoading() {

            }

            // Holds the first start only: the zero check keeps later onVideoStart calls from
            // overwriting it, and it uses the monotonic elapsedRealtime clock rather than
            // wall-clock time.
            long videoStartTime = 0;
            @Override
            public void onVideoReady(long videoDuration) {

            }

            @Override
            public void onVideoStart() {
                if (videoStartTime == 0) {
                    videoStartTime = SystemClock.elapsedRealtime();
                }
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(10, -1, "", null);
                }
            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoComplete() {
                VLog.d(TAG, "onVideoComplete ");
                // Completion goes to both notifyAdStateChanged and the state listener, while video
                // start and video error go only to the state listener.
                notifyAdStateChanged(4);
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(4, -1, "", null);
                }
            }

            @Override
            public void onVideoError(AdError adError) {
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(9, -1, "", null);
                }
            }

            @Override
            public void onVideoPageOpen() {

            }

            @Override
            public void onVideoPageClose() {

            }
        };
        mUnifiedInterstitialAD.setMediaListener(mediaListener);

        //***************以下应写在loadAD前，即设置相关接口*************//

        VideoOption videoOption = new VideoOption.Builder()
                .build();
        mUnifiedInterstitialAD.setVideoOption(videoOption);


        //loadAD
        mUnifiedInterstitialAD.loadFullScreenAD();
    }

    @Override
    public void showAd() {
        AppCompatActivity activity = getActivity();
        if (activity == null) {
            VLog.e(TAG, "activity == null");
            return;
        }
        // Relies on realLoadAd having created the ad; if that call returned early for a null
        // activity, the field is still null here.
        mUnifiedInterstitialAD.showFullScreenAD(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the ad and dropping the reference after the base cleanup lets the ad and its
        // listeners, which hold this loader, be released.
        if (mUnifiedInterstitialAD != null) {
            mUnifiedInterstitialAD.destroy();
        }
        mUnifiedInterstitialAD = null;
    }

    @Override
    public String getRitId() {
        // Reports the code id held by the base loader rather than a value from the SDK object.
        return getCodeId();
    }

    @Override
    public AdInfoModel getAdInfoModel() {
        return null;
    }

    @Override
    public int getAdnId() {
        // Returns a fixed network id for this loader instead of asking the SDK object.
        return 3;
    }
}
