/*
 * Groups the single-method callbacks of the video tab toolbar. The layout calls the speed, report,
 * bullet, menu show and play/pause callbacks on clicks, and the layer calls the play finish and
 * menu hide callbacks.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.toolbar;

/**
 * What the full-screen video toolbar reports to its page.
 */
public interface VideoToolBarListeners {

    interface SpeedListener {
        void onSpeedChanged(float speed);
    }

    interface ReportListener {
        void onReport();
    }

    interface BulletListener {
        void onBulletSwitch(boolean open);
    }

    interface MenuShowListener {
        void onMenuShow(boolean open);
    }

    interface PlayPauseListener {
        void onPlayPause();
    }

    interface PlayFinishListener {
        void onPlayFinish(boolean finish);
    }

    interface MenuHideListener {
        void onMenuHide();
    }
}
