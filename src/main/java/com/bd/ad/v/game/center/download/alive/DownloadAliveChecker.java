package com.bd.ad.v.game.center.download.alive;

import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Whether downloads go on while the app is in the background. Then finished games are not
 * installed or announced in app; the alive manager's notification does it.
 */
public class DownloadAliveChecker {

    public static boolean isEnabled() {
        return DownloadAliveManager.getInstance().isStarted();
    }

    /** The app is in the background and its downloads go on there. */
    public static boolean isAlive() {
        return isEnabled() && !VActivityManager.isForeground();
    }

    /** The game's download finished while the app was in the background. */
    public static boolean isAlive(GameDownloadModel model) {
        return model != null && model.getGameInfo() != null && model.getGameInfo().isAliveDownload();
    }
}
