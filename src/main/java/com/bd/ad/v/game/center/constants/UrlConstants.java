package com.bd.ad.v.game.center.constants;

/**
 * Addresses of the app's own web pages.
 */
public final class UrlConstants {

    /** Host of the app's web pages. */
    public static final String WEB_HOST = "https://api.gamecenter.example";

    public static final String SETTING_WEB_URL = WEB_HOST + "/setting/";

    private UrlConstants() {
    }
}
