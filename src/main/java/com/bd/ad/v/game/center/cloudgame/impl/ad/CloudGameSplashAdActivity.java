package com.bd.ad.v.game.center.cloudgame.impl.ad;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.game.center.ad.AdEventReporter;
import com.bd.ad.v.game.center.ad.bean.AdKey;
import com.bd.ad.v.game.center.ad.contract.AdController;
import com.bd.ad.v.game.center.ad.contract.AdLoadListener;
import com.bd.ad.v.game.center.ad.contract.AdStateListener;
import com.bd.ad.v.game.center.ad.util.AdImplFactory;
import com.bd.ad.v.game.center.func.ad.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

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
        adController.setOnAdLoadListener(new SplashAdLoadListener(this, SystemClock.elapsedRealtime()));
        adController.setOnAdStateChangedListener(new SplashAdStateListener(this));
        handler.postDelayed(new ShowTimeoutTask(this), SHOW_TIMEOUT_MS);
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
    static void checkTimeout(CloudGameSplashAdActivity activity) {
        if (!activity.shown && !activity.isFinishing()) {
            notifyAdState(activity, 21000, "splash ad timeout");
            activity.finish();
        }
    }

    /** Reports a state code to the listener of the package; 20001 marks the ad as shown. */
    static void notifyAdState(CloudGameSplashAdActivity activity, int code, String msg) {
        if (code == 20001) {
            activity.shown = true;
        }
        AdListenerRegistry.dispatchError(activity.pkgName, code, msg);
    }

    static void setClicked(CloudGameSplashAdActivity activity, boolean clicked) {
        activity.clicked = clicked;
    }

    static String getPkgName(CloudGameSplashAdActivity activity) {
        return activity.pkgName;
    }

    static int getAdType(CloudGameSplashAdActivity activity) {
        return activity.adType;
    }

    static AdController getAdController(CloudGameSplashAdActivity activity) {
        return activity.adController;
    }

    /** The ad has loaded: show it. */
    static void showLoadedAd(CloudGameSplashAdActivity activity) {
        if (!activity.isFinishing()) {
            activity.adController.showAd();
        }
    }

    static void finishPage(CloudGameSplashAdActivity activity) {
        activity.finish();
    }

    /** The ad was closed: the page finishes after the close callback has returned. */
    static void onAdClosed(CloudGameSplashAdActivity activity) {
        activity.handler.post(new FinishPageTask(activity));
    }

    /**
     * Posted as a task by the activity; when run it only calls CloudGameSplashAdActivity.checkTimeout on the
     * activity it was built with.
     */
    public static class ShowTimeoutTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CloudGameSplashAdActivity activity;

        ShowTimeoutTask(CloudGameSplashAdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // A supported PatchProxy result means a patch handled the call, so the body is skipped.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9259).isSupported) {
                return;
            }
            CloudGameSplashAdActivity.checkTimeout(this.activity);
        }
    }

    /**
     * Load callbacks for one ad request. startTime is an elapsedRealtime reading, so the durations
     * reported here ignore wall-clock changes.
     */
    public static class SplashAdLoadListener implements AdLoadListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CloudGameSplashAdActivity activity;
        final long startTime;

        SplashAdLoadListener(CloudGameSplashAdActivity activity, long startTime) {
            this.activity = activity;
            this.startTime = startTime;
        }

        @Override
        public void onAdLoaded() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9261).isSupported) {
                return;
            }
            // The duration is now minus the start. For example, a start of 5000 ms and a fill at 5420
            // ms reports 420.
            AdEventReporter.INSTANCE.reportLoadEvent("msdk_ad_fill", CloudGameSplashAdActivity.getPkgName(this.activity), CloudGameSplashAdActivity.getAdType(this.activity), CloudGameSplashAdActivity.getAdController(this.activity).getRitId(), CloudGameSplashAdActivity.getAdController(this.activity).getMRitId(), false, "cloud", SystemClock.elapsedRealtime() - this.startTime);
            CloudGameSplashAdActivity.showLoadedAd(this.activity);
        }

        @Override
        public void onAdLoadFailed(Integer code, String message) {
            if (PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 9260).isSupported) {
                return;
            }
            // The failure report takes the same elapsed time as the fill report, plus the raw code and
            // message.
            AdEventReporter.INSTANCE.reportLoadFail(CloudGameSplashAdActivity.getPkgName(this.activity), CloudGameSplashAdActivity.getAdType(this.activity), CloudGameSplashAdActivity.getAdController(this.activity).getAdnId(), CloudGameSplashAdActivity.getAdController(this.activity).getRitId(), CloudGameSplashAdActivity.getAdController(this.activity).getMRitId(), this.activity, false, code, message, "cloud", SystemClock.elapsedRealtime() - this.startTime);
            // The code and message are formatted into the text, so a null code or message appears as
            // "null".
            CloudGameSplashAdActivity.notifyAdState(this.activity, 21000, "error code = " + code + ", msg = " + message);
            CloudGameSplashAdActivity.finishPage(this.activity);
        }

        @Override
        public void onAdLoadTimeout() {
        }
    }

    /**
     * Maps ad state changes to a numbered code for notifyAdState, one report event, and in some states a follow-up
     * call on the activity.
     */
    public static class SplashAdStateListener implements AdStateListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CloudGameSplashAdActivity activity;

        SplashAdStateListener(CloudGameSplashAdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStateChanged(int state, int errorCode, String message, Bundle bundle) {
            // The ints are boxed because PatchProxy takes an Object[].
            if (PatchProxy.proxy(new Object[]{new Integer(state), new Integer(errorCode), message, bundle}, this, changeQuickRedirect, false, 9262).isSupported) {
                return;
            }
            // Only states 0, 5, 1, 6 and 8 are handled. Any other state is ignored, with no code and
            // no report.
            if (state == 0) {
                CloudGameSplashAdActivity.notifyAdState(this.activity, 20001, "开屏广告展示");
                AdEventReporter.INSTANCE.reportShowEvent("msdk_ad_show", CloudGameSplashAdActivity.getPkgName(this.activity), CloudGameSplashAdActivity.getAdType(this.activity), CloudGameSplashAdActivity.getAdController(this.activity).getAdnId(), CloudGameSplashAdActivity.getAdController(this.activity).getRitId(), this.activity, CloudGameSplashAdActivity.getAdController(this.activity).getMRitId(), "cloud", bundle, CloudGameSplashAdActivity.getAdController(this.activity).getAdInfoModel());
            } else if (state == 5) {
                CloudGameSplashAdActivity.notifyAdState(this.activity, 20003, "开屏广告关闭");
                // A close sends two events: show-complete first, then close. onAdClosed runs only after both
                // are reported.
                AdEventReporter.INSTANCE.reportAdEvent("msdk_ad_show_complete", CloudGameSplashAdActivity.getPkgName(this.activity), CloudGameSplashAdActivity.getAdType(this.activity), CloudGameSplashAdActivity.getAdController(this.activity).getAdnId(), CloudGameSplashAdActivity.getAdController(this.activity).getRitId(), this.activity, CloudGameSplashAdActivity.getAdController(this.activity).getMRitId(), "cloud", CloudGameSplashAdActivity.getAdController(this.activity).getAdInfoModel());
                AdEventReporter.INSTANCE.reportAdEvent("msdk_ad_close", CloudGameSplashAdActivity.getPkgName(this.activity), CloudGameSplashAdActivity.getAdType(this.activity), CloudGameSplashAdActivity.getAdController(this.activity).getAdnId(), CloudGameSplashAdActivity.getAdController(this.activity).getRitId(), this.activity, CloudGameSplashAdActivity.getAdController(this.activity).getMRitId(), "cloud", CloudGameSplashAdActivity.getAdController(this.activity).getAdInfoModel());
                CloudGameSplashAdActivity.onAdClosed(this.activity);
            } else if (state == 1) {
                // A skip reports the skip event and then calls finishPage, the same follow-up as a load
                // failure.
                CloudGameSplashAdActivity.notifyAdState(this.activity, 20002, "开屏广告点击跳过");
                AdEventReporter.INSTANCE.reportAdEvent("msdk_ad_skip", CloudGameSplashAdActivity.getPkgName(this.activity), CloudGameSplashAdActivity.getAdType(this.activity), CloudGameSplashAdActivity.getAdController(this.activity).getAdnId(), CloudGameSplashAdActivity.getAdController(this.activity).getRitId(), this.activity, CloudGameSplashAdActivity.getAdController(this.activity).getMRitId(), "cloud", CloudGameSplashAdActivity.getAdController(this.activity).getAdInfoModel());
                CloudGameSplashAdActivity.finishPage(this.activity);
            } else if (state == 6) {
                // The text uses the same "error code = , msg = " format and code 21000 as a load
                // failure, but here it uses errorCode from the state callback.
                CloudGameSplashAdActivity.notifyAdState(this.activity, 21000, "error code = " + errorCode + ", msg = " + message);
                AdEventReporter.INSTANCE.reportShowFail(CloudGameSplashAdActivity.getPkgName(this.activity), CloudGameSplashAdActivity.getAdType(this.activity), CloudGameSplashAdActivity.getAdController(this.activity).getAdnId(), CloudGameSplashAdActivity.getAdController(this.activity).getRitId(), CloudGameSplashAdActivity.getAdController(this.activity).getMRitId(), this.activity, errorCode, message, "cloud");
            } else if (state == 8) {
                // The boolean flag is set before the click code and the click event go out.
                CloudGameSplashAdActivity.setClicked(this.activity, true);
                CloudGameSplashAdActivity.notifyAdState(this.activity, 20000, "开屏广告点击");
                AdEventReporter.INSTANCE.reportAdEvent("msdk_ad_click", CloudGameSplashAdActivity.getPkgName(this.activity), CloudGameSplashAdActivity.getAdType(this.activity), CloudGameSplashAdActivity.getAdController(this.activity).getAdnId(), CloudGameSplashAdActivity.getAdController(this.activity).getRitId(), this.activity, CloudGameSplashAdActivity.getAdController(this.activity).getMRitId(), "cloud", CloudGameSplashAdActivity.getAdController(this.activity).getAdInfoModel());
            }
        }
    }

    /**
     * Task that only calls CloudGameSplashAdActivity.finishPage on its activity.
     */
    public static class FinishPageTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CloudGameSplashAdActivity activity;

        FinishPageTask(CloudGameSplashAdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // If a patch reports the call as supported, finishPage is not called.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9263).isSupported) {
                return;
            }
            CloudGameSplashAdActivity.finishPage(this.activity);
        }
    }
}
