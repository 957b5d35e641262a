package com.bd.ad.v.game.center.settings;

/**
 * Video tab settings: how the tab is shown.
 */
public class ChannelConfig {
    private String tabMode;
    /** Channel layout of the tab: 0 the local channel only, 3 with the talent channel. */
    private int type;

    public String getTabMode() {
        return tabMode;
    }

    public int getType() {
        return type;
    }
}
