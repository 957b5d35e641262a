package com.bd.ad.v.game.center.download.bean;

import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Turns a download model into the short game info handed to listeners and dialogs.
 */
public class ApiBeanConverter {

    private ApiBeanConverter() {
    }

    /** A snapshot of the model's status, package, name and game info; null for a null model. */
    public static GameShortInfo toShortInfo(GameDownloadModel model) {
        if (model == null) {
            return null;
        }
        GameShortInfo info = new GameShortInfo(model.getStatus(), model.getGamePackageName(), model.getGameName());
        info.setGameId(model.getGameId());
        info.setMicroApplicationId(model.getMicroApplicationId());
        info.setCloudApplicationId(model.getCloudApplicationId());
        info.setDownloadApkUrl(model.getDownloadUrl());
        info.setIconUrl(model.getAppIcon());
        info.setVersionName(model.getVersionName());
        info.setVersionCode(model.getLongVersionCode());
        info.setSilentInstall(model.isSilentInstall());
        DownloadedGameInfo gameInfo = model.getGameInfo();
        if (gameInfo != null) {
            info.setBootMode(gameInfo.getBootMode());
            info.setIntro(gameInfo.getIntro());
            info.setDownloadStartTime(gameInfo.getDownloadStartTime());
            info.setApkSize(gameInfo.getApkSize());
            info.setCurVersionCode(gameInfo.getCurVersionCode());
            info.setBitMode(gameInfo.getBitMode());
            info.setBitModeOriginalValue(gameInfo.getBitModeOriginalValue());
        }
        return info;
    }

    /** True when the info names a game whose local model can be looked up by id. */
    public static boolean shouldLookupModel(GameShortInfo info) {
        return info != null && info.getGameId() > 0;
    }
}
