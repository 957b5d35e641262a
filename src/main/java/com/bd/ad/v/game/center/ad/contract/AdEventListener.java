/*
 * Callbacks for an ad's lifecycle: load, error, result with progress, timeout, close and an
 * optional skip.
 */
package com.bd.ad.v.game.center.ad.contract;

/**
 * 广告监听器
 */
public interface AdEventListener {

    void onLoaded();

    void onError(int errCode, String errMsg);

    void onResult(boolean success, int progress, String packageName, int errCode, String errMsg);

    void onTimeout();

    void onClose();

    default void onSkip() {

    }
}
