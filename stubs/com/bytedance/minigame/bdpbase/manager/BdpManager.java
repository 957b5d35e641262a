// Stand-in for the mini-game host's service registry: hands out the app's own service implementations and the stand-in platform.
package com.bytedance.minigame.bdpbase.manager;

import java.util.HashMap;
import java.util.Map;

public class BdpManager {
    private static final BdpManager INSTANCE = new BdpManager();
    /** The app's implementation of each service the host asks for. */
    private static final Map<String, String> IMPLS = new HashMap<>();

    static {
        IMPLS.put("com.byted.mgl.service.api.platform.AMglPlatformService", "com.byted.mgl.service.api.platform.AMglPlatformService$Default");
        IMPLS.put("com.byted.mgl.service.api.host.IMglHostAppService", "com.bd.ad.v.game.center.minigame.MiniGameHostInfoServiceImpl");
        IMPLS.put("com.bytedance.minigame.serviceapi.hostimpl.account.BdpAccountService", "com.bd.ad.v.game.center.minigame.account.MiniGameAccountServiceImpl");
        IMPLS.put("com.bytedance.minigame.serviceapi.hostimpl.share.BdpShareService", "com.bd.ad.v.game.center.minigame.share.MiniGameShareServiceImpl");
        IMPLS.put("com.bytedance.minigame.serviceapi.hostimpl.ui.BdpImageService", "com.bd.ad.v.game.center.minigame.ui.MiniGameImageServiceImpl");
        IMPLS.put("com.bytedance.minigame.serviceapi.hostimpl.aweme.BdpAwemeService", "com.bd.ad.v.game.center.minigame.serviceimpl.BdpAwemeServiceImpl");
        IMPLS.put("com.bytedance.minigame.bdpplatform.service.ui.BdpHostBaseUIServiceImpl", "com.bd.ad.v.game.center.minigame.ui.MiniGameBaseUIServiceImpl");
        IMPLS.put("com.minigame.miniapp.ad.service.BdpAdDependService", "com.bd.ad.v.game.center.minigame.ad.MiniGameAdServiceImpl");
    }

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static BdpManager getInst() { return INSTANCE; }

    public synchronized <T> void registerService(Class<T> type, T impl) { services.put(type, impl); }

    /** The registered service, else the app's implementation made on first use; null when there is none. */
    public synchronized <T> T getService(Class<T> type) {
        Object s = services.get(type);
        if (s == null) {
            String impl = IMPLS.get(type.getName());
            if (impl == null) return null;
            try {
                s = Class.forName(impl).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                return null;
            }
            services.put(type, s);
        }
        return type.cast(s);
    }
}
