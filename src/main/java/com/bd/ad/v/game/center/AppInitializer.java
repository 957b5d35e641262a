package com.bd.ad.v.game.center;

import android.content.Context;

import com.bd.ad.v.game.center.network.NetworkInitializer;

/**
 * Per-process set-up in attachBaseContext. The main process gets its network from the init
 * tasks; every other process sets it up here.
 */
public class AppInitializer {
    public static void init(Context context, boolean isMainProcess) {
        if (!isMainProcess) {
            NetworkInitializer.init(context);
        }
    }
}
