/*
 * Requests a splash ad through the mediation SDK's GMSplashAd and relays its events to the
 * listeners inherited from AbstractAdLoader. realLoadAd must run first. It creates splashAd,
 * attaches the display listener, builds a portrait-shaped slot, picks a Pangle app id and code id
 * pair by build mode, and reports load success or failure to the load listener. showAd then
 * renders into a FrameLayout found in the activity's decor view. The id getters read the platform
 * id and rit id back from the same splashAd.
 */
package com.bd.ad.v.game.center.ad.adimpl;

import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.util.ViewUtil;
import com.bd.ad.v.game.center.func.ad.R;
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class MmyGameSplashAdImpl extends AbstractAdLoader implements LifecycleObserver {

    private static final String TAG = "MmySdkAd-MmyGameSplashAdImpl";

    /**
     * Replaced on every realLoadAd call, and showAd dereferences it without a null check, so
     * realLoadAd must run before showAd.
     */
    private GMSplashAd splashAd;

    @Override
    public void realLoadAd(String requestId, String placementId) {
        // Passes requestId to the new GMSplashAd; placementId is not used anywhere in this method.
        splashAd = new GMSplashAd(getActivity(), requestId);

        // 设置Listener
        splashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                if (getMOnAdStateChangeListener() != null) {
                    // Only the show event forwards getExtraData(). Dismiss, click and skip pass
                    // code 0 with null extras, and show-fail passes the SDK error code and
                    // message.
                    getMOnAdStateChangeListener().onStateChanged(0, 0, "", getExtraData());
                }
                VLog.d(TAG, "onAdShow");
            }

            @Override
            public void onAdDismiss() {
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(5, 0, "", null);
                }
                VLog.d(TAG, "onAdDismiss");
            }

            @Override
            public void onAdClicked() {
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(8, 0, "", null);
                }
                VLog.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(6, adError.code, adError.message, null);
                }
                VLog.d(TAG, "onAdShowFail");
            }

            @Override
            public void onAdSkip() {
                if (getMOnAdStateChangeListener() != null) {
                    getMOnAdStateChangeListener().onStateChanged(1, 0, "", null);
                }
                VLog.d(TAG, "onAdSkip");
            }
        });

        // Swaps the pair when the width exceeds the height so the slot is always requested in
        // portrait proportions; for example 2400 by 1080 becomes w=1080 and h=2400.
        int w = ViewUtil.getScreenWidth(), h = ViewUtil.getScreenRealHeight();
        if (w > h) {
            w = ViewUtil.getScreenRealHeight();
            h = ViewUtil.getScreenWidth();
        }
        VLog.d(TAG, "请求开屏广告宽高：" + w + ", " + h);

        // The 3000 ms timeout set here pairs with the onAdLoadTimeout callback below, which turns
        // a timeout into an ordinary load failure.
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(w, h) //根据广告平台选择的尺寸，传入同比例尺寸
                .setSplashPreLoad(true) //开启预加载功能
                .setMuted(false) //设置声音
                .setVolume(0.0f) //设置音量
                .setTimeOut(3000)
                .setSplashButtonType(1)
                .setDownloadType(1) // 设置下载弹窗或者下载条
                .build();

        String codeId;
        String appId;
        // The debug flag decides which app id and splash code id pair goes into the Pangle request
        // info passed to loadAd.
        if (VHttpUtils.isHostDebug) {
            codeId = "PANGLE_SPLASH_CODE_ID_DEBUG";
            appId = "PANGLE_APP_ID_DEBUG";
        } else {
            codeId = "PANGLE_SPLASH_CODE_ID_RELEASE";
            appId = "PANGLE_APP_ID_RELEASE";
        }

        VLog.d(TAG, "开屏兜底代码位：" + codeId);

        PangleNetworkRequestInfo networkRequestInfo = new PangleNetworkRequestInfo(appId, codeId);

        //加载开屏广告
        splashAd.loadAd(adSlot, networkRequestInfo, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                VLog.d(TAG, "onSplashAdLoadSuccess");

                if (getMOnAdLoadListener() != null) {
                    getMOnAdLoadListener().onAdLoaded();
                }
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                VLog.d(TAG, "onSplashAdLoadFail");

                if (getMOnAdLoadListener() != null) {
                    getMOnAdLoadListener().onAdLoadFailed(adError.code, adError.message);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                VLog.d(TAG, "onAdLoadTimeout");

                if (getMOnAdLoadListener() != null) {
                    getMOnAdLoadListener().onAdLoadFailed(0, "onAdLoadTimeout");
                }
            }
        });
    }

    @Override
    public void showAd() {
        // A missing activity or a missing container is reported through onAdLoadFailed with code 0
        // rather than through the state listener, so a show that cannot start reaches callers as a
        // load failure.
        if (getActivity() != null) {
            // Looked up in the window's decor view, so the hosting activity's layout must contain
            // a FrameLayout with id mmy_ad_splash_fl.
            FrameLayout container = getActivity().getWindow().getDecorView().findViewById(R.id.mmy_ad_splash_fl);
            if (container != null) {
                //展示广告，并传入广告展示的容器
                splashAd.showAd(container);
            } else {
                VLog.e("开屏show失败，container == null");
                if (getMOnAdLoadListener() != null) {
                    getMOnAdLoadListener().onAdLoadFailed(0, "container == null");
                }
            }
        } else {
            VLog.e("开屏show失败，getActivity() == null");
            if (getMOnAdLoadListener() != null) {
                getMOnAdLoadListener().onAdLoadFailed(0, "Activity == null");
            }
        }
    }

    @Override
    public int getAdnId() {
        // Returns 0 before any load, otherwise the network platform id the SDK reports for the
        // current ad.
        return splashAd != null ? splashAd.getAdNetworkPlatformId() : 0;
    }

    @Override
    public String getRitId() {
        // Falls back to an empty string when no ad exists yet or the SDK returns a null rit id.
        return splashAd != null && splashAd.getAdNetworkRitId() != null ? splashAd.getAdNetworkRitId() : "";
    }

    @Override
    public AdInfoModel getAdInfoModel() {
        return null;
    }
}
