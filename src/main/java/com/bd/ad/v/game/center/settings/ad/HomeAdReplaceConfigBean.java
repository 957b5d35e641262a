package com.bd.ad.v.game.center.settings.ad;

/**
 * Whether a home feed ad already shown is replaced by a new one.
 */
public class HomeAdReplaceConfigBean {
    private boolean replace;

    public boolean isReplace() {
        return replace;
    }
}
