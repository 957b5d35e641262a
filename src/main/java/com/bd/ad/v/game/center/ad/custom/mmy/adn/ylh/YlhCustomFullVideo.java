/*
 * load keeps the rit, turns away any context that is not an Activity, then builds one interstitial
 * ad whose listener maps SDK callbacks onto AdnAdapter's load reports and the full-video
 * listener's show events. A received ad sets the bid price from its eCPM before load success is
 * reported. showAd raises mShown, and that flag decides whether a later onNoAD counts as a video
 * error or a load failure. isReadyStatus defers to the SDK's validity check, and onDestroy drops
 * the ad so later calls do nothing.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.adn.ylh;

import android.app.Activity;
import android.content.Context;

import com.bd.ad.v.game.center.ad.custom.gdt.GdtCustomerConst;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.AdRequestBuilder;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.FullVideoAdapter;
import com.bd.ad.v.game.center.ad.custom.mmy.model.AdnLoadError;
import com.bd.ad.v.game.center.ad.custom.mmy.mediation.MmyCustomerAdUtil;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * A YLH (GDT) full-screen video for the in-app mediation; it needs an activity to load.
 */
public class YlhCustomFullVideo extends FullVideoAdapter {
    private static final String TAG = "YlhCustomFullVideo";
    private UnifiedInterstitialAD mInterstitialAD;
    /**
     * Set only in showAd and not cleared by a new load.
     */
    private boolean mShown;

    @Override
    public String getAdnId() {
        return String.valueOf(MmyCustomerAdUtil.ADN_NAME_YLH);
    }

    @Override
    public void load(Context context, GMAdSlotFullVideo adSlot, AdRequestBuilder builder) {
        // The rit is stored before the Activity check, so it is already set when the load fails at
        // once.
        mAdnRit = builder.getRit();
        if (!(context instanceof Activity)) {
            // This failure reaches the load listener synchronously, before load returns.
            callLoadFail(new AdnLoadError(GdtCustomerConst.LOAD_ERROR, "context is not an activity"));
            return;
        }
        // The field is assigned before loadFullScreenAD runs, so onADReceive can read the eCPM
        // from it.
        mInterstitialAD = new UnifiedInterstitialAD((Activity) context, mAdnRit, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // setBiddingPrice clamps at zero, so an eCPM of -1 is stored as 0.
                setBiddingPrice(mInterstitialAD.getECPM());
                callLoadSuccess();
            }

            @Override
            public void onVideoCached() {
                callVideoCached();
            }

            @Override
            public void onNoAD(AdError adError) {
                // If the ad was shown but no full-video listener is set, control falls through to
                // the load-failure branches below.
                if (mShown && mFullVideoAdListener != null) {
                    mFullVideoAdListener.onVideoError();
                } else if (adError != null) {
                    callLoadFail(new AdnLoadError(adError.getErrorCode(), adError.getErrorMsg()));
                } else {
                    // A null error still gets reported, with LOAD_ERROR and a fixed message.
                    callLoadFail(new AdnLoadError(GdtCustomerConst.LOAD_ERROR, "no ad"));
                }
            }

            @Override
            public void onADOpened() {
                if (mFullVideoAdListener != null) {
                    mFullVideoAdListener.onFullVideoAdShow();
                }
            }

            @Override
            public void onADExposure() {
                VLog.i(TAG, "onADExposure, rit:" + mAdnRit);
            }

            @Override
            public void onADClicked() {
                if (mFullVideoAdListener != null) {
                    mFullVideoAdListener.onFullVideoAdClick();
                }
            }

            @Override
            public void onADLeftApplication() {
                VLog.i(TAG, "onADLeftApplication, rit:" + mAdnRit);
            }

            @Override
            public void onADClosed() {
                // The close event reports completion first and then the close itself, in that
                // order.
                if (mFullVideoAdListener != null) {
                    mFullVideoAdListener.onVideoComplete();
                    mFullVideoAdListener.onFullVideoAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
                VLog.i(TAG, "onRenderSuccess, rit:" + mAdnRit);
            }

            @Override
            public void onRenderFail() {
                // A render failure is reported as a load failure.
                callLoadFail(new AdnLoadError(GdtCustomerConst.LOAD_ERROR, "render fail"));
            }
        });
        mInterstitialAD.loadFullScreenAD();
    }

    @Override
    public void showAd(Activity activity) {
        if (mInterstitialAD != null) {
            // The flag is raised before the show call, so an onNoAD during the show counts as a
            // video error.
            mShown = true;
            mInterstitialAD.showFullScreenAD(activity);
        }
    }

    @Override
    public boolean isReadyStatus() {
        // False before any load, after onDestroy, or when the SDK marks the ad invalid.
        return mInterstitialAD != null && mInterstitialAD.isValid();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, showAd does nothing and isReadyStatus returns false.
        mInterstitialAD = null;
    }
}
