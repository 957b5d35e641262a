// Stand-in for the splash ad SDK: after the preload delay it holds one splash ad made from the ad stand-in
// setting (none when it says "no fill"), shows it as a plain image view and reports show, click, skip and
// close to the app's listeners. Nothing is requested from a server.
package com.ss.android.ad.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ad.splashapi.AbsSplashAdUIConfigureCallBack;
import com.ss.android.ad.splashapi.SplashAdListeners;
import com.ss.android.ad.splashapi.SplashNetWork;

import org.json.JSONObject;

import standin.ads.AdStandIn;

public final class SplashAdFactory {
    private static SplashAdInitServiceBuilder initService;
    private static final AdManager MANAGER = new AdManager();
    private static final UiConfigure UI = new UiConfigure();

    private SplashAdFactory() {
    }

    public static void init(Context context, SplashAdInitServiceBuilder service) {
        initService = service;
        MANAGER.context = context.getApplicationContext();
        MANAGER.schedulePreload();
    }

    public static AdManager getSplashAdManager(Context context) {
        if (MANAGER.context == null) {
            MANAGER.context = context.getApplicationContext();
        }
        return MANAGER;
    }

    public static UiConfigure getSplashAdUiConfigure(Context context) {
        return UI;
    }

    /** Holds the SDK's listeners and switches, and the one splash ad it has. */
    public static class AdManager {
        private Context context;
        private SplashAdListeners.EventListener eventListener;
        private SplashAdListeners.ResourceLoader resourceLoader;
        private SplashAdListeners.LogListener logListener;
        private SplashAdListeners.StatusListener statusListener;
        /**
         * Only stored: this stub never calls the app's SplashNetWork, whereas the real SDK
         * downloads splash resources through it.
         */
        private SplashNetWork netWork;
        private boolean supportVideoEngine;
        private boolean useNewSplashView;
        private boolean enableValidTime;
        private boolean supportFirstRefresh;
        private boolean testMode;
        private long preloadDelay;
        private long stockDelay;
        private volatile long readyAdId;
        private volatile long shownAt;
        private SplashAdListeners.InteractionListener interactionListener;

        public AdManager setEventListener(SplashAdListeners.EventListener listener) {
            eventListener = listener;
            return this;
        }

        public AdManager setSupportVideoEngine(boolean support) {
            supportVideoEngine = support;
            return this;
        }

        public AdManager setUseNewSplashView(boolean useNew) {
            useNewSplashView = useNew;
            return this;
        }

        public AdManager setResourceLoader(SplashAdListeners.ResourceLoader loader) {
            resourceLoader = loader;
            return this;
        }

        public AdManager setSplashAdLogListener(SplashAdListeners.LogListener listener) {
            logListener = listener;
            return this;
        }

        public AdManager setNetWork(SplashNetWork netWork) {
            this.netWork = netWork;
            return this;
        }

        public AdManager setSplashAdStatusListener(SplashAdListeners.StatusListener listener) {
            statusListener = listener;
            return this;
        }

        public AdManager setEnableValidTime(boolean enable) {
            enableValidTime = enable;
            return this;
        }

        public AdManager setRequestPreloadAPIDelayMillis(long delay) {
            preloadDelay = delay;
            schedulePreload();
            return this;
        }

        public AdManager setRequestStockAPIDelayMillis(long delay) {
            stockDelay = delay;
            return this;
        }

        public AdManager setSupportFirstRefresh(boolean support) {
            supportFirstRefresh = support;
            return this;
        }

        public AdManager setTestMode(boolean test) {
            testMode = test;
            return this;
        }

        private void log(String message) {
            if (logListener != null) {
                logListener.log("SplashAdStandIn", message);
            }
        }

        /** Makes a splash ad ready after the preload delay, unless the setting says "no fill". */
        public void schedulePreload() {
            if (initService == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (AdStandIn.noFill) {
                    log("preload: no fill");
                    readyAdId = 0;
                } else {
                    readyAdId = Math.abs(AdStandIn.nextId().hashCode()) + 1L;
                    log("preload: ad " + readyAdId + " ready, test mode " + testMode);
                }
            }, preloadDelay);
        }

        public boolean hasSplashAdNow() {
            return readyAdId != 0;
        }

        /** A view showing the ready ad, or null when none is ready. */
        public View getSplashAdView(Context context, SplashAdListeners.InteractionListener listener) {
            if (!hasSplashAdNow()) {
                return null;
            }
            interactionListener = listener;
            final long adId = readyAdId;
            Context themed = UI.theme != 0 ? new ContextThemeWrapper(context, UI.theme) : context;
            FrameLayout root = new FrameLayout(themed);
            ImageView image = new ImageView(themed);
            image.setScaleType(UI.videoScaleType == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            if (resourceLoader != null) {
                resourceLoader.loadImage(image, AdStandIn.imageUrl);
            }
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageParams.bottomMargin = (int) (UI.bottomBannerHeight * themed.getResources().getDisplayMetrics().density);
            root.addView(image, imageParams);
            JSONObject settings = initService == null ? new JSONObject() : initService.settings;
            View clickArea = settings.optInt("enable_click_non_banner_area", 0) == 1 ? root : image;
            clickArea.setOnClickListener(v -> end(adId, "click", () -> interactionListener.onClick("{\"ad_id\":" + adId + "}")));
            TextView skip = new TextView(themed);
            skip.setText("skip");
            skip.setOnClickListener(v -> end(adId, "skip", () -> interactionListener.onSkip()));
            root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            shownAt = System.currentTimeMillis();
            event("show", adId);
            if (statusListener != null) {
                statusListener.onSplashShow(adId);
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> end(adId, "close", () -> interactionListener.onAutoClose()), 3000);
            return root;
        }

        /** Points the shown ad at a new listener. */
        public void setInteractionListener(SplashAdListeners.InteractionListener listener) {
            interactionListener = listener;
        }

        private void end(long adId, String how, Runnable tell) {
            if (readyAdId != adId || shownAt == 0) {
                return;
            }
            readyAdId = 0;
            shownAt = 0;
            event(how, adId);
            if (statusListener != null) {
                statusListener.onSplashEnd(adId);
            }
            if (interactionListener != null) {
                tell.run();
            }
        }

        private void event(String label, long adId) {
            if (eventListener == null) {
                return;
            }
            JSONObject extra = new JSONObject();
            try {
                extra.put("title", AdStandIn.title);
            } catch (Exception ignored) {
            }
            eventListener.onEvent("splash_ad", label, adId, extra);
        }

        /** Lets go of the shown ad's view and listener; a ready ad not yet shown stays. */
        public void release() {
            if (shownAt != 0) {
                readyAdId = 0;
                shownAt = 0;
            }
            interactionListener = null;
        }
    }

    /** The splash UI settings. */
    public static class UiConfigure {
        private int theme;
        private int bottomBannerHeight;
        private int videoScaleType;
        private AbsSplashAdUIConfigureCallBack callBack;

        public UiConfigure setSplashTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public UiConfigure setBottomBannerHeight(int height) {
            bottomBannerHeight = height;
            return this;
        }

        public UiConfigure setSplashVideoScaleType(int type) {
            videoScaleType = type;
            return this;
        }

        public UiConfigure setSplashAdUIConfigCallBack(AbsSplashAdUIConfigureCallBack callBack) {
            this.callBack = callBack;
            return this;
        }
    }
}
