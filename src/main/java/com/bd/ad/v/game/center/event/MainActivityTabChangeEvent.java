package com.bd.ad.v.game.center.event;

/**
 * Posted when the main screen switches its bottom tab.
 */
public class MainActivityTabChangeEvent {
    public final int tabIndex;

    public MainActivityTabChangeEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
