package com.bd.ad.v.game.center.base.event;

import com.bd.ad.v.game.center.applog.AppLogUtils;

/**
 * The page the user is on and the one the current flow came from, for event parameters.
 */
public class AppLogSourceTrace {

    public static String getSource() {
        return AppLogUtils.getCurrentPage();
    }

    public static String getFrom() {
        return AppLogUtils.getFromSource();
    }
}
