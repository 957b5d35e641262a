package com.bd.ad.v.game.center.view.floatingview;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Click on the floating download ball, with the game it shows.
 */
public interface FloatingBallListener {
    void onBallClick(FloatingMagnetView floatingMagnetView, GameDownloadModel downloadModel);
}
