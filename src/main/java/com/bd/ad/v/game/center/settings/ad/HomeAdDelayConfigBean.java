package com.bd.ad.v.game.center.settings.ad;

/**
 * Whether the home feed ad loads after the feed itself.
 */
public class HomeAdDelayConfigBean {
    private boolean delay;

    public boolean isDelay() {
        return delay;
    }
}
