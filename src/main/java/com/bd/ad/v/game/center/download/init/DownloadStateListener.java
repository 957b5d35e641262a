/*
 * Callback interface with one start and one stop notification.
 */
package com.bd.ad.v.game.center.download.init;

public interface DownloadStateListener {

    void onStart();

    void onStop();
}
