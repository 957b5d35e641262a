package com.bd.ad.v.game.center.miraplugin.biz.live;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.logic.registry.Component;

/**
 * Keeps the state of the live plugin and hands out its card factory once it is ready.
 * No live plugin ships with this build, so a load ends in STATE_FAILED and no factory is set.
 */
public class LivePluginService implements Component {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_FAILED = 3;

    private static final String TAG = "LivePluginService";

    private volatile int pluginState = STATE_IDLE;
    private volatile LiveCardFactory liveCardFactory;

    @Override
    public void start() {
        pluginState = STATE_IDLE;
    }

    public boolean isPluginReady() {
        return pluginState == STATE_READY && liveCardFactory != null;
    }

    public int getPluginState() {
        return pluginState;
    }

    public LiveCardFactory getLiveCardFactory() {
        return liveCardFactory;
    }

    public LiveCardFactory getCardFactory() {
        return getLiveCardFactory();
    }

    /** Loads the plugin unless it is ready or already loading. */
    public synchronized void loadPlugin() {
        if (pluginState == STATE_READY || pluginState == STATE_LOADING) {
            return;
        }
        pluginState = STATE_LOADING;
        VLog.d(TAG, "loadPlugin");
        // The live plugin package is not part of this build.
        pluginState = STATE_FAILED;
        LiveLogger.INSTANCE.reportError(pluginState, "live plugin not installed");
    }

    public void preparePlugin() {
        loadPlugin();
    }

    public void startPlugin() {
        loadPlugin();
    }
}
