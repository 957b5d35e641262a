package com.bd.ad.v.game.center.frontier;

import android.app.Application;

/**
 * Starts the app's long connection once: the push library's frontier hook reaches FrontierManager
 * through FrontierListener.
 */
public class WsChannelManager {
    private static final WsChannelManager INSTANCE = new WsChannelManager();

    private Application application;

    public static WsChannelManager obtain() {
        return INSTANCE;
    }

    public synchronized void init(Application app) {
        if (application != null || app == null) {
            return;
        }
        application = app;
        com.bytedance.push.frontier.a_2.a(new FrontierListener());
    }
}
