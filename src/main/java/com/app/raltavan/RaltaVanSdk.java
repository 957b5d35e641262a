package com.app.raltavan;

import android.content.Context;

import com.v.raltavan.ad.MYBaseAdImpl;
import com.v.raltavan.ad.api.MYBaseAd;
import com.v.raltavan.adwebview.AdWebViewInitializer;

/**
 * The ad SDK's entry: init once with a context (it also sets up the landing pages), then load
 * ads through the ad manager.
 */
public final class RaltaVanSdk {
    private static final RaltaVanSdk INSTANCE = new RaltaVanSdk();

    private final MYBaseAd mAdManager = new MYBaseAdImpl();
    private volatile boolean mInitialized;

    private RaltaVanSdk() {
    }

    public static RaltaVanSdk getInstance() {
        return INSTANCE;
    }

    /** Later calls do nothing. */
    public static void init(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.mInitialized) {
                return;
            }
            INSTANCE.mInitialized = true;
        }
        AccountInfo.getInstance().setContext(context);
        AdWebViewInitializer.INSTANCE.initWebView(context);
    }

    public MYBaseAd getAdManager() {
        return mAdManager;
    }
}
