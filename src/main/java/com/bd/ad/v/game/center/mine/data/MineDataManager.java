package com.bd.ad.v.game.center.mine.data;

import com.bd.ad.v.game.center.mine.helper.MinePromoteManager;

/** Refreshes the data the "mine" tab shows before it is opened. */
public class MineDataManager {
    private static final MineDataManager INSTANCE = new MineDataManager();

    public static MineDataManager getInstance() {
        return INSTANCE;
    }

    public void refreshData() {
        MinePromoteManager.INSTANCE.load();
    }
}
