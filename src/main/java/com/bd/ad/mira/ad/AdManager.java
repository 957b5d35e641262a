/*
 * Starts the ad SDK once and hands out banner controllers built on it. init validates the game ad
 * config, stores it in gameAdInfo and calls initTtAdSdk. That method uses the initialized flag so
 * that only the first call launches the two initializers, whose callbacks later set the static
 * success flags. getBannerAd reads the stored config and these flags, so it succeeds only after
 * init and a successful first-initializer callback. Every method first lets PatchProxy.proxy
 * supply the result when it reports isSupported.
 */
package com.bd.ad.mira.ad;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import com.bd.ad.mira.ad.banner.BannerAdController;
import com.bd.ad.mira.ad.banner.BannerAdUtils;
import com.bd.ad.mira.ad.banner.BannerLogger;
import com.bd.ad.mira.ad.banner.event.BannerEventTracker;
import com.bd.ad.mira.ad.banner.message.BannerAdListener;
import com.bd.ad.mira.ad.banner.message.BannerAdRequest;
import com.bd.ad.mira.ad.banner.message.BannerInitConfig;
import com.bd.ad.mira.ad.model.GameAdInfo;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.vellenor.runtime.PhantomRuntime;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the first initTtAdSdk call and not reset here, so a later init call does not start
     * the initializers again even if the first attempt failed.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Written by the first initializer's success callback; getBannerAd refuses to build a
     * controller until it is true.
     */
    public static boolean initSuccess = false;
    /**
     * Written by the second initializer's callbacks only; getBannerAd does not consult it.
     */
    public static boolean overseasInitSuccess = false;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    public GameAdInfo gameAdInfo;

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches InstanceHolder, and class
     * loading guarantees that happens once.
     */
    private static class InstanceHolder {

        private final static AdManager INSTANCE = new AdManager();
    }

    public static AdManager getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 332);
        if (patchProxyResult.isSupported) {
            return (AdManager) patchProxyResult.result;
        }
        return InstanceHolder.INSTANCE;
    }


    public void init(BannerInitConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, patchRedirect, false, 330).isSupported) {
            return;
        }
        // The request is reported before validation, so every call produces a request event,
        // followed by a failure event with code 34100 when the config is rejected.
        BannerEventTracker.reportInitRequest(config);
        // Stored even when validation fails. A rejected but non-null config therefore makes
        // getBannerAd answer "not init" rather than "config error".
        gameAdInfo = config.getGameAdInfo();

        if (BannerAdUtils.INSTANCE.isBannerAdValid(gameAdInfo, config.getSdkVersion())) {
            initTtAdSdk(config);
        } else {
            BannerEventTracker.reportInitFailure(config, 34100, "config not support");
            BannerLogger.logInfo("game info not support init");
        }
    }


    public TTAdManager ttAdManager;

    public final TTAdManager getTtAdManager() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 331);
        if (patchProxyResult.isSupported) {
            return (TTAdManager) patchProxyResult.result;
        }
        // Lazily caches the SDK manager; a null from TTAdSdk.getAdManager is not kept, so the next
        // call asks again.
        if (ttAdManager != null) {
            return ttAdManager;
        }
        ttAdManager = TTAdSdk.getAdManager();
        return ttAdManager;
    }


    public Pair<BannerAdController, String> getBannerAd(BannerAdListener mBannerAdListener, BannerAdRequest bannerAdRequest) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{mBannerAdListener, bannerAdRequest}, this, patchRedirect, false, 334);
        if (patchProxyResult.isSupported) {
            return (Pair) patchProxyResult.result;
        }
        BannerAdController bannerAdController;
        // Checks run in order and the first failure wins, returning a null controller with a
        // reason; on success the reason is null. For example, after init with a valid config but
        // before the SDK callback, initialized is true and initSuccess false, giving "init fail -
        // init fail".
        if (gameAdInfo == null) {
            BannerLogger.logInfo("getBannerAd: config null");
            return new Pair<>(null, "init fail - config error");
        } else if (!initialized.get()) {
            BannerLogger.logInfo("getBannerAd: init false");
            return new Pair<>(null, "init fail - not init");
        } else if (!initSuccess) {
            BannerLogger.logInfo("getBannerAd: init fail");
            return new Pair<>(null, "init fail - init fail");
        } else if (getTtAdManager() == null || PhantomRuntime.getInstance().getContext() == null) {
            BannerLogger.logInfo("getBannerAd: return null");
            return new Pair<>(null, "init fail - unknown error");
        } else {
            // Each call builds a fresh ad-native object from the runtime context and a new
            // controller; nothing is reused between calls.
            bannerAdController = new BannerAdController(getTtAdManager().createAdNative(PhantomRuntime.getInstance().getContext()), mBannerAdListener, gameAdInfo, bannerAdRequest);
        }
        return new Pair<>(bannerAdController, null);
    }


    public void initTtAdSdk(final BannerInitConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, patchRedirect, false, 333).isSupported) {
            return;
        }
        BannerLogger.logInfo("AdManagerHelper init:" + initialized.get());
        // Only the first caller starts SDK initialization
        if (initialized.compareAndSet(false, true)) {
            PangleAdInitializer.initWithCallback(new TTAdSdk.InitCallback() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void success() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 329).isSupported) {
                        return;
                    }
                    BannerLogger.logInfo("AdManagerHelper init success");
                    BannerEventTracker.reportInitSuccess(config);
                    // Set only here; the fail callback leaves it false, so getBannerAd keeps
                    // returning the init-fail reason.
                    initSuccess = true;
                }

                @Override
                public void fail(int code, String msg) {
                    if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, patchRedirect, false, 328).isSupported) {
                        return;
                    }
                    BannerEventTracker.reportInitFailure(config, code, msg);
                    BannerLogger.logError("AdManagerHelper init fail " + code + " " + msg);
                }
            });

            // Started right after the first initializer without waiting for its callback; its
            // outcome only changes overseasInitSuccess.
            GdtAdInitializer.initWithCallback(new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    overseasInitSuccess = true;
                }

                @Override
                public void fail(int code, String msg) {
                    overseasInitSuccess = false;
                }
            });
        }
    }
}
