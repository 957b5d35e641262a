package com.bd.ad.v.game.center.settings.ad;

/**
 * Whether the home feed ad loads after the feed itself.
 */
public class HomeAdDelayConfigBean {
    private boolean delay;
    /** The home ad rit that replaces the configured one when set. */
    private String mRitId;

    public boolean isDelay() {
        return delay;
    }

    public String getMRitId() {
        return mRitId;
    }
}
