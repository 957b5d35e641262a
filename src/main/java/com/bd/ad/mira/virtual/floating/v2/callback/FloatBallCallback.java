/*
 * Listener with one callback for showing and one for hiding.
 */
package com.bd.ad.mira.virtual.floating.v2.callback;

public interface FloatBallCallback {

    void onShow();

    void onHide();
}
