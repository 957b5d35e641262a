/*
 * Adds the ad module's provider keys to a caller-supplied map, each pointing at the fully
 * qualified name of its proxy holder class. The names are plain strings, so renaming a holder
 * class requires editing them here.
 */
package com.bd.ad.v.game.center.provider.apt.proxy;

import com.bd.ad.v.game.center.common.provider.ProxyMapping;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;

public class IPCProviderProxyMapping$$biz_module_ad_impl$$Proxy implements ProxyMapping {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Map<String, String> map) {
        // If the hook handles init, no keys are added at all.
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 27957).isSupported) {
            map.put("MmyGameAdProvider", "com.bd.ad.v.game.center.provider.apt.proxy.IPCProvider$$MmyGameAdProvider$$Proxy");
            map.put("GameAdProvider", "com.bd.ad.v.game.center.provider.apt.proxy.IPCProvider$$GameAdProvider$$Proxy");
            // Keys need not match class names: SKIP_AD_ITEM maps to the SkipAdProvider holder. A
            // key already in the map is overwritten by put.
            map.put("SKIP_AD_ITEM", "com.bd.ad.v.game.center.provider.apt.proxy.IPCProvider$$SkipAdProvider$$Proxy");
            // The key spells MmyBuyOut while the class spells MmyBuyout, so lookups must use the
            // key exactly.
            map.put("MmyBuyOutGameAdProvider", "com.bd.ad.v.game.center.provider.apt.proxy.IPCProvider$$MmyBuyoutGameAdProvider$$Proxy");
        }
    }
}
