package com.bd.ad.v.game.center.ad.contract;

import android.os.Bundle;

/**
 * Told each state change of a shown ad (0 show, 2 reward verified, 4 complete, 5 close, 6 show
 * error, among others), with an error and extra data where the state has them.
 */
public interface AdStateListener {
    void onStateChanged(int state, int errorCode, String errorMsg, Bundle extra);
}
