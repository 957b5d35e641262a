// Stand-in for the mini-game host's base UI service: the UI look the host gives the games.
package com.bytedance.minigame.bdpplatform.service.ui;

import com.bytedance.minigame.serviceapi.defaults.ui.model.BdpCustomUiConfig;

public class BdpHostBaseUIServiceImpl {
    public BdpCustomUiConfig getHostCustomUiConfig() { return new BdpCustomUiConfig.Builder().build(); }
}
