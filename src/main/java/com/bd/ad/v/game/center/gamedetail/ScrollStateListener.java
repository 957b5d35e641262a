/*
 * Callback that receives an integer scroll state whenever it changes.
 */
package com.bd.ad.v.game.center.gamedetail;

public interface ScrollStateListener {
    void onScrollChanged(int state);
}
