/*
 * Serves a mini-game runtime's ad requests by sending rewarded video and interstitial ad shows to
 * host activities and passing their results back to the game. The constructor asks the mini-game
 * provider to check for and preload an ad, then sets up the ad manager and hook. Create, load and
 * destroy requests are answered at once with success, and create and load also report "loaded". A
 * show request sets a busy flag shared by both ad kinds, registers an IPC state listener and
 * starts the ad activity. Each state the listener receives is handled on the main thread, where it
 * updates the flags and notifies the game, while banner calls go to one lazily created
 * MiniGameBannerAd.
 */
package com.bd.ad.v.game.center.minigame.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.minigame.ad.banner.MiniGameBannerAd;
import com.bd.ad.v.game.center.minigame.hook.MiniGameAdHookUtil;
import com.bd.ad.v.game.center.minigame.ipc.IMiniGameInterfaceAdapter;
import com.bd.ad.v.game.center.minigame.ipc.MiniGameIPCUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.minigame.appbase.context.BdpAppContext;
import com.bytedance.minigame.appbase.service.protocol.ad.callback.AdCallback;
import com.bytedance.minigame.appbase.service.protocol.ad.callback.AdErrorIntercept;
import com.bytedance.minigame.appbase.service.protocol.ad.callback.IAdInterceptor;
import com.bytedance.minigame.appbase.service.protocol.ad.model.GameAdModel;
import com.minigame.miniapp.ad.manager.GameAdManager;
import com.minigame.miniapphost.util.JsonBuilder;

import org.json.JSONObject;

public class MiniGameAdEventPasser extends GameAdManager {
    private static final String TAG = MiniGameAdEventPasser.class.getSimpleName();
    /**
     * Main-thread handler; listener callbacks are posted through it so the flags and game
     * callbacks are only touched on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True from the moment a video or interstitial show starts until state 5 or 4 arrives; one
     * flag for both kinds, so a video show in progress also blocks an interstitial show and the
     * reverse.
     */
    private boolean mInvokeAdShow;
    /**
     * Set when the interstitial listener receives state 1, cleared on state 5; lets a repeated
     * show request succeed while the ad is on screen.
     */
    private boolean mInterstitialAdShowing;
    /**
     * Video counterpart of mInterstitialAdShowing, also returned by isShowingVideoAd.
     */
    boolean mVideoAdIsShowing;

    /**
     * Null until the first createBannerView; after that the same instance is reused and destroyed
     * with the activity.
     */
    private MiniGameBannerAd mMiniGameBannerAd;

    /**
     * Reads the current activity and app id from the ad context, then sends two provider calls in
     * order, a preload check followed by a preload request, before the manager and the ad hook are
     * set up.
     */
    public MiniGameAdEventPasser(Callback callback) {
        super(callback);

        BdpAppContext appContext = getAdContextService().getAppContext();
        Activity activity = appContext.getCurrentActivity();
        String gameId = appContext.getAppInfo().getAppId();
        MiniGameIPCUtil.Companion.callMiniGameProvider(activity, gameId,"checkPreloadedAd", null);
        MiniGameIPCUtil.Companion.callMiniGameProvider(activity, gameId,"preLoadAd", null);
        MiniGameAdManager.INSTANCE.setApplication(appContext.getApplicationContext());
        MiniGameAdHookUtil.mmyAdHook();
    }

    /**
     * Reports a video ad as loaded and succeeds at once, without asking the provider for anything.
     */
    @Override
    public void createVideoAd(final GameAdModel adModel, final AdCallback adCallback) {
        if (PatchProxy.proxy(new Object[]{adModel, adCallback}, this, changeQuickRedirect, false, 26893).isSupported) {
            return;
        }
        VLog.d(TAG, "createVideoAd. adModel：" + adModel);
        adModel.onAdStateChanged("loaded", new JSONObject());
        adCallback.onSuccess();
    }

    /**
     * Both operateVideoAd overloads share handleVideoAd; the error interceptor passed to the
     * second one is not used.
     */
    @Override
    public void operateVideoAd(final GameAdModel adModel, final AdCallback adCallback) {
        if (PatchProxy.proxy(new Object[]{adModel, adCallback}, this, changeQuickRedirect, false, 26889).isSupported) {
            return;
        }
        VLog.d(TAG, "operateVideoAd 1. mInvokeAdShow：" + mInvokeAdShow + ",adModel：" + adModel);
        handleVideoAd(adModel, adCallback);
    }

    @Override
    public void operateVideoAd(final GameAdModel adModel, final AdCallback adCallback, final AdErrorIntercept adErrorIntercept) {
        if (PatchProxy.proxy(new Object[]{adModel, adCallback, adErrorIntercept}, this, changeQuickRedirect, false, 26894).isSupported) {
            return;
        }
        VLog.d(TAG, "operateVideoAd 2.  mInvokeAdShow：" + mInvokeAdShow + ",adModel：" + adModel);
        handleVideoAd(adModel, adCallback);
    }

    @Override
    public void showECommerceAd(String orderId, int liveState, JSONObject extra, AdCallback adCallback) {

    }

    /**
     * Dispatches on adModel.type: "create" and "load" report "loaded" and succeed, "destroy" only
     * succeeds, "show" starts MiniGameAdActivity, and any other type gets no callback.
     */
    private void handleVideoAd(final GameAdModel adModel, final AdCallback adCallback) {
        if (PatchProxy.proxy(new Object[]{adModel, adCallback}, this, changeQuickRedirect, false, 26895).isSupported) {
            return;
        }
        String adType = adModel.type;
        BdpAppContext appContext = getAdContextService().getAppContext();
        Activity activity = appContext.getCurrentActivity();
        String gameId = appContext.getAppInfo().getAppId();
        String ttId = appContext.getAppInfo().getTtId();

        if ("create".equals(adType)) {
            adModel.onAdStateChanged("loaded", new JSONObject());
            adCallback.onSuccess();
        } else if ("show".equals(adType)) {
            // A second show while one is pending succeeds only once state 1 has arrived; before
            // that the request returns without calling adCallback at all.
            if (mInvokeAdShow) {
                if (mVideoAdIsShowing) {
                    adCallback.onSuccess();
                }
                return;
            }
            mInvokeAdShow = true;
            // Single-element array so the lambda can change it; a fresh one is made for each show,
            // so a finished ad does not carry over into the next one.
            final boolean[] videoAdPlayComplete = {false};
            // The listener is registered before the activity starts, so a state the ad screen
            // sends right away still has a listener to receive it.
            MiniGameIPCUtil.Companion.callMiniGameProvider(activity, gameId, "setAdStateListener", new IMiniGameInterfaceAdapter() {
                @Override
                public void onAdStateChanged(int adState) {
                    if (PatchProxy.proxy(new Object[]{adState}, this, changeQuickRedirect, false, 26883).isSupported) {
                        return;
                    }
                    handler.post(() -> {
                        if (PatchProxy.proxy(new Object[]{adState, adCallback, videoAdPlayComplete, adModel}, this, changeQuickRedirect, false, 26882).isSupported) {
                            return;
                        }
                        // State 1 tells the host the video is shown and completes the show
                        // request.
                        if (adState == 1) {
                            mCallback.onShowVideoAd();
                            adCallback.onSuccess();
                            mVideoAdIsShowing = true;
                        } else if (adState == 2) {
                            // States 2 and 3 only set or clear the completion mark that is read
                            // when state 5 closes the ad.
                            videoAdPlayComplete[0] = true;
                        } else if (adState == 3) {
                            videoAdPlayComplete[0] = false;
                        } else if (adState == 5) {
                            mCallback.onCloseVideoAd();
                            // Reports "count" as 1 if the last of states 2 or 3 before the close
                            // was 2, else 0; for example the sequence 1, 2, 5 gives 1 and 1, 2, 3,
                            // 5 gives 0.
                            adModel.onAdStateChanged("close", new JsonBuilder().put("count", videoAdPlayComplete[0] ? 1 : 0).build());
                            mVideoAdIsShowing = false;
                            mInvokeAdShow = false;
                        } else if (adState == 4) {
                            adCallback.onFailure(1003, "get video ad fail");
                            adModel.onAdStateChanged("error", new JsonBuilder()
                                    .put("errCode", 1003)
                                    .put("errMsg", "get video ad fail")
                                    .build());
                            mInvokeAdShow = false;
                        }
                    });
                }
            });
            // The activity is addressed by class name string and receives the game id and ttId as
            // extras.
            Intent intent = new Intent();
            intent.setClassName(activity, "com.bd.ad.v.game.center.minigame.ad.MiniGameAdActivity");
            intent.putExtra("mini_game_extra_gameId", gameId);
            intent.putExtra("mini_game_extra_ttId", ttId);
            activity.startActivity(intent);
        } else if ("load".equals(adType)) {
            adModel.onAdStateChanged("loaded", new JSONObject());
            adCallback.onSuccess();
        } else if ("destroy".equals(adType)) {
            adCallback.onSuccess();
        }
    }

    /**
     * Reflects video ads only; an interstitial on screen still returns false here.
     */
    @Override
    public boolean isShowingVideoAd() {
        return mVideoAdIsShowing;
    }

    /**
     * Same flow as handleVideoAd for interstitials, but it starts
     * MiniGameInteractionExpressActivity, does not call the host's show and close video hooks, and
     * tracks mInterstitialAdShowing.
     */
    @Override
    public void operateInterstitialAd(final GameAdModel adModel, final AdCallback adCallback) {
        if (PatchProxy.proxy(new Object[]{adModel, adCallback}, this, changeQuickRedirect, false, 26896).isSupported) {
            return;
        }
        VLog.d(TAG, "operateInterstitialAd . adModel：" + adModel);
        String adType = adModel.type;
        BdpAppContext appContext = getAdContextService().getAppContext();
        Activity activity = appContext.getCurrentActivity();
        String gameId = appContext.getAppInfo().getAppId();
        String ttId = appContext.getAppInfo().getTtId();

        if ("create".equals(adType)) {
            adModel.onAdStateChanged("loaded", new JSONObject());
            adCallback.onSuccess();
        } else if ("show".equals(adType)) {
            // Checks the shared busy flag, so a video show that is still pending also makes this
            // request return without a callback.
            if (mInvokeAdShow) {
                if (mInterstitialAdShowing) {
                    adCallback.onSuccess();
                }
                return;
            }
            mInvokeAdShow = true;
            final boolean[] videoAdPlayComplete = {false};
            MiniGameIPCUtil.Companion.callMiniGameProvider(activity, gameId, "setAdStateListener", new IMiniGameInterfaceAdapter() {
                @Override
                public void onAdStateChanged(int adState) {
                    if (PatchProxy.proxy(new Object[]{adState}, this, changeQuickRedirect, false, 26885).isSupported) {
                        return;
                    }
                    handler.post(() -> {
                        if (PatchProxy.proxy(new Object[]{adState, adCallback, videoAdPlayComplete, adModel}, this, changeQuickRedirect, false, 26884).isSupported) {
                            return;
                        }
                        if (adState == 1) {
                            adCallback.onSuccess();
                            mInterstitialAdShowing = true;
                        } else if (adState == 2) {
                            videoAdPlayComplete[0] = true;
                        } else if (adState == 3) {
                            videoAdPlayComplete[0] = false;
                        } else if (adState == 5) {
                            // Sends "count" just as the video close does, although an interstitial
                            // listener may never get state 2 or 3, and then the count stays 0.
                            adModel.onAdStateChanged("close", new JsonBuilder().put("count", videoAdPlayComplete[0] ? 1 : 0).build());

                            mInterstitialAdShowing = false;
                            mInvokeAdShow = false;
                        } else if (adState == 4) {
                            adCallback.onFailure(1003, "get video ad fail");
                            adModel.onAdStateChanged("error", new JsonBuilder()
                                    .put("errCode", 1003)
                                    .put("errMsg", "get video ad fail")
                                    .build());
                            mInvokeAdShow = false;
                        }
                    });
                }
            });
            Intent intent = new Intent();
            intent.setClassName(activity, "com.bd.ad.v.game.center.minigame.ad.MiniGameInteractionExpressActivity");
            intent.putExtra("mini_game_extra_gameId", gameId);
            intent.putExtra("mini_game_extra_ttId", ttId);
            activity.startActivity(intent);
        } else if ("load".equals(adType)) {
            adModel.onAdStateChanged("loaded", new JSONObject());
            adCallback.onSuccess();
        } else if ("destroy".equals(adType)) {
            adCallback.onSuccess();
        }
    }

    @Override
    public void registerInterceptor(IAdInterceptor iAdInterceptor) {

    }

    @Override
    public void setRootViewRenderComplete() {

    }

    @Override
    public boolean onBackPressed() {
        // do nothing
        return false;
    }

    @Override
    public void onCreateActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26897).isSupported) {
            return;
        }
        VLog.d(TAG, "onCreateActivity");
    }

    @Override
    public void onResumeActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26886).isSupported) {
            return;
        }
        VLog.d(TAG, "onResumeActivity");
    }

    @Override
    public void onPauseActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26892).isSupported) {
            return;
        }
        VLog.d(TAG, "onPauseActivity");
    }

    @Override
    public void onDestroyActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26891).isSupported) {
            return;
        }
        VLog.d(TAG, "onDestroyActivity");
        // Destroys the banner but keeps the reference, so a later createBannerView reuses this
        // object.
        if (mMiniGameBannerAd != null) {
            mMiniGameBannerAd.onDestroy();
        }
    }

    /**
     * The first call creates the banner holder; later calls destroy the current banner before the
     * same holder builds a new one.
     */
    @Override
    public void createBannerView(GameAdModel model, AdCallback callback) {
        if (PatchProxy.proxy(new Object[]{model, callback}, this, changeQuickRedirect, false, 26890).isSupported) {
            return;
        }
        VLog.d("MiniGameAdEventPasser", "createBannerView: " + model);

        if (mMiniGameBannerAd != null) {
            mMiniGameBannerAd.onDestroy();
        } else {
            mMiniGameBannerAd = new MiniGameBannerAd();
        }
        mMiniGameBannerAd.createBannerView(model, callback, getAdContextService());
    }

    /**
     * Ignored until createBannerView has run once, so no callback is fired in that case.
     */
    @Override
    public void updateBannerView(final GameAdModel model, AdCallback callback) {
        if (PatchProxy.proxy(new Object[]{model, callback}, this, changeQuickRedirect, false, 26887).isSupported) {
            return;
        }
        VLog.d("MiniGameAdEventPasser", "updateBannerView: " + model);
        if (mMiniGameBannerAd != null) {
            mMiniGameBannerAd.updateBannerView(model, callback, getAdContextService(), getCallback().getBannerAdContainer());
        }
    }

    /**
     * Like updateBannerView, a no-op with no callback before any banner was created.
     */
    @Override
    public void operateBannerView(GameAdModel model, AdCallback callback) {
        if (PatchProxy.proxy(new Object[]{model, callback}, this, changeQuickRedirect, false, 26888).isSupported) {
            return;
        }
        VLog.d(TAG, "operateBannerView: " + model);
        if (mMiniGameBannerAd != null) {
            mMiniGameBannerAd.operateBannerView(model, callback, getAdContextService(), getCallback().getBannerAdContainer());
        }
    }
}
