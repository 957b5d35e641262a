/*
 * Callback contract for download changes: a model added, its summary updated, the list updated
 * with an add flag, a failure carrying a code and a LightDownloadInfo, and a removal.
 */
package com.bd.ad.v.game.center.download.widget;

import com.bd.ad.v.game.center.download.init.LightDownloadInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.List;

public interface GameDownloadListener {
    /**
     * 下载信息更新
     */
    void onDownloadAdded(GameDownloadModel model);

    /**
     * 总结更新
     */
    void onSummaryUpdated(GameDownloadModel model, GameSummaryBean gameSummary);

    /**
     * 列表更新
     */
    void onListUpdated(List<GameDownloadModel> newDownloadModelList, boolean add);

    /**
     * 下载失败
     */
    void onDownloadFailed(GameDownloadModel model, int code, LightDownloadInfo lightDownloadInfo);

    /**
     * 删除下载
     */
    void onDownloadRemoved(GameDownloadModel model);
}
