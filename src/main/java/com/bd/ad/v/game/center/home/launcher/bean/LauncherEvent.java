package com.bd.ad.v.game.center.home.launcher.bean;

/**
 * Posted on the event bus when something happens to the home launcher; type says what.
 */
public class LauncherEvent {
    public final int type;

    public LauncherEvent(int type) {
        this.type = type;
    }
}
