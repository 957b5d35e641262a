package com.bd.ad.v.game.center.reddot;

/**
 * Posted (sticky) when a red dot is to be shown or dismissed.
 */
public class RedDotEvent {

    private final boolean show;

    public RedDotEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    @Override
    public String toString() {
        return "RedDotEvent{show=" + show + "}";
    }
}
