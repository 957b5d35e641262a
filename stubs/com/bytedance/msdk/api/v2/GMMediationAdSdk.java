// Stand-in for the ad mediation SDK's entry: start-up and the "config loaded" state. Nothing is fetched.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdStandIn;

public final class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> CALLBACKS = new ArrayList<>();
    private static volatile GMAdConfig config;
    private static volatile boolean configLoaded;
    private static volatile String publisherDid;

    private GMMediationAdSdk() {
    }

    /** Keeps the config; the ad config counts as loaded at once and waiting callbacks are told. */
    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
        List<GMSettingConfigCallback> waiting;
        synchronized (CALLBACKS) {
            configLoaded = true;
            waiting = new ArrayList<>(CALLBACKS);
        }
        for (GMSettingConfigCallback c : waiting) {
            AdStandIn.post(() -> {
                boolean still;
                synchronized (CALLBACKS) {
                    still = CALLBACKS.remove(c);
                }
                if (still) {
                    c.configLoad();
                }
            });
        }
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    /** Called once when the config is loaded: later if it is not yet, else soon. */
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (CALLBACKS) {
            if (!configLoaded) {
                CALLBACKS.add(callback);
                return;
            }
        }
        AdStandIn.post(callback::configLoad);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        synchronized (CALLBACKS) {
            CALLBACKS.remove(callback);
        }
    }

    public static void setPulisherDid(String did) {
        publisherDid = did;
    }

    public static String getPulisherDid() {
        return publisherDid;
    }

    public static GMAdConfig getConfig() {
        return config;
    }
}
