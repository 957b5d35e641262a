/*
 * Predicate that decides whether a single game download model matches a criterion.
 */
package com.bd.ad.v.game.center.download;

import com.bd.ad.v.game.center.downloadcenter.model.IGameDownloadModelGetApi;

public interface DownloadModelFilter {
    boolean matches(IGameDownloadModelGetApi iGameDownloadModelGetApi);
}
