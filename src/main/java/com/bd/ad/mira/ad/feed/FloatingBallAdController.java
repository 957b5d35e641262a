/*
 * Shows a feed ad inside a floating ball when the ball opens, and recycles the ad view when it
 * closes. A process-wide singleton is set up once by init, which requires a non-64-bit app, a
 * context and an ad model that asks for style 1 ads. It then registers with FloatingAdManager and,
 * for users not installed today whose model is opened, creates a feed ad source. onShow repeats
 * those gates, polls one ad from the source and binds it into a lazily created FloatBallAdView,
 * reporting a "msdk_ad_show_fail" event whenever nothing can be shown. Every method but the
 * constructor returns early when PatchProxy reports the call as supported, using its result where
 * one is needed.
 */
package com.bd.ad.mira.ad.feed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.bd.ad.mira.ad.banner.event.BannerEventTracker;
import com.bd.ad.mira.ad.banner.message.BannerSlot;
import com.bd.ad.mira.ad.feed.loader.FeedFloatingBallAdSource;
import com.bd.ad.mira.ad.feed.loader.FloatingBallAdSource;
import com.bd.ad.mira.ad.feed.loader.InstallDateChecker;
import com.bd.ad.mira.virtual.floating.model.FloatingBallAdModel;
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel;
import com.bd.ad.mira.virtual.floating.v2.ad.FloatingAdManager;
import com.bd.ad.mira.virtual.floating.v2.callback.FloatBallCallback;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.vellenor.runtime.RuntimeManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class FloatingBallAdController implements FloatBallCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static and flipped by the first init call before any other gate, so a later init never runs
     * again even if the first one bailed out. onShow and onHide do nothing until it is set.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Slot descriptor keyed by the host package name, or "" when that is null. init replaces its
     * rit id with the model's slot id when that id is non-empty; it is shared with the ad source,
     * the view and every failure report.
     */
    private final BannerSlot adMessage = new BannerSlot(
            RuntimeManager.getInstance().getPackageName() == null ? "" : RuntimeManager.getInstance().getPackageName(), "");
    /**
     * Fixed in the constructor: true when the app was installed today. Such users never get an ad
     * source, and onShow reports a request_fail for them.
     */
    private boolean isMmyNewUser;
    private Context context;
    private FloatingBallAdModel adModel;
    private FloatingBallAdSource<TTFeedAd> adLoader;
    private FloatBallAdView feedRenderer;
    private AdViewListener callback;

    private FloatingBallAdController() {
        isMmyNewUser = InstallDateChecker.INSTANCE.isInstalledToday();
    }

    public static FloatingBallAdController getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null,
                changeQuickRedirect, true, 675);
        if (proxy.isSupported) {
            return (FloatingBallAdController) proxy.result;
        }
        // The holder class is initialised on first access, so the instance is created lazily and
        // only once.
        return SingletonHolder.INSTANCE;
    }

    public void init(FloatingBallSettingModel setting) {
        if (PatchProxy.proxy(new Object[]{setting}, this, changeQuickRedirect, false, 669).isSupported) {
            return;
        }
        AdBallLogger.log("tryInit");
        // The flag is set before the 64-bit and readiness checks. A failure there leaves it true,
        // and no retry with another setting happens.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        if (AppUtils.is64Bit(RuntimeManager.getInstance().getApplicationInfo())) {
            AdBallLogger.log("not support 64");
            return;
        }
        context = RuntimeManager.getInstance().getContext();
        // A null setting leaves adModel null, which makes isAdReady false.
        adModel = setting == null ? null : setting.getAdModel();
        if (!isAdReady()) {
            AdBallLogger.log("can not show");
            return;
        }
        FloatingAdManager.INSTANCE.addListener(this);
        if (!TextUtils.isEmpty(adModel.getAdSlotId())) {
            adMessage.setRitId(adModel.getAdSlotId());
        }
        // A model that is not opened falls to the last branch and is logged as a game new user. In
        // both non-loading branches adLoader stays null.
        if (!isMmyNewUser && (adModel.isOpened())) {
            adLoader = new FeedFloatingBallAdSource();
            adLoader.init(adModel, adMessage);
        } else if (isMmyNewUser) {
            AdBallLogger.log("mmy new user");
        } else {
            AdBallLogger.log("game new user");
        }
    }

    @Override
    public void onShow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 671).isSupported) {
            return;
        }
        AdBallLogger.log("onVirtualFloatOpened");
        if (!initialized.get()) {
            AdBallLogger.log("not init");
            return;
        }
        if (AppUtils.is64Bit(RuntimeManager.getInstance().getApplicationInfo())) {
            AdBallLogger.log("not support 64");
            return;
        }
        if (!isAdReady()) {
            AdBallLogger.log("can not show");
            return;
        }
        // Same split as in init. A loader missing here ends the call without any report.
        if (!isMmyNewUser && adModel.isOpened()) {
            if (adLoader == null) {
                return;
            }
            // A non-null status means the source failed to initialise. It is reported as show_fail
            // with the source's code and message.
            Pair<Integer, String> initError = adLoader.getInitStatus();
            if (initError != null) {
                reportShowFail(false, initError.first, initError.second);
                AdBallLogger.log("get data error by " + initError.second);
                return;
            }
            // pollAd gives either an ad or a (code, message) reason. A missing reason is reported
            // with code -10002 and "unknown".
            Pair<TTFeedAd, Pair<Integer, String>> ad = adLoader.pollAd();
            if (ad.first == null) {
                Pair<Integer, String> reason = ad.second;
                if (reason == null) {
                    AdBallLogger.log("get data error by unknown");
                    reportShowFail(false, -10002, "unknown");
                } else {
                    AdBallLogger.log("get data error by " + reason.second);
                    reportShowFail(false, reason.first, reason.second);
                }
                return;
            }
            // The view is created once and reused across shows. The current callback is set before
            // each bind, so a listener set earlier is not lost.
            if (feedRenderer == null) {
                feedRenderer = new FloatBallAdView(context, adMessage);
            }
            feedRenderer.setCallback(callback);
            feedRenderer.bindAd(ad.first);
        } else if (isMmyNewUser) {
            AdBallLogger.log("mmy new user");
            reportShowFail(true, -1, "mmy new user");
        } else {
            AdBallLogger.log("game new user");
            reportShowFail(true, -1, "game new user");
        }
    }

    /**
     * isRequestFail picks fail_type "request_fail" or "show_fail". For a user installed today
     * onShow sends code -1, message "mmy new user", type "request_fail".
     */
    private void reportShowFail(boolean isRequestFail, int errCode, String errMsg) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRequestFail ? (byte) 1 : (byte) 0), new Integer(errCode), errMsg}, this, changeQuickRedirect, false, 670).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("fail_msg", errMsg);
        bundle.putInt("fail_code", errCode);
        bundle.putString("fail_type", isRequestFail ? "request_fail" : "show_fail");
        BannerEventTracker.reportFeedAd("msdk_ad_show_fail", adMessage, bundle);
    }

    @Override
    public void onHide() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 674).isSupported) {
            return;
        }
        if (!initialized.get()) {
            return;
        }
        if (AppUtils.is64Bit(RuntimeManager.getInstance().getApplicationInfo())) {
            return;
        }
        if (!isAdReady()) {
            return;
        }

        // Only the view's content is recycled; the view object is kept and rebound on the next
        // onShow.
        if (feedRenderer != null) {
            feedRenderer.recycle();
        }
    }

    /**
     * Holds only after init got past the 64-bit gate and set context, with a non-null model whose
     * showAd is on and whose slot style is 1.
     */
    private boolean isAdReady() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 673);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return context != null && adModel != null
                && adModel.isShowAd() && adModel.getAdSlotStyle() == 1;
    }

    public boolean isAdLoaded() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 676);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Adds to isAdReady that a source exists and reports a buffered ad.
        return !AppUtils.is64Bit(RuntimeManager.getInstance().getApplicationInfo()) && isAdReady() && adLoader != null && adLoader.hasAd();
    }

    public void setCallback(AdViewListener callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 672).isSupported) {
            return;
        }
        // Stored so a view created later in onShow also receives it.
        this.callback = callback;
        if (feedRenderer != null) {
            feedRenderer.setCallback(callback);
        }
    }

    private static class SingletonHolder {
        private static final FloatingBallAdController INSTANCE = new FloatingBallAdController();
    }
}
