package com.bd.ad.v.game.center.applog;

import com.bd.ad.v.game.center.base.log.VLog;

/**
 * Logs a downloaded game's info when its installed version could not be read.
 */
public class GameInfoLogger {
    private static final String TAG = "GameInfoLogger";

    public static void logGameInfo(Object gameInfo) {
        VLog.w(TAG, "game info without a version: " + gameInfo);
    }
}
