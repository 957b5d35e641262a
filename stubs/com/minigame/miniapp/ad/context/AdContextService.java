// Stand-in for the mini-game platform's ad context: the running game's context for the host's ad code.
package com.minigame.miniapp.ad.context;

import com.bytedance.minigame.appbase.context.BdpAppContext;

public class AdContextService {
    private final BdpAppContext appContext;

    public AdContextService(BdpAppContext appContext) {
        this.appContext = appContext;
    }

    public BdpAppContext getAppContext() {
        return appContext;
    }
}
