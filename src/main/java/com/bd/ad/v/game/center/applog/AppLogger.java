package com.bd.ad.v.game.center.applog;

import com.bd.ad.v.game.center.base.event.EventTracker;

/**
 * The name the app-log callers use for EventTracker: the same builders and the same
 * EventTracker.EventBuilder (AppLogger.EventBuilder) events.
 */
public class AppLogger extends EventTracker {

    protected AppLogger() {
    }
}
