package com.bd.ad.v.game.center.ad.api.service;

/**
 * Told once the ad SDK is initialized.
 */
public interface AdInitCallback {
    void onInitialized();
}
