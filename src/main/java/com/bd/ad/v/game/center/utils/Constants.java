package com.bd.ad.v.game.center.utils;

import android.content.Context;

import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.common.base.VActivityManager;

/**
 * Keys and texts shared by the app shell, and route opening with a fallback.
 */
public class Constants {
    /** Intent extra of MainActivity: a route to open once the main screen is up. */
    public static final String ROUTE_KEY = "route";
    /** Intent extra with the keep-alive notification's text. */
    public static final String EXTRA_NOTIFICATION_CONTENT = "content";
    public static final String NOTIFICATION_TITLE = "游戏中心";
    public static final String DEFAULT_NOTIFICATION_CONTENT = "正在后台运行";
    /** Broadcast action of the keep-alive events sent from the game processes. */
    public static final String ACTION_KEEP_ALIVE_EVENT = "ACTION_KEEP_ALIVE_EVENT";

    /** Opens route from the top screen; when nothing handles it, opens fallback. */
    public static boolean navigate(String route, String fallback) {
        Context context = VActivityManager.getTopActivity();
        if (context == null) {
            context = GlobalApplicationHolder.getContext();
        }
        return Router.open(context, route) || Router.open(context, fallback);
    }
}
