package com.bd.ad.v.game.center.addon;

/**
 * Result of installing the addon plugin.
 */
public interface AddonConfig {

    void onSuccess();

    void onFailed();
}
