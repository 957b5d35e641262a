package com.bd.ad.v.game.center.cloudgame.impl.ad;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.ad.bean.AdKey;
import com.bd.ad.v.game.center.ad.contract.AdController;
import com.bd.ad.v.game.center.ad.util.AdImplFactory;
import com.bd.ad.v.game.center.func.ad.R;

/**
 * Splash ad page of a cloud game. It shows the splash preloaded for the game's package, or loads
 * one itself, and reports each ad state to the listener registered under the package.
 */
public class CloudGameSplashAdActivity extends AppCompatActivity {
    /** Type of a splash ad in AdImplFactory. */
    private static final int SPLASH_AD_TYPE = 5;
    /** The page gives up when no ad has shown this long after it opened. */
    private static final long SHOW_TIMEOUT_MS = 5000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String pkgName;
    private int adType;
    private AdController adController;
    private boolean shown;
    private boolean clicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.mmy_ad_splash_fl);
        setContentView(container);

        pkgName = getIntent().getStringExtra("PkgName");
        adType = parseAdType(getIntent().getStringExtra("AdType"));
        if (pkgName == null) {
            finish();
            return;
        }
        AdController cached = AdPreloadManager.getInstance().getCachedSplashAd(pkgName);
        adController = cached != null ? cached : AdImplFactory.INSTANCE.createAdImpl(new AdKey(pkgName, SPLASH_AD_TYPE));
        adController.init(this, pkgName);
        adController.setOnAdLoadListener(new CloudGameSplashAdActivity$2(this, SystemClock.elapsedRealtime()));
        adController.setOnAdStateChangedListener(new CloudGameSplashAdActivity$3(this));
        handler.postDelayed(new CloudGameSplashAdActivity$1(this), SHOW_TIMEOUT_MS);
        if (cached != null) {
            adController.showAd();
        } else {
            adController.loadAd(adController.getMRitId(), null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the page a click opened: the splash is over.
        if (clicked) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (adController != null) {
            adController.onDestroy();
        }
        super.onDestroy();
    }

    private static int parseAdType(String value) {
        try {
            return value == null ? SPLASH_AD_TYPE : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return SPLASH_AD_TYPE;
        }
    }

    /** Timeout check: a page whose ad has not shown reports the timeout and closes. */
    static void a(CloudGameSplashAdActivity activity) {
        if (!activity.shown && !activity.isFinishing()) {
            a(activity, 21000, "splash ad timeout");
            activity.finish();
        }
    }

    /** Reports a state code to the listener of the package; 20001 marks the ad as shown. */
    static void a(CloudGameSplashAdActivity activity, int code, String msg) {
        if (code == 20001) {
            activity.shown = true;
        }
        AdListenerRegistry.dispatchError(activity.pkgName, code, msg);
    }

    static void a(CloudGameSplashAdActivity activity, boolean clicked) {
        activity.clicked = clicked;
    }

    static String b(CloudGameSplashAdActivity activity) {
        return activity.pkgName;
    }

    static int c(CloudGameSplashAdActivity activity) {
        return activity.adType;
    }

    static AdController d(CloudGameSplashAdActivity activity) {
        return activity.adController;
    }

    /** The ad has loaded: show it. */
    static void e(CloudGameSplashAdActivity activity) {
        if (!activity.isFinishing()) {
            activity.adController.showAd();
        }
    }

    static void f(CloudGameSplashAdActivity activity) {
        activity.finish();
    }

    /** The ad was closed: the page finishes after the close callback has returned. */
    static void g(CloudGameSplashAdActivity activity) {
        activity.handler.post(new CloudGameSplashAdActivity$4(activity));
    }
}
