/*
 * Adds three provider keys to a shared map, each pointing at a proxy holder's fully qualified
 * class name. Keys and holder names can differ, so lookups must use the key strings given here.
 */
package com.bd.ad.v.game.center.provider.apt.proxy;

import com.bd.ad.v.game.center.common.provider.ProxyMapping;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;

public class IPCProviderProxyMapping$$pvp_m_mira$$Proxy implements ProxyMapping {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Map<String, String> map) {
        // If the hook handles init, none of the three keys is added.
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 27961).isSupported) {
            // The key PTNPTHConfigProvider points at the PTNPTHABProvider holder, which wraps
            // CrashStackProvider.
            map.put("PTNPTHConfigProvider", "com.bd.ad.v.game.center.provider.apt.proxy.IPCProvider$$PTNPTHABProvider$$Proxy");
            map.put("FloatGameRdDataProvider", "com.bd.ad.v.game.center.provider.apt.proxy.IPCProvider$$FloatGameRdDataProvider$$Proxy");
            map.put("PTFileABProvider", "com.bd.ad.v.game.center.provider.apt.proxy.IPCProvider$$PTFileABProvider$$Proxy");
        }
    }
}
