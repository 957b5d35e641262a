/*
 * Callback with two hooks: one receives a long delay value, the other signals the end.
 */
package com.bd.ad.v.game.center.common.performance;

public interface ApmCallback {
    void onDelay(long delay);

    void onEnd();
}
