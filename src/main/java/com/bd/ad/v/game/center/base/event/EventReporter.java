package com.bd.ad.v.game.center.base.event;

/**
 * EventTracker under the name the device id report uses.
 */
public class EventReporter extends EventTracker {
}
