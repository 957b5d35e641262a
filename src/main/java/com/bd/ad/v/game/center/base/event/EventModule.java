package com.bd.ad.v.game.center.base.event;

/**
 * The event reporting module, set up once at app start.
 */
public class EventModule {

    /** The module's tracker entry. */
    public static class EventTracker {

        /** Starts recording events. */
        public static void init() {
            AppLogManager.init();
        }
    }
}
