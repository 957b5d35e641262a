/*
 * Handles the downloading, pause and unqueue events the same way; only the logged reason differs.
 * When the game info says it needs to be resumed from the database, it syncs extra flags through
 * GameModelManager and clears that need. It then posts an UpdateBundle with the current flags,
 * keyed by game id.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.download.widget.PauseStatusChecker;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 恢复暂停检查器，检查用户手动暂停的游戏下载
 */
public class ResumePauseChecker implements PauseStatusChecker {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void onDownloading(GameDownloadModel gameModel) {
        if (PatchProxy.proxy(new Object[]{gameModel}, this, quickRedirect, false, 17837).isSupported) {
            return;
        }
        handleStatusChange(gameModel, "downloading");
    }

    /**
     * A null model or null game info is ignored. Flags are synced, then the resume need is
     * cleared, and only then are the flags read into the bundle, so the posted value reflects the
     * cleared state. After this runs once, later events do nothing until the need is set again.
     */
    private void handleStatusChange(GameDownloadModel gameModel, String reason) {
        if (PatchProxy.proxy(new Object[]{gameModel, reason}, this, quickRedirect, false, 17836).isSupported) {
            return;
        }
        if (gameModel != null && gameModel.getGameInfo() != null) {
            DownloadedGameInfo gameInfo = gameModel.getGameInfo();
            if (gameInfo.isNeedResumeFromDB()) {
                VLog.d("VGame_Resume_Pause_Checker", "用户主动暂停游戏状态变更:" + gameInfo.getGamePackageName() + ",reason:" + reason);
                GameModelManager.getInstance().syncExtraFlags(gameModel);
                gameInfo.setNeedResumeToDB(false);
                UpdateBundle updateBundle = UpdateBundle.obtain(gameModel.getGameId());
                updateBundle.put("extra_flags", gameInfo.getFlags());
                GameModelManager.getInstance().postUpdate(updateBundle);
            }
        }
    }

    @Override
    public void onPause(GameDownloadModel gameModel) {
        if (PatchProxy.proxy(new Object[]{gameModel}, this, quickRedirect, false, 17839).isSupported) {
            return;
        }
        handleStatusChange(gameModel, "pause");
    }

    @Override
    public void onUnQueue(GameDownloadModel gameModel) {
        if (PatchProxy.proxy(new Object[]{gameModel}, this, quickRedirect, false, 17838).isSupported) {
            return;
        }
        handleStatusChange(gameModel, "unQueue");
    }
}
