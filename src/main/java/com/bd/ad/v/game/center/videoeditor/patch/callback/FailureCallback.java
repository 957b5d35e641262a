package com.bd.ad.v.game.center.videoeditor.patch.callback;

/**
 * Told when a step failed and the implementer's fallback should take over.
 */
public interface FailureCallback {
    void onFailure();
}
