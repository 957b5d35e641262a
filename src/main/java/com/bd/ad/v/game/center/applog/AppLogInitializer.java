package com.bd.ad.v.game.center.applog;

import com.bd.ad.v.game.center.base.event.AppLogManager;

/**
 * Starts event recording once privacy is accepted and the device id is known.
 */
public class AppLogInitializer {
    private static volatile boolean initialized;

    /** Runs once: starts recording (VInitTask sets the request headers on the main thread). */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        AppLogManager.init();
    }
}
