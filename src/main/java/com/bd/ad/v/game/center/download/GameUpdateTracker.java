/*
 * Reports analytics events about one game's in-game update flow through GameLogReporter. Each
 * track method builds a Bundle with the game's id and name, usually its package name, and for most
 * events its APK download URL, all taken from the model given at construction. It then adds fields
 * specific to the event and sends the Bundle under a fixed event name. gameVersion and
 * urlGameVersion are read at report time, so the setters must be called before any track method
 * that includes them; otherwise those fields are sent as null.
 */
package com.bd.ad.v.game.center.download;

import android.os.Bundle;

import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GameUpdateTracker {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Source of the id, name, package and URL for every event; getGameInfo() is called again on
     * each report.
     */
    private GameDownloadModel gameModel;
    /**
     * Sent as game_version by every event except the two no_match events.
     */
    private String gameVersion;
    /**
     * Sent as url_game_version only by the download-success, alarm, install and install-success
     * events.
     */
    private String urlGameVersion;

    public GameUpdateTracker(GameDownloadModel gameDownloadModel) {
        this.gameModel = gameDownloadModel;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public void setUrlGameVersion(String urlGameVersion) {
        this.urlGameVersion = urlGameVersion;
    }

    /**
     * Reported as ingame_update. It is the only event that carries link_type, which is fixed to
     * url_link.
     */
    public void trackUpdateLink(String activityName) {
        if (!PatchProxy.proxy(new Object[]{activityName}, this, quickRedirect, false, 16555).isSupported) {
            Bundle bundle = new Bundle();
            bundle.putString("game_id", String.valueOf(this.gameModel.getGameId()));
            bundle.putString("game_name", this.gameModel.getGameInfo().getName());
            bundle.putString("pkg_name", this.gameModel.getGamePackageName());
            bundle.putString("url", this.gameModel.getGameInfo().getApkDownloadUrl());
            bundle.putString("game_version", this.gameVersion);
            bundle.putString("activity_name", activityName);
            bundle.putString("link_type", "url_link");
            GameLogReporter.report("ingame_update", bundle);
        }
    }

    /**
     * Sends the same fields as trackUpdateLink, without link_type, under the name
     * ingame_update_download.
     */
    public void trackUpdateDownload(String activityName) {
        if (!PatchProxy.proxy(new Object[]{activityName}, this, quickRedirect, false, 16557).isSupported) {
            Bundle bundle = new Bundle();
            bundle.putString("game_id", String.valueOf(this.gameModel.getGameId()));
            bundle.putString("game_name", this.gameModel.getGameInfo().getName());
            bundle.putString("pkg_name", this.gameModel.getGamePackageName());
            bundle.putString("url", this.gameModel.getGameInfo().getApkDownloadUrl());
            bundle.putString("game_version", this.gameVersion);
            bundle.putString("activity_name", activityName);
            GameLogReporter.report("ingame_update_download", bundle);
        }
    }

    /**
     * Unlike the two calls above, this one also sends url_game_version next to game_version.
     */
    public void trackDownloadSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16561).isSupported) {
            Bundle bundle = new Bundle();
            bundle.putString("game_id", String.valueOf(this.gameModel.getGameId()));
            bundle.putString("game_name", this.gameModel.getGameInfo().getName());
            bundle.putString("pkg_name", this.gameModel.getGamePackageName());
            bundle.putString("url", this.gameModel.getGameInfo().getApkDownloadUrl());
            bundle.putString("url_game_version", this.urlGameVersion);
            bundle.putString("game_version", this.gameVersion);
            GameLogReporter.report("ingame_update_download_success", bundle);
        }
    }

    /**
     * Shares the event name ingame_update_no_match with trackPackageMismatch; the reason field
     * tells them apart. Here the reason is game_version and both numbers are sent as strings, so
     * 12 and 13 become version_old "12" and version_new "13".
     */
    public void trackVersionMismatch(long oldVersion, int newVersion) {
        if (!PatchProxy.proxy(new Object[]{new Long(oldVersion), new Integer(newVersion)}, this, quickRedirect, false, 16556).isSupported) {
            Bundle bundle = new Bundle();
            bundle.putString("game_id", String.valueOf(this.gameModel.getGameId()));
            bundle.putString("game_name", this.gameModel.getGameInfo().getName());
            bundle.putString("pkg_name", this.gameModel.getGamePackageName());
            bundle.putString("url", this.gameModel.getGameInfo().getApkDownloadUrl());
            bundle.putString("reason", "game_version");
            bundle.putString("version_old", "" + oldVersion);
            bundle.putString("version_new", "" + newVersion);
            GameLogReporter.report("ingame_update_no_match", bundle);
        }
    }

    /**
     * pkg_name carries the pkgName argument rather than the model's package name, and the reason
     * is pkg_name. No game_version is sent.
     */
    public void trackPackageMismatch(String pkgName) {
        if (!PatchProxy.proxy(new Object[]{pkgName}, this, quickRedirect, false, 16554).isSupported) {
            Bundle bundle = new Bundle();
            bundle.putString("game_id", String.valueOf(this.gameModel.getGameId()));
            bundle.putString("game_name", this.gameModel.getGameInfo().getName());
            bundle.putString("url", this.gameModel.getGameInfo().getApkDownloadUrl());
            bundle.putString("pkg_name", pkgName);
            bundle.putString("reason", "pkg_name");
            GameLogReporter.report("ingame_update_no_match", bundle);
        }
    }

    /**
     * Sends the same fields as trackDownloadSuccess under the name ingame_update_alarm.
     */
    public void trackUpdateAlarm() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16559).isSupported) {
            Bundle bundle = new Bundle();
            bundle.putString("game_id", String.valueOf(this.gameModel.getGameId()));
            bundle.putString("game_name", this.gameModel.getGameInfo().getName());
            bundle.putString("pkg_name", this.gameModel.getGamePackageName());
            bundle.putString("url", this.gameModel.getGameInfo().getApkDownloadUrl());
            bundle.putString("url_game_version", this.urlGameVersion);
            bundle.putString("game_version", this.gameVersion);
            GameLogReporter.report("ingame_update_alarm", bundle);
        }
    }

    /**
     * Leaves out the download URL, unlike the events before it.
     */
    public void trackUpdateInstall() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16560).isSupported) {
            Bundle bundle = new Bundle();
            bundle.putString("game_id", String.valueOf(this.gameModel.getGameId()));
            bundle.putString("game_name", this.gameModel.getGameInfo().getName());
            bundle.putString("pkg_name", this.gameModel.getGamePackageName());
            bundle.putString("url_game_version", this.urlGameVersion);
            bundle.putString("game_version", this.gameVersion);
            GameLogReporter.report("ingame_update_install", bundle);
        }
    }

    /**
     * Sends the same fields as trackUpdateInstall under the name ingame_update_install_success.
     */
    public void trackInstallSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16558).isSupported) {
            Bundle bundle = new Bundle();
            bundle.putString("game_id", String.valueOf(this.gameModel.getGameId()));
            bundle.putString("game_name", this.gameModel.getGameInfo().getName());
            bundle.putString("pkg_name", this.gameModel.getGamePackageName());
            bundle.putString("url_game_version", this.urlGameVersion);
            bundle.putString("game_version", this.gameVersion);
            GameLogReporter.report("ingame_update_install_success", bundle);
        }
    }
}
