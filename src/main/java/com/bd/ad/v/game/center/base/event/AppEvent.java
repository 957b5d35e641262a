package com.bd.ad.v.game.center.base.event;

/**
 * EventTracker under the name the mine page uses.
 */
public class AppEvent extends EventTracker {
}
