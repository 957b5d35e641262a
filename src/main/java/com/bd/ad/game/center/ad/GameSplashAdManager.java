/*
 * Gives game code one entry point for splash ads. A request is passed on to the loadAd method of
 * AdConfigRepository, support is decided by AppServiceFacade using the application from
 * GlobalApplicationHolder, and experiment membership and result come from GameSplashAbSettings. It
 * keeps no state besides its lazily created single instance, and needsAbExperiment and
 * isSplashAbResult are separate, so a caller wanting the result only for listed games must check
 * both.
 */
package com.bd.ad.game.center.ad;

import com.bd.ad.v.game.center.ad.config.AdConfigRepository;
import com.bd.ad.v.game.center.api.AppServiceFacade;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

public class GameSplashAdManager {
    private static volatile GameSplashAdManager instance;

    private GameSplashAdManager() {
    }

    public static GameSplashAdManager getInstance() {
        if (instance == null) {
            synchronized (GameSplashAdManager.class) {
                if (instance == null) {
                    instance = new GameSplashAdManager();
                }
            }
        }
        return instance;
    }

    public void onSplashRequested(String game) {
        // No support or experiment check happens on this path; the load starts directly.
        loadSplashAd(game);
    }

    private void loadSplashAd(String game) {
        AdConfigRepository.getInstance().loadAd(game);
    }

    public boolean isSplashSupported(String game) {
        return AppServiceFacade.Companion.isSupported(GlobalApplicationHolder.get(), game);
    }

    public boolean needsAbExperiment(String game) {
        // The list is rebuilt from settings on each call, and contains matches by equals, so only
        // an exact, case-sensitive game name counts.
        boolean result = GameSplashAbSettings.getInstance().getSplashAbGameList().contains(game);
        if (result) {
            VLog.d("MmySdkAd-MmyIaaGameSplashAdManager", game + "需要进行ab实验");
        }
        return result;
    }

    public boolean isSplashAbResult() {
        boolean result = GameSplashAbSettings.getInstance().isSplashAbEnabled();
        VLog.d("MmySdkAd-MmyIaaGameSplashAdManager", "开屏广告ab实验结果：" + result);
        return result;
    }
}
