package com.bd.ad.v.game.center.logic.init;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.logic.plugin2.PluginManagerImpl;

/**
 * Starts the logic components that must run once the first screen is up: the game runner's
 * plugin manager, which watches the game processes from its creation.
 */
public class LogicInitHelper {
    private static volatile boolean initialized;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        VApplication.getLogic(PluginManagerImpl.class);
    }
}
