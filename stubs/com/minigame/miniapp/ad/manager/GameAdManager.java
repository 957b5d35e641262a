// Stand-in for the mini-game platform's per-game ad manager that the host implements: the platform hands it a
// game's video, interstitial and banner requests and the game activity's life cycle.
package com.minigame.miniapp.ad.manager;

import android.view.ViewGroup;

import com.bytedance.minigame.appbase.service.protocol.ad.callback.AdCallback;
import com.bytedance.minigame.appbase.service.protocol.ad.callback.AdErrorIntercept;
import com.bytedance.minigame.appbase.service.protocol.ad.callback.IAdInterceptor;
import com.bytedance.minigame.appbase.service.protocol.ad.model.GameAdModel;
import com.minigame.miniapp.ad.context.AdContextService;

import org.json.JSONObject;

public abstract class GameAdManager {
    /** What the platform gives the manager: the game's context, where banners go, and video ad start and end. */
    public interface Callback {
        AdContextService getAdContextService();

        ViewGroup getBannerAdContainer();

        void onShowVideoAd();

        void onCloseVideoAd();
    }

    protected final Callback mCallback;

    public GameAdManager(Callback callback) {
        this.mCallback = callback;
    }

    public Callback getCallback() {
        return mCallback;
    }

    public AdContextService getAdContextService() {
        return mCallback.getAdContextService();
    }

    public abstract void createVideoAd(GameAdModel adModel, AdCallback adCallback);

    public abstract void operateVideoAd(GameAdModel adModel, AdCallback adCallback);

    public abstract void operateVideoAd(GameAdModel adModel, AdCallback adCallback, AdErrorIntercept adErrorIntercept);

    public abstract void showECommerceAd(String orderId, int liveState, JSONObject extra, AdCallback adCallback);

    public abstract boolean isShowingVideoAd();

    public abstract void operateInterstitialAd(GameAdModel adModel, AdCallback adCallback);

    public abstract void registerInterceptor(IAdInterceptor interceptor);

    public abstract void setRootViewRenderComplete();

    public abstract boolean onBackPressed();

    public abstract void onCreateActivity();

    public abstract void onResumeActivity();

    public abstract void onPauseActivity();

    public abstract void onDestroyActivity();

    public abstract void createBannerView(GameAdModel model, AdCallback callback);

    public abstract void updateBannerView(GameAdModel model, AdCallback callback);

    public abstract void operateBannerView(GameAdModel model, AdCallback callback);
}
