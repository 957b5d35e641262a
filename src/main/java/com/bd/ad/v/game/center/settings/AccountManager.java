/*
 * Static reads for the home tabs: every tab getter goes through config() on each call, so this
 * class keeps no copy. A missing HomeTabConfig or sub-tab turns into null or false instead of an
 * exception, and the login state comes straight from LoginManager.
 */
package com.bd.ad.v.game.center.settings;

import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bytedance.news.common.settings.f;

/**
 * What the home tabs show for this account: the server's tab settings and the login state.
 */
public class AccountManager {

    private static HomeTabConfig config() {
        return f.a(HomeTabConfigSettings.class).getHomeTabConfig();
    }

    public static HomeTabConfig.CustomTab getCustomTabConfig() {
        HomeTabConfig config = config();
        return config == null ? null : config.getCustomTab();
    }

    public static HomeTabConfig.H5Tab getH5TabConfig() {
        HomeTabConfig config = config();
        return config == null ? null : config.getH5Tab();
    }

    /**
     * Two null guards run in a row, so no config and no H5 tab both give null; callers must still
     * check the URL itself.
     */
    public static String getH5TabUrl() {
        HomeTabConfig.H5Tab tab = getH5TabConfig();
        return tab == null ? null : tab.getUrl();
    }

    public static boolean isVideoTabEnabled() {
        HomeTabConfig config = config();
        return config != null && config.getVideoTab();
    }

    public static boolean isVideoFeedEnabled() {
        HomeTabConfig config = config();
        return config != null && config.getVideoFeed();
    }

    public static boolean isLogin() {
        return LoginManager.getInstance().isLogin();
    }
}
