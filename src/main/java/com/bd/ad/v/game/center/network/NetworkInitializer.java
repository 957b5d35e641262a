package com.bd.ad.v.game.center.network;

import android.content.Context;

import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;

/**
 * Sets up the HTTP stack in processes other than the main one before their first request.
 */
public class NetworkInitializer {

    private static volatile boolean initialized;

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        synchronized (NetworkInitializer.class) {
            if (initialized) {
                return;
            }
            // Builds the shared Retrofit once, so later requests of this process reuse it.
            VHttpUtils.getsRetrofit();
            initialized = true;
            VLog.d("NetworkInitializer", "init in " + context.getPackageName() + ", host = " + VHttpUtils.getUrl());
        }
    }
}
