/*
 * Lets a store of game download models be told to add, change, persist or drop a model, to handle
 * games found not installed (given as a list of strings), and to take a GameStatusInfo snapshot.
 */
package com.bd.ad.v.game.center.download.callback;

import com.bd.ad.v.game.center.download.bean.GameStatusInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle;

import java.util.List;

/**
 * Keeps the stored game models in step with download events.
 */
public interface DownloadStateCallback {
    void addModel(GameDownloadModel model);

    void updateModel(UpdateBundle bundle);

    void saveModel(GameDownloadModel model);

    void removeModel(long gameId);

    void onGamesUninstalled(List<String> gamesNotInstall);

    void onStatusChanged(GameStatusInfo statusInfo);
}
