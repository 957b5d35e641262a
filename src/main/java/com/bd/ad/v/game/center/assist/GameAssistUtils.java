/*
 * Helpers for the test tool: taking the last segment of a path, keeping a boolean flag in the
 * cp_tool preferences, and turning a CTDownloadModel into the GameDownloadModel that the download
 * center uses.
 */
package com.bd.ad.v.game.center.assist;

import android.content.Context;
import android.content.SharedPreferences;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.assist.model.CTDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.ExtraGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;

public class GameAssistUtils {
    public static String lastPathSegment(String path) {

        // String.split drops trailing empty strings, so "a/b/c.apk" gives "c.apk" and "a/b/" gives
        // "b".
        String[] pathSegments = path.split("/");
        if (pathSegments.length > 0) {
            return pathSegments[pathSegments.length - 1];
        } else {
            return "";
        }
    }

    public static SharedPreferences getPreferences() {
        return KevaSpAopHook.getSharedPreferences(VApplication.getInstance(), "cp_tool", Context.MODE_PRIVATE);
    }

    /**
     * The flag is only ever set to true here; isStateSet reads false until markStateSet has run at
     * least once.
     */
    public static void markStateSet() {
        getPreferences().edit().putBoolean("state", true).apply();
    }

    public static boolean isStateSet() {
        return getPreferences().getBoolean("state", false);
    }

    public static GameDownloadModel toDownloadModel(CTDownloadModel ctDownloadModel) {
        DownloadedGameInfo gameInfo = new DownloadedGameInfo();
        gameInfo.setGameId(ctDownloadModel.getId());
        // The package name also serves as the ScAppId.
        gameInfo.setPackageName(ctDownloadModel.getPackageName2());
        gameInfo.setApkName(ctDownloadModel.getFileName());
        gameInfo.setScAppId(ctDownloadModel.getPackageName2());
        gameInfo.setPluginType(ctDownloadModel.getPluginType());
        // getGameSummary() and its getApk() must both be non-null, or this throws.
        gameInfo.setName(ctDownloadModel.getGameSummary().getName());
        gameInfo.setBitMode(ctDownloadModel.getGameSummary().getApk().getBit());

        ExtraGameInfo extraGameInfo = new ExtraGameInfo();
        extraGameInfo.setShowMmyAd(true);
        gameInfo.setExtraGameInfo(extraGameInfo);

        return new GameDownloadModel(gameInfo);
    }
}
