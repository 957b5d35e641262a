package com.bd.ad.v.game.center.ad.api.service;

import com.bd.ad.v.game.center.ad.bean.IaaGameAdConfigBean;

/**
 * Answers a request for a game's IAA splash config; config is null when the game has none.
 */
public interface IaaSplashConfigCallback {
    void onResult(IaaGameAdConfigBean config);
}
