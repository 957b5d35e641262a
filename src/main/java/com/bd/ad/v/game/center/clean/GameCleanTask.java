package com.bd.ad.v.game.center.clean;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * One game to clean: its ids and names, its download record (null when none is known), and
 * whether the clean was started automatically rather than by the user.
 */
public class GameCleanTask {
    private final long gameId;
    private final String appName;
    private final String packageName;
    private final String versionName;
    private final GameDownloadModel model;
    private final boolean auto;

    public GameCleanTask(long gameId, String appName, String packageName, String versionName, GameDownloadModel model, boolean auto) {
        this.gameId = gameId;
        this.appName = appName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.model = model;
        this.auto = auto;
    }

    public long getGameId() {
        return gameId;
    }

    public String getPackageName() {
        return packageName;
    }

    public GameDownloadModel getModel() {
        return model;
    }

    @Override
    public String toString() {
        return "GameCleanTask{gameId=" + gameId + ", appName=" + appName + ", packageName=" + packageName
                + ", versionName=" + versionName + ", auto=" + auto + "}";
    }
}
