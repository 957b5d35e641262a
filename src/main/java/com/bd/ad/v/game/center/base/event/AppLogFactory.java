package com.bd.ad.v.game.center.base.event;

import com.bd.ad.v.game.center.base.event.applog.AppLogInstance;

/**
 * Hands out the one event log instance.
 */
public class AppLogFactory {
    public static AppLogInstance getAppLogInstance() {
        return AppLogManager.getAppLogInstance();
    }
}
