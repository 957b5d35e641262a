/*
 * Supplies a new FpsV3ConfigBean on each call, unless a hotfix patch registered in
 * changeQuickRedirect intercepts createConfig and returns its own result instead.
 */
package com.bd.ad.game.center.common.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class FpsV3ConfigFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FpsV3ConfigBean createConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10738);
        if (proxy.isSupported) {
            return (FpsV3ConfigBean) proxy.result;
        }
        return new FpsV3ConfigBean();
    }
}
