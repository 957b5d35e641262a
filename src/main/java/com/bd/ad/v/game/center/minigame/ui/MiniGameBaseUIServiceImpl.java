/*
 * Supplies the mini-game SDK with the host's dialog style: yellow positive buttons with dark text
 * and a button corner radius of 50. The config is built on first request and cached in a static
 * weak reference. Instances share it while something still holds it, and it is rebuilt once the
 * garbage collector has cleared it. The getter is synchronized on the instance, so calls through
 * one instance cannot build it at the same time.
 */
package com.bd.ad.v.game.center.minigame.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.minigame.bdpplatform.service.ui.BdpHostBaseUIServiceImpl;
import com.bytedance.minigame.serviceapi.defaults.ui.model.BdpCustomColorConfig;
import com.bytedance.minigame.serviceapi.defaults.ui.model.BdpCustomRadiusConfig;
import com.bytedance.minigame.serviceapi.defaults.ui.model.BdpCustomUiConfig;

import java.lang.ref.WeakReference;

/**
 * 小游戏sdk的宿主UI配置，通过此类可以设置弹层样式（颜色、圆角）
 */
public class MiniGameBaseUIServiceImpl extends BdpHostBaseUIServiceImpl {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first call; weak, so the cache alone does not keep the config in memory.
     */
    private static WeakReference<BdpCustomUiConfig> sCustomUiConfigWeak;

    @Override
    public synchronized BdpCustomUiConfig getHostCustomUiConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27204);
        if (proxyResult.isSupported) {
            return (BdpCustomUiConfig) proxyResult.result;
        }
        BdpCustomUiConfig uiConfig = sCustomUiConfigWeak == null ? null : sCustomUiConfigWeak.get();
        //定制化小游戏弹层UI
        if (uiConfig == null) {
            // 分别设置颜色、圆角样式
            uiConfig = new BdpCustomUiConfig.Builder()
                    // 颜色设置
                    .setBdpCustomColorConfig(new BdpCustomColorConfig.Builder()
                            .setPositiveColor("#FFD300")
                            .setPositiveTextColor("#2B2318")
                            .setPositiveItemNegativeColor("#2B2318")
                            .build())
                    // 圆角设置
                    .setBdpCustomRadiusConfig(new BdpCustomRadiusConfig.Builder()
                            .setBtnCornerRadius(50)
                            .build())
                    .build();
            // Reached only when the old referent is already gone, so clearing just drops the empty
            // reference before it is replaced.
            if (null != sCustomUiConfigWeak) {
                sCustomUiConfigWeak.clear();
            }
            sCustomUiConfigWeak = new WeakReference<>(uiConfig);
        }

        return uiConfig;
    }
}
