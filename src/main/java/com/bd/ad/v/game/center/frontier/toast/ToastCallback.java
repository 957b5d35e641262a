/*
 * Contract for a notification that show() displays; getDuration defaults to 3000 unless
 * overridden.
 */
package com.bd.ad.v.game.center.frontier.toast;

public interface ToastCallback {
    default long getDuration() {
        return 3000L;
    }

    /**
     * 展示通知
     */
    void show();
}
