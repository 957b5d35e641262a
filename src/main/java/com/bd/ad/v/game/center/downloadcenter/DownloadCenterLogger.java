/*
 * Reports a download-center click as an analytics event: reportClick copies a game's id, name and
 * package, its install type when log info exists, and the caller's click label into a Bundle, then
 * passes the Bundle to GameLogReporter under one fixed event name.
 */
package com.bd.ad.v.game.center.downloadcenter;

import android.os.Bundle;

import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DownloadCenterLogger {
    public static ChangeQuickRedirect patchRedirect;

    public static void reportClick(DownloadedGameInfo gameInfo, String click) {
        // Returns early when the hotfix proxy handles the call or gameInfo is null, so a missing
        // game logs nothing.
        if (PatchProxy.proxy(new Object[]{gameInfo, click}, null, patchRedirect, true, 17999).isSupported || gameInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(gameInfo.getGameId()));
        bundle.putString("game_name", gameInfo.getName());
        bundle.putString("pkg_name", gameInfo.getPackageName());
        bundle.putString("click", click);
        // The install key is added only when log info exists, so the event can lack that field.
        if (gameInfo.getGameLogInfo() != null) {
            bundle.putString("install", gameInfo.getGameLogInfo().getInstallType());
        }
        GameLogReporter.reportEvent("download_center_click", bundle);
    }
}
