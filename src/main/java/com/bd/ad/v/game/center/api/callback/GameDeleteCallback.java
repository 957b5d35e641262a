/*
 * Notifies a listener with the short info of a game that was deleted.
 */
package com.bd.ad.v.game.center.api.callback;

import com.bd.ad.v.game.center.api.bean.GameShortInfo;

/**
 * 游戏删除回调
 */
public interface GameDeleteCallback {

    void onGameDeleted(GameShortInfo gameShortInfo);
}
