/*
 * Gives the mini-game runtime its ad dependencies. It starts the ad SDK once the ad plugin is
 * loaded, decides which ad types are supported and hands out MiniGameAdEventPasser as the ad
 * manager. Exciting video is always supported, and other types need to be listed in remote
 * settings. No track-URL handler, landing-page executor or ad config is offered, so each of these
 * returns null.
 */
package com.bd.ad.v.game.center.minigame.ad;

import android.os.Bundle;

import com.bd.ad.v.game.center.ad.api.AdServiceFacade;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.func.pluginslim.InjectUtil;
import com.bd.ad.v.game.center.minigame.setting.IMiniGameSetting;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.minigame.appbase.context.BdpAppContext;
import com.bytedance.minigame.serviceapi.hostimpl.ad.AdTrackUrlsHandler;
import com.bytedance.news.common.settings.f;
import com.minigame.miniapp.ad.manager.GameAdManager;
import com.minigame.miniapp.ad.model.AdType;
import com.minigame.miniapp.ad.service.BdpAdDependService;
import com.minigame.miniapp.ad.service.IECLandingPageExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiniGameAdServiceImpl implements BdpAdDependService {
    private static final String TAG = MiniGameAdServiceImpl.class.getSimpleName();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initAdDepend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26944).isSupported) {
            return;
        }

        VLog.d(TAG, "initAdDepend.");
        // If the plugin is not yet loaded, initialization is skipped and nothing here retries it;
        // a later call is needed.
        if (!InjectUtil.isPluginInited("ad_plugin")) {
            VLog.d(TAG, "ad plugin isn't ready yet!");
            return;
        }
        AdServiceFacade.AdServiceHelper.startAdSdkInit();
    }

    @Override
    public boolean isSupportAd(BdpAppContext bdpAppContext, AdType adType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bdpAppContext, adType}, this, changeQuickRedirect, false, 26942);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }

        // Compares string forms of the type; exciting video passes with no settings lookup at all.
        String strType = adType.getStrType();
        boolean isSupport = AdType.GAME_EXCITING_VIDEO.getStrType().equals(strType);
        if (!isSupport) {
            // Other types are supported only if "support_ad_type" in the mini-game ad info lists
            // their string exactly; a missing object or array leaves them unsupported. For
            // example, with ["game_banner"] only a type whose string is "game_banner" passes.
            JSONObject adInfo = f.a(IMiniGameSetting.class).getMiniGameAdInfo();
            if (adInfo != null) {
                JSONArray array = adInfo.optJSONArray("support_ad_type");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        if (array.optString(i).equals(strType)) {
                            isSupport = true;
                            break;
                        }
                    }
                }
            }
        }

        VLog.d(TAG, "ad strType: " + strType + ",isSupportAd:" + isSupport);
        return isSupport;
    }

    /**
     * Returns a new MiniGameAdEventPasser on each call, so the preload calls in its constructor
     * run once for every manager created.
     */
    @Override
    public GameAdManager createGameAdManager(GameAdManager.Callback callback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 26946);
        if (proxy.isSupported) {
            return (GameAdManager) proxy.result;
        }

        VLog.d(TAG, "createGameAdManager.");
        return new MiniGameAdEventPasser(callback);
    }

    /**
     * Returns null, so no ad track URL handler is supplied to the runtime.
     */
    @Override
    public AdTrackUrlsHandler createAdTrackUrlsHandler() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26943);
        if (proxy.isSupported) {
            return (AdTrackUrlsHandler) proxy.result;
        }

        VLog.d(TAG, "createAdTrackUrlsHandler.");
        return null;
    }

    @Override
    public IECLandingPageExecutor getIECLandingPageExecutor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26945);
        if (proxy.isSupported) {
            return (IECLandingPageExecutor) proxy.result;
        }

        VLog.d(TAG, "getIECLandingPageExecutor.");
        return null;
    }

    @Override
    public Bundle getAdConfig() {
        return null;
    }
}
