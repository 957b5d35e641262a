/*
 * Lists, in the order GameModelManager sorts them, every download record that has finished
 * downloading or whose game is installed.
 */
package com.bd.ad.v.game.center.downloadcenter;

import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import java.util.ArrayList;
import java.util.List;

/** The "已有" tab: games downloaded or installed through the app. */
public class DownloadedTabFragment extends BaseDownloadCenterFragment {

    public static DownloadedTabFragment newInstance() {
        return new DownloadedTabFragment();
    }

    @Override
    protected List<GameDownloadModel> loadGames() {
        List<GameDownloadModel> games = new ArrayList<>();
        for (GameDownloadModel model : GameModelManager.getInstance().getSortedModels()) {
            // Either condition is enough, so an installed game is listed even when its download is
            // not marked finished.
            if (model.isFinished() || model.isGameInstalled()) {
                games.add(model);
            }
        }
        return games;
    }
}
