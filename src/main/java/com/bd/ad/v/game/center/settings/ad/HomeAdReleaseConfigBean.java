package com.bd.ad.v.game.center.settings.ad;

/**
 * Whether home feed ads are released when they leave the screen.
 */
public class HomeAdReleaseConfigBean {
    private boolean release;

    public boolean isRelease() {
        return release;
    }
}
