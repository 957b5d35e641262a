package com.bd.ad.v.game.center.frontier;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.common.wschannel.app.b_2;

/**
 * Holds the long-connection listener that the push library hands over, until it takes it back.
 */
public class FrontierManager {
    private static final FrontierManager INSTANCE = new FrontierManager();

    private volatile b_2 listener;

    public static FrontierManager getInstance() {
        return INSTANCE;
    }

    public void addListener(b_2 wsListener) {
        VLog.d("WSS_FrontierManager", "addListener: " + wsListener);
        listener = wsListener;
    }

    public void removeListener() {
        VLog.d("WSS_FrontierManager", "removeListener");
        listener = null;
    }
}
