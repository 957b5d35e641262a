package com.bd.ad.v.game.center.mine.helper;

import com.bd.ad.v.game.center.mine.bean.MinePromoteInfo;

/** Told on the main thread when the "mine" tab's entry modules are loaded. */
public interface MinePromoteListener {
    void onPromoteInfoChanged(MinePromoteInfo promoteInfo);
}
