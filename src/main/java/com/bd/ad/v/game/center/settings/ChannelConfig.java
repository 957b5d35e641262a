package com.bd.ad.v.game.center.settings;

/**
 * Video tab settings: how the tab is shown.
 */
public class ChannelConfig {
    private String tabMode;

    public String getTabMode() {
        return tabMode;
    }
}
