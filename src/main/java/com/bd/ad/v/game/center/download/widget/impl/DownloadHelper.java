package com.bd.ad.v.game.center.download.widget.impl;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;

/**
 * Brings local download records up to date with game summaries fetched from the server.
 */
public class DownloadHelper {

    public static final DownloadHelper instance = new DownloadHelper();

    /**
     * When the summary's game is installed through the app, its record is compared with the
     * summary, so a newer server version marks it as having an update.
     */
    public void refreshGameStatus(GameSummaryBean summary) {
        if (summary == null || summary.getApk() == null) {
            return;
        }
        GameDownloadModel model = GameModelManager.getInstance().getGameById(summary.getId());
        if (model != null && model.isGameInstalled()) {
            GameTaskManager.getInstance().updateSummaryBean(model, summary);
        }
    }
}
