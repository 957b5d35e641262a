package com.bd.ad.v.game.center.event;

/**
 * Posted when the app's basic (reduced) mode is turned on or off.
 */
public class AppBasicModeSwitchEvent {
    private final boolean basicMode;

    public AppBasicModeSwitchEvent(boolean basicMode) {
        this.basicMode = basicMode;
    }

    public boolean isBasicMode() {
        return basicMode;
    }
}
