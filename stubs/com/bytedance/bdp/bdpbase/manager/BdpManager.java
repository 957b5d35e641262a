// Stand-in for the mini-app host's service registry: registered services, the app's plugin service and a host-info service.
package com.bytedance.bdp.bdpbase.manager;

import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService;
import java.util.HashMap;
import java.util.Map;

public class BdpManager {
    private static final BdpManager INSTANCE = new BdpManager();
    private static final Map<String, String> IMPLS = new HashMap<>();

    static {
        IMPLS.put("com.bytedance.bdp.bdpbase.core.BdpPluginService", "com.bytedance.sc_embed.patch.BdpPluginServiceImpl");
        IMPLS.put("com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService", BdpInfoService.Default.class.getName());
    }

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static BdpManager getInst() { return INSTANCE; }

    public synchronized <T> void registerService(Class<T> type, T impl) { services.put(type, impl); }

    /** The registered service, else the known implementation made on first use; null when there is none. */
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
