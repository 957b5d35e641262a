/*
 * Adds the main module's three provider keys to a shared map, each pointing at the fully qualified
 * class name of its proxy holder. Because the names are strings, a renamed holder class must be
 * updated here.
 */
package com.bd.ad.v.game.center.provider.apt.proxy;

import com.bd.ad.v.game.center.common.provider.ProxyMapping;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;

public class IPCProviderProxyMapping$$biz_module_main_impl$$Proxy implements ProxyMapping {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Map<String, String> map) {
        // A supported hook result skips every put.
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 27958).isSupported) {
            // MainAdProvider resolves to a holder wrapping FloatingAdPreloadProvider, so the key
            // does not name the class that does the work.
            map.put("MainAdProvider", "com.bd.ad.v.game.center.provider.apt.proxy.IPCProvider$$MainAdProvider$$Proxy");
            map.put("GameUpgradeInfoProvider", "com.bd.ad.v.game.center.provider.apt.proxy.IPCProvider$$GameUpgradeInfoProvider$$Proxy");
            map.put("AddonProvider", "com.bd.ad.v.game.center.provider.apt.proxy.IPCProvider$$AddonProvider$$Proxy");
        }
    }
}
