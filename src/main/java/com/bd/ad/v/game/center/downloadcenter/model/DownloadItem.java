package com.bd.ad.v.game.center.downloadcenter.model;

/**
 * An entry of the download list.
 */
public interface DownloadItem {
    /** True when the game was taken offline by the server. */
    boolean isGameOffline();
}
