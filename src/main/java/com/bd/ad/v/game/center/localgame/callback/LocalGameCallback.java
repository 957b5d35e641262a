package com.bd.ad.v.game.center.localgame.callback;

import com.bd.ad.v.game.center.localgame.bean.LocalGame;

/**
 * Hears changes of the local (installed) games list.
 */
public interface LocalGameCallback {
    void onLocalGameAdded(LocalGame localGame);

    void onLocalGameUpdated(LocalGame localGame);

    void onLocalGameRemoved(LocalGame localGame);
}
