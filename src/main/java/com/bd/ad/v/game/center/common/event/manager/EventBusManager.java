package com.bd.ad.v.game.center.common.event.manager;

import com.bd.ad.v.game.center.base.event.EventTracker;

/**
 * Manager of the app's analytics events; flush hands on whatever the event pipeline still holds.
 */
public class EventBusManager {

    private static final EventBusManager INSTANCE = new EventBusManager();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    private EventBusManager() {
    }

    public void flush() {
        EventTracker.flush();
    }
}
