package com.bd.ad.v.game.center.ad.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.game.center.ad.AdPreloadManager;
import com.bd.ad.mira.ad.model.GameAdBriefInfo;
import com.bd.ad.mira.ad.model.GameAdInfo;
import com.bd.ad.v.game.center.ad.bean.AdKey;
import com.bd.ad.v.game.center.ad.contract.AdController;
import com.bd.ad.v.game.center.ad.util.AdImplFactory;
import com.bd.ad.v.game.center.ad.util.AdUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.func.ad.R;
import com.beltaren.sdk.aidl.ad.IGameAdTrace;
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

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IGameAdTrace adCallback;
    private String gamePackage;
    private AdController adSlot;
    private boolean shown;
    private boolean clicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.mmy_ad_splash_fl);
        setContentView(container);

        Bundle extras = getIntent().getExtras();
        IBinder binder = extras == null ? null : extras.getBinder("GameBinder");
        adCallback = binder == null ? null : IGameAdTrace.Stub.asInterface(binder);
        gamePackage = getIntent().getStringExtra("PkgName");
        if (gamePackage == null) {
            notifyAdState(this, adCallback, 401, "mGamePkgName == null");
            finish();
            return;
        }
        handler.postDelayed(new MmySplashAdActivity$1(this), SHOW_TIMEOUT_MS);
        AdController cached = AdPreloadManager.getInstance().takeSplashAd(gamePackage);
        if (cached != null) {
            bindAd(cached);
            showSplashAd(this);
            return;
        }
        GameAdInfo gameAdInfo = parseAdInfo(getIntent().getStringExtra("GameAdInfo"));
        GameAdBriefInfo slot = gameAdInfo == null ? null : AdUtils.findOpenScreenSlot(gameAdInfo);
        if (slot == null || TextUtils.isEmpty(slot.getCodeId())) {
            notifyAdState(this, adCallback, 400, "no splash ad slot");
            finish();
            return;
        }
        AdController controller = AdImplFactory.INSTANCE.createAdImpl(new AdKey(gamePackage, SPLASH_AD_TYPE));
        controller.setAdInfo(gameAdInfo);
        bindAd(controller);
        controller.loadAd(slot.getCodeId(), AdUtils.buildAdJsonString(gamePackage, gameAdInfo, slot.getCodeId(), SPLASH_AD_TYPE, false));
    }

    private void bindAd(AdController controller) {
        adSlot = controller;
        controller.init(this, gamePackage);
        controller.setCurrentAdType(SPLASH_AD_TYPE);
        controller.setOnAdLoadListener(new MmySplashAdActivity$2(this, SystemClock.elapsedRealtime()));
        controller.setOnAdStateChangedListener(new MmySplashAdActivity$3(this));
    }

    private static GameAdInfo parseAdInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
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
        handler.removeCallbacksAndMessages(null);
        if (adSlot != null) {
            adSlot.onDestroy();
        }
        super.onDestroy();
    }

    /** A page whose ad has not shown in time reports the timeout and closes. */
    static void checkTimeout(MmySplashAdActivity activity) {
        if (!activity.shown && !activity.isFinishing()) {
            notifyAdState(activity, activity.adCallback, 21000, "splash ad timeout");
            finishPage(activity);
        }
    }

    /** Tells the game an ad state; 20001 marks the ad as shown. A dead game process is only logged. */
    static void notifyAdState(MmySplashAdActivity activity, IGameAdTrace callback, int code, String msg) {
        if (code == 20001) {
            activity.shown = true;
        }
        if (callback == null) {
            return;
        }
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
        return SPLASH_AD_TYPE;
    }

    static AdController getAdSlot(MmySplashAdActivity activity) {
        return activity.adSlot;
    }

    static void setClicked(MmySplashAdActivity activity, boolean clicked) {
        activity.clicked = clicked;
    }

    static void showSplashAd(MmySplashAdActivity activity) {
        if (!activity.isFinishing()) {
            activity.adSlot.showAd();
        }
    }

    /** The ad was closed: the page finishes after the close callback has returned. */
    static void onAdClosed(MmySplashAdActivity activity) {
        activity.handler.post(new MmySplashAdActivity$4(activity));
    }

    static void finishPage(MmySplashAdActivity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
