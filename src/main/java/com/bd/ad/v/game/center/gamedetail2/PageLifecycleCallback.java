package com.bd.ad.v.game.center.gamedetail2;

/**
 * Page events the detail feed passes to its card holders. Every callback is optional: a holder
 * overrides only the events it reacts to.
 */
public interface PageLifecycleCallback {

    /** A named page event such as "firstVideo". */
    default void onPageEvent(String event) {
    }

    /** The card became visible or hidden; event names the cause. */
    default void onPageVisibilityChanged(String event, boolean visible) {
    }

    /** The card left the page, e.g. when its view is recycled. */
    default void onPageLeave(String event) {
    }
}
