// Stand-in for the ad network SDK's entry: start-up succeeds locally; the manager then hands out loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.ads.AdStandIn;

public final class TTAdSdk {
    private static volatile TTAdManager manager;

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (context == null || config == null) {
            if (callback != null) {
                AdStandIn.post(() -> callback.fail(4000, "no context or config"));
            }
            return;
        }
        synchronized (TTAdSdk.class) {
            if (manager == null) {
                manager = new TTAdManager(config);
            }
        }
        if (callback != null) {
            AdStandIn.post(callback::success);
        }
    }

    public static boolean isInitSuccess() {
        return manager != null;
    }

    /** The manager after init, else null. */
    public static TTAdManager getAdManager() {
        return manager;
    }
}
