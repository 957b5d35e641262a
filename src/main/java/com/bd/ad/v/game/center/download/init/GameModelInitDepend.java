/*
 * Supplies the executor and the ordering used when initializing game download models, letting
 * callers take both from an implementation.
 */
package com.bd.ad.v.game.center.download.init;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import java.util.Comparator;
import java.util.concurrent.ExecutorService;

public interface GameModelInitDepend {
    ExecutorService getExecutor();

    Comparator<GameDownloadModel> getComparator();
}
