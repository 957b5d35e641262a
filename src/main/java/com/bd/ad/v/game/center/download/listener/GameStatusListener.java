package com.bd.ad.v.game.center.download.listener;

import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import java.util.List;

/**
 * A DownloadStatusListener that also hears model creation, reserve changes and status updates
 * of the stored download models. GameTaskManager calls the extra methods.
 */
public interface GameStatusListener extends DownloadStatusListener {

    /** The refreshed download model list, passed on from onGameListChanged. */
    void onDownloadModelsChanged(List<GameDownloadModel> gameDownloadModels);

    /** A new download model was stored. */
    void onModelCreated(GameShortInfo shortInfo);

    /** The reserve state of a game changed. */
    void onSubscribeChanged(GameShortInfo shortInfo, boolean isSubscribe);

    /** A stored model took a new status. */
    void onPlayStatusChanged(GameShortInfo shortInfo);

    @Override
    default void onGameListChanged(List<GameDownloadModel> models) {
        onDownloadModelsChanged(models);
    }
}
