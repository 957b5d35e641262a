package com.bd.ad.v.game.center.cloudgame.impl.ad;

/**
 * Told once when a cloud-game ad preload ends: code 0 on success, else the failure code.
 */
public interface PreloadCallback {
    void onResult(int code, String msg);
}
