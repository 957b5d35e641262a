package com.bd.ad.v.game.center.misc;

import com.bd.ad.v.game.center.common.util.VCommonParams;

/**
 * App name and version as shown on share pages and in the web user agent.
 */
public class GameShareUtil {

    public static String getVersionName() {
        return VCommonParams.getVersion();
    }

    /** The build's release channel. */
    public static String getChannel() {
        return VCommonParams.getChannel();
    }

    /** Line under the share panel, e.g. "AppName v1.2.3". */
    public static String getDisplayText() {
        return VCommonParams.getAppName() + " v" + getVersionName();
    }

    /** Line on the shared QR card naming the app and its version. */
    public static String getDeveloperText() {
        return VCommonParams.getAppName() + " · 版本 " + getVersionName();
    }
}
