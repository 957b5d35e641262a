// Stand-in for the mini-game platform's ad service that the host implements: which ads it supports and the
// manager that serves a game's ad requests.
package com.minigame.miniapp.ad.service;

import android.os.Bundle;

import com.bytedance.minigame.appbase.context.BdpAppContext;
import com.bytedance.minigame.serviceapi.hostimpl.ad.AdTrackUrlsHandler;
import com.minigame.miniapp.ad.manager.GameAdManager;
import com.minigame.miniapp.ad.model.AdType;

public interface BdpAdDependService {
    void initAdDepend();

    boolean isSupportAd(BdpAppContext appContext, AdType adType);

    GameAdManager createGameAdManager(GameAdManager.Callback callback);

    AdTrackUrlsHandler createAdTrackUrlsHandler();

    IECLandingPageExecutor getIECLandingPageExecutor();

    Bundle getAdConfig();
}
