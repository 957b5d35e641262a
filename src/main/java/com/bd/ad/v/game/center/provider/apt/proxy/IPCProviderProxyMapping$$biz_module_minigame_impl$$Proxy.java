/*
 * Adds the minigame module's single provider key to a shared map, pointing at its proxy holder's
 * fully qualified class name.
 */
package com.bd.ad.v.game.center.provider.apt.proxy;

import com.bd.ad.v.game.center.common.provider.ProxyMapping;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;

public class IPCProviderProxyMapping$$biz_module_minigame_impl$$Proxy implements ProxyMapping {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Map<String, String> map) {
        // Nothing is added when the hook handles init. Any existing entry for this key is replaced
        // by put.
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 27959).isSupported) {
            map.put("MiniGameManagerProvider", "com.bd.ad.v.game.center.provider.apt.proxy.IPCProvider$$MiniGameManagerProvider$$Proxy");
        }
    }
}
