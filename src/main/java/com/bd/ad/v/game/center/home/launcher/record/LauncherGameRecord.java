package com.bd.ad.v.game.center.home.launcher.record;

import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.home.launcher2.logic.HomeLaunch2GameDbHelper;

/**
 * Puts a game first in the home launcher, as when the game the user came in for was installed:
 * the game is recorded as launched now, and the launcher orders games by their last launch.
 */
public class LauncherGameRecord {

    public static void record(GameShortInfo game) {
        if (game == null) {
            return;
        }
        new HomeLaunch2GameDbHelper().markLaunchedAndGetInfo(game);
    }
}
