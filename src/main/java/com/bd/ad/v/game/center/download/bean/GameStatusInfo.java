/*
 * Copies one game's download state out of either a GameDownloadModel or a DownloadedGameInfo into
 * a single plain value, so GameProgressListener and DownloadStateCallback take one type whatever
 * the source. The two factories copy the same fields and differ only in where the version code
 * behind updating comes from. getTipsRes then turns updating into a string resource. Progress,
 * speed and bytes have setters so a holder can refresh them in place, while id, package, status
 * and updating keep the values first copied.
 */
package com.bd.ad.v.game.center.download.bean;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * A snapshot of one game's download state: status, progress, speed and bytes so far.
 */
public class GameStatusInfo {
    private long gameId;
    private String packageName;
    private int status;
    private float progress;
    private double speed;
    private long currentByte;
    private int game64InstallStatus;
    /** An older version of the game is installed, so a download is an update. */
    private boolean updating;

    public static GameStatusInfo from(GameDownloadModel model) {
        GameStatusInfo info = new GameStatusInfo();
        info.gameId = model.getGameId();
        info.packageName = model.getGamePackageName();
        info.status = model.getStatus();
        info.progress = model.getProgress();
        info.speed = model.getSpeed();
        info.currentByte = model.getCurrentByte();
        info.game64InstallStatus = model.getGame64InstallStatus();
        // A null game info counts as a fresh download; only a version code above 0 marks an
        // update, so 0 or a negative code gives the plain loading tip.
        info.updating = model.getGameInfo() != null && model.getGameInfo().getCurVersionCode() > 0;
        return info;
    }

    public static GameStatusInfo from(DownloadedGameInfo gameInfo) {
        GameStatusInfo info = new GameStatusInfo();
        info.gameId = gameInfo.getGameId();
        info.packageName = gameInfo.getPackageName();
        info.status = gameInfo.getStatus();
        info.progress = gameInfo.getProgress();
        info.speed = gameInfo.getSpeed();
        info.currentByte = gameInfo.getCurrentByte();
        info.game64InstallStatus = gameInfo.getGame64InstallStatus();
        // Here the version code is read from the record itself, with the same rule: above 0 means
        // updating.
        info.updating = gameInfo.getCurVersionCode() > 0;
        return info;
    }

    /** The loading page's tip for this download: the update text for an update, else the loading text. */
    public int getTipsRes() {
        return updating ? R.string.download_loading_update : R.string.v_loading_wait;
    }

    public int getGame64InstallStatus() {
        return game64InstallStatus;
    }

    public long getGameId() {
        return gameId;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getStatus() {
        return status;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public long getCurrentByte() {
        return currentByte;
    }

    public void setCurrentByte(long currentByte) {
        this.currentByte = currentByte;
    }

    @Override
    public String toString() {
        // Only id, status and progress are printed; package, speed and bytes are left out.
        return "GameStatusInfo{gameId=" + gameId + ", status=" + status + ", progress=" + progress + "}";
    }
}
