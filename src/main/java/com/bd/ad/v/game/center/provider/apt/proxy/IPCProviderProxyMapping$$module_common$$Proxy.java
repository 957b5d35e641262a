/*
 * Adds the common module's two provider keys to a shared map, each naming the fully qualified
 * proxy holder class to use. The class names are strings, so they must track any rename.
 */
package com.bd.ad.v.game.center.provider.apt.proxy;

import com.bd.ad.v.game.center.common.provider.ProxyMapping;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;

public class IPCProviderProxyMapping$$module_common$$Proxy implements ProxyMapping {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Map<String, String> map) {
        // A supported hook result leaves the map untouched.
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 27960).isSupported) {
            // CommonSpProvider resolves to a holder around CommonAdProvider, not to a class of
            // that name.
            map.put("CommonSpProvider", "com.bd.ad.v.game.center.provider.apt.proxy.IPCProvider$$CommonSpProvider$$Proxy");
            map.put("HostDidProvider", "com.bd.ad.v.game.center.provider.apt.proxy.IPCProvider$$HostDidProvider$$Proxy");
        }
    }
}
