/*
 * Serves the ad block feature through the legacy provider interface. A single lazily created
 * instance maps a method name to an action on its AdBlockReporter: it either returns the current
 * blacklist of activity names in a Bundle or passes a reported ad show on. Each method first lets
 * an installed hotfix patch supply the result, when the PatchProxy check reports one.
 */
package com.bd.ad.game.center.virtual.provider;

import android.os.Bundle;

import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider;
import com.bd.ad.v.game.center.virtual.adblock.AdBlockReporter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AdBlockProvider implements LegacyVirtualProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    private AdBlockReporter adBlockReporter = new AdBlockReporter();

    /**
     * Holder idiom: INSTANCE is built when this nested class is first loaded, which is the first
     * time getInstance reads it, and class initialisation makes that happen once.
     */
    private static class AdBlockProviderHolder {
        private static AdBlockProvider INSTANCE = new AdBlockProvider();
    }

    private AdBlockProvider() {
    }

    public static AdBlockProvider getInstance() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34168);
        if (proxy.isSupported) {
            return (AdBlockProvider) proxy.result;
        }
        return AdBlockProviderHolder.INSTANCE;
    }

    /**
     * 根据方法名分发调用
     *
     * @param method 方法名
     * @param arg    参数
     * @return 结果数据
     */
    @Override
    public Bundle call(String method, Bundle arg) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{method, arg}, this, changeQuickRedirect, false, 34169);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // A new Bundle is returned on every call and never null. Unknown method names and
        // METHOD_FIND_BLOCK_AD both give an empty Bundle, and only METHOD_GET_LIST fills
        // key_get_list.
        Bundle resultBundle = new Bundle();

        if ("METHOD_GET_LIST".equals(method)) {
            resultBundle.putStringArrayList("key_get_list", adBlockReporter.getAdBlockList());
        } else if ("METHOD_FIND_BLOCK_AD".equals(method)) {
            adBlockReporter.reportBlockAd(arg);
        }

        return resultBundle;
    }

}
