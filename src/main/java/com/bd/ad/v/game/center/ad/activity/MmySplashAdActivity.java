/*
 * Shows a splash ad for a game package and reports each state to the game through IGameAdTrace.
 * onCreate either takes a preloaded controller from AdPreloadManager and shows it at once, or
 * parses the GameAdInfo extra, finds the open-screen slot and loads it. bindAd attaches the load
 * and state listeners, which act through the static helpers. A timeout, a load failure, a skip, a
 * close, or a return after a click ends the page through finishPage, and onDestroy cancels pending
 * tasks and destroys the controller.
 */
package com.bd.ad.v.game.center.ad.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.game.center.ad.AdEventReporter;
import com.bd.ad.game.center.ad.AdPreloadManager;
import com.bd.ad.mira.ad.model.GameAdBriefInfo;
import com.bd.ad.mira.ad.model.GameAdInfo;
import com.bd.ad.v.game.center.ad.bean.AdKey;
import com.bd.ad.v.game.center.ad.contract.AdController;
import com.bd.ad.v.game.center.ad.contract.AdLoadListener;
import com.bd.ad.v.game.center.ad.contract.AdStateListener;
import com.bd.ad.v.game.center.ad.util.AdImplFactory;
import com.bd.ad.v.game.center.ad.util.AdUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.func.ad.R;
import com.beltaren.sdk.aidl.ad.IGameAdTrace;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

/**
 * Splash ad page of a game: shows the splash preloaded for the game's package, or loads the
 * game's open-screen slot, and reports each ad state to the game through its "GameBinder".
 */
public class MmySplashAdActivity extends AppCompatActivity {
    private static final String TAG = "MmySdkAd-splash";
    /** Type of a splash ad in AdImplFactory. */
    private static final int SPLASH_AD_TYPE = 5;
    /** The page gives up when no ad has shown this long after it opened. */
    private static final long SHOW_TIMEOUT_MS = 5000L;

    /**
     * The handler is on the main looper, so the timeout and finish tasks run on the UI thread;
     * onDestroy clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IGameAdTrace adCallback;
    private String gamePackage;
    private AdController adSlot;
    /**
     * Set by notifyAdState when code 20001 is sent; checkTimeout reads it.
     */
    private boolean shown;
    /**
     * Set when the ad reports a click (state 8); onResume then ends the page.
     */
    private boolean clicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.mmy_ad_splash_fl);
        setContentView(container);

        Bundle extras = getIntent().getExtras();
        // The game's binder may be absent; adCallback then stays null, and notifyAdState only
        // updates local state.
        IBinder binder = extras == null ? null : extras.getBinder("GameBinder");
        adCallback = binder == null ? null : IGameAdTrace.Stub.asInterface(binder);
        gamePackage = getIntent().getStringExtra("PkgName");
        // With no package nothing can be looked up, so 401 is sent (if a callback exists) and the
        // page closes before any timeout is posted.
        if (gamePackage == null) {
            notifyAdState(this, adCallback, 401, "mGamePkgName == null");
            finish();
            return;
        }
        // The timeout is posted before either path, so it covers both the preloaded show and a
        // fresh load.
        handler.postDelayed(new ShowTimeoutTask(this), SHOW_TIMEOUT_MS);
        AdController cached = AdPreloadManager.getInstance().takeSplashAd(gamePackage);
        // A preloaded controller skips loadAd and goes straight to showSplashAd.
        if (cached != null) {
            bindAd(cached);
            showSplashAd(this);
            return;
        }
        // A missing, empty or malformed GameAdInfo extra yields null, which ends in the 400 branch
        // below.
        GameAdInfo gameAdInfo = parseAdInfo(getIntent().getStringExtra("GameAdInfo"));
        GameAdBriefInfo slot = gameAdInfo == null ? null : AdUtils.findOpenScreenSlot(gameAdInfo);
        // Info without an open-screen slot, or a slot with an empty code id, also sends 400 and
        // finishes.
        if (slot == null || TextUtils.isEmpty(slot.getCodeId())) {
            notifyAdState(this, adCallback, 400, "no splash ad slot");
            finish();
            return;
        }
        // A fresh controller keyed by package and splash type; bindAd runs before loadAd so the
        // load listener is in place when results arrive.
        AdController controller = AdImplFactory.INSTANCE.createAdImpl(new AdKey(gamePackage, SPLASH_AD_TYPE));
        controller.setAdInfo(gameAdInfo);
        bindAd(controller);
        controller.loadAd(slot.getCodeId(), AdUtils.buildAdJsonString(gamePackage, gameAdInfo, slot.getCodeId(), SPLASH_AD_TYPE, false));
    }

    private void bindAd(AdController controller) {
        adSlot = controller;
        controller.init(this, gamePackage);
        controller.setCurrentAdType(SPLASH_AD_TYPE);
        // The load start is stamped here, so the fill and fail reports measure from the moment the
        // controller was bound.
        controller.setOnAdLoadListener(new SplashAdLoadListener(this, SystemClock.elapsedRealtime()));
        controller.setOnAdStateChangedListener(new SplashAdStateListener(this));
    }

    private static GameAdInfo parseAdInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Any parse exception, not only a JSON syntax error, is logged and becomes null.
            return new Gson().fromJson(json, GameAdInfo.class);
        } catch (Exception e) {
            VLog.e(TAG, "GameAdInfo parse failed: " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the page a click opened: the splash is over.
        if (clicked) {
            finishPage(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending timeout and finish tasks are dropped so that none runs against a destroyed page.
        handler.removeCallbacksAndMessages(null);
        if (adSlot != null) {
            adSlot.onDestroy();
        }
        super.onDestroy();
    }

    /** A page whose ad has not shown in time reports the timeout and closes. */
    static void checkTimeout(MmySplashAdActivity activity) {
        // Runs from ShowTimeoutTask SHOW_TIMEOUT_MS after onCreate; an ad already shown or a page
        // already finishing makes it a no-op. It sends 21000, the same code a load failure uses.
        if (!activity.shown && !activity.isFinishing()) {
            notifyAdState(activity, activity.adCallback, 21000, "splash ad timeout");
            finishPage(activity);
        }
    }

    /** Tells the game an ad state; 20001 marks the ad as shown. A dead game process is only logged. */
    static void notifyAdState(MmySplashAdActivity activity, IGameAdTrace callback, int code, String msg) {
        // shown is set even when there is no callback, so a page without a game binder still
        // disarms its timeout once the ad shows.
        if (code == 20001) {
            activity.shown = true;
        }
        if (callback == null) {
            return;
        }
        // Catching Exception also covers the binder's RemoteException, so a failing report never
        // breaks the page flow.
        try {
            callback.onAdStatus(code, msg);
        } catch (Exception e) {
            VLog.e(TAG, "onAdStatus failed: " + e.getMessage());
        }
    }

    static IGameAdTrace getAdCallback(MmySplashAdActivity activity) {
        return activity.adCallback;
    }

    static String getGamePackage(MmySplashAdActivity activity) {
        return activity.gamePackage;
    }

    static int getAdType(MmySplashAdActivity activity) {
        // Always the splash type, whatever activity is passed.
        return SPLASH_AD_TYPE;
    }

    static AdController getAdSlot(MmySplashAdActivity activity) {
        return activity.adSlot;
    }

    static void setClicked(MmySplashAdActivity activity, boolean clicked) {
        activity.clicked = clicked;
    }

    static void showSplashAd(MmySplashAdActivity activity) {
        // A finishing page skips the show; adSlot is always set by bindAd before any path reaches
        // this call.
        if (!activity.isFinishing()) {
            activity.adSlot.showAd();
        }
    }

    /** The ad was closed: the page finishes after the close callback has returned. */
    static void onAdClosed(MmySplashAdActivity activity) {
        // onDestroy removes the task if the page dies first, and finishPage guards against a
        // second finish.
        activity.handler.post(new FinishPageTask(activity));
    }

    static void finishPage(MmySplashAdActivity activity) {
        // The isFinishing guard keeps repeated calls, such as a timeout after a skip, from calling
        // finish twice.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Posted task that runs the activity's timeout check. It holds a strong reference to the activity
     * while it is pending.
     */
    public static class ShowTimeoutTask implements Runnable {

        /**
         * Static hook that PatchProxy.proxy receives at the top of each method of this class.
         */
        public static ChangeQuickRedirect redirect;

        final MmySplashAdActivity activity;

        @Override
        public void run() {
            // When PatchProxy.proxy reports the call as supported, run returns without the timeout
            // check.
            if (PatchProxy.proxy(new Object[0],this,redirect,false,3438).isSupported){
                return;
            }
            MmySplashAdActivity.checkTimeout(activity);
        }
        ShowTimeoutTask(final MmySplashAdActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * 广告加载监听
     */
    public static class SplashAdLoadListener implements AdLoadListener {

        public static ChangeQuickRedirect redirect;

        /**
         * Must come from SystemClock.elapsedRealtime, because durations below subtract it from that
         * clock.
         */
        final long startTime;
        final MmySplashAdActivity activity;

        @Override
        public void  onAdLoaded() {
            // A supported PatchProxy call returns early, and the fill is then neither reported nor
            // shown.
            if (PatchProxy.proxy(new Object[0],this,redirect,false,3440).isSupported){
                return;
            }
            // The load is reported with its elapsed time in milliseconds before the ad is shown.
            AdEventReporter.INSTANCE.reportAdFill(MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), MmySplashAdActivity.getAdSlot(activity).getMRitId(), false, SystemClock.elapsedRealtime() - startTime);
            MmySplashAdActivity.showSplashAd(activity);
        }
        SplashAdLoadListener(final MmySplashAdActivity activity, final long startTime) {
            this.activity= activity;
            this.startTime= startTime;
        }

        @Override
        public void  onAdLoadFailed(final Integer code, final String msg) {
            if (PatchProxy.proxy(new Object[]{code,msg},this,redirect,false,3439).isSupported){
                return;
            }
            // The fail report carries the time elapsed since bindAd; a failure 1200 ms after
            // binding reports 1200.
            AdEventReporter.INSTANCE.reportLoadFail(MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), MmySplashAdActivity.getAdSlot(activity).getMRitId(), activity, false, code, msg, SystemClock.elapsedRealtime() - startTime);
            // A load failure reaches the callback as 21000, and then the page is finished.
            MmySplashAdActivity.notifyAdState(activity, MmySplashAdActivity.getAdCallback(activity), 21000, "error code = " + code + ", msg = " + msg);
            // Finishing here also turns the pending timeout into a no-op, since checkTimeout skips
            // finishing pages, and onDestroy then removes it.
            MmySplashAdActivity.finishPage(activity);
        }

        /**
         * Timeout is not handled by this listener.
         */
        @Override
        public void onAdLoadTimeout(){
        }
    }

    /**
     * 广告状态监听
     */
    public static class SplashAdStateListener implements AdStateListener {

        public static ChangeQuickRedirect redirect;

        final MmySplashAdActivity activity;

        SplashAdStateListener(final MmySplashAdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void  onStateChanged(final int adState, final int errCode, final String errMsg, final Bundle bundle) {
            // A supported PatchProxy call returns before any state is handled.
            if (PatchProxy.proxy(new Object[]{adState,errCode,errMsg,bundle},this,redirect,false,3441).isSupported){
                return;
            }
            //广告各个状态Callback
            if (adState == 0) {
                // State 0 is the show: sending 20001 marks the page as shown, which disarms the
                // timeout. States other than 0, 5, 1, 6 and 8 are ignored.
                MmySplashAdActivity.notifyAdState(activity, MmySplashAdActivity.getAdCallback(activity), 20001, "开屏广告展示");
                // The show report carries the state's bundle and the controller's ad info model.
                AdEventReporter.INSTANCE.reportActivityAd("msdk_ad_show", MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), activity, MmySplashAdActivity.getAdSlot(activity).getMRitId(), null, bundle, MmySplashAdActivity.getAdSlot(activity).getAdInfoModel());
            } else if (adState == 5) {
                MmySplashAdActivity.notifyAdState(activity, MmySplashAdActivity.getAdCallback(activity), 20003, "开屏广告关闭");
                // show_complete is reported before close, and only on state 5.
                AdEventReporter.INSTANCE.reportActivityAd("msdk_ad_show_complete", MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), activity, MmySplashAdActivity.getAdSlot(activity).getMRitId(), MmySplashAdActivity.getAdSlot(activity).getAdInfoModel());
                AdEventReporter.INSTANCE.reportActivityAd("msdk_ad_close", MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), activity, MmySplashAdActivity.getAdSlot(activity).getMRitId(), null, bundle, MmySplashAdActivity.getAdSlot(activity).getAdInfoModel());
                // Close hands off to onAdClosed, whereas skip finishes the page directly.
                MmySplashAdActivity.onAdClosed(activity);
            } else if (adState == 1) {
                MmySplashAdActivity.notifyAdState(activity, MmySplashAdActivity.getAdCallback(activity), 20002, "开屏广告点击跳过");
                AdEventReporter.INSTANCE.reportActivityAd("msdk_ad_skip", MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), activity, MmySplashAdActivity.getAdSlot(activity).getMRitId(), MmySplashAdActivity.getAdSlot(activity).getAdInfoModel());
                // Skip finishes the page at once. This branch never calls onAdClosed.
                MmySplashAdActivity.finishPage(activity);
            } else if (adState == 6) {
                // A show error notifies and reports but does not finish the page here.
                MmySplashAdActivity.notifyAdState(activity, MmySplashAdActivity.getAdCallback(activity), 21000, "error code = " + errCode + ", msg = " + errMsg);
                // If no show was reported before, the pending timeout later sends another 21000
                // and closes the page.
                AdEventReporter.INSTANCE.reportShowFail(MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), MmySplashAdActivity.getAdSlot(activity).getMRitId(), activity, errCode, errMsg);
            } else if (adState == 8) {
                // The clicked flag is set before the callback and report run.
                MmySplashAdActivity.setClicked(activity, true);
                // With clicked set, the next onResume, on return from whatever the click opened,
                // finishes the page.
                MmySplashAdActivity.notifyAdState(activity, MmySplashAdActivity.getAdCallback(activity), 20000, "开屏广告点击");
                AdEventReporter.INSTANCE.reportActivityAd("msdk_ad_click", MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), activity, MmySplashAdActivity.getAdSlot(activity).getMRitId(), MmySplashAdActivity.getAdSlot(activity).getAdInfoModel());
            }
        }
    }

    /**
     * Posted task that finishes the activity page when run. It holds the activity until it executes.
     */
    public static class FinishPageTask implements Runnable {

        public static ChangeQuickRedirect redirect;

        final MmySplashAdActivity activity;

        FinishPageTask(final MmySplashAdActivity activity) {
            this.activity= activity;
        }

        @Override
        public void run() {
            // A supported PatchProxy call returns without finishing the page.
            if (PatchProxy.proxy(new Object[0],this,redirect,false,3442).isSupported){
                return;
            }
            MmySplashAdActivity.finishPage(activity);
        }
    }
}
