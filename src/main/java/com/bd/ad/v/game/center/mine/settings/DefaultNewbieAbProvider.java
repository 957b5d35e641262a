/*
 * Builds a fresh NewbieAbConfig for use when no stored newbie setting exists, with a 12-hour
 * interval (43200000 ms = 12 × 3600000), a count of 1 and a limit of 480.
 */
package com.bd.ad.v.game.center.mine.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 默认的newbieAb测试的设置
 */
public class DefaultNewbieAbProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    public NewbieAbConfig getDefaultNewbieAb() {
        // When the hotfix proxy reports support, its patched result replaces the built default.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26715);
        if (proxy.isSupported) {
            return (NewbieAbConfig) proxy.result;
        }
        NewbieAbConfig newbieAbConfig = new NewbieAbConfig();
        newbieAbConfig.setIntervalMillis(43200000L);
        newbieAbConfig.setCount(1L);
        newbieAbConfig.setLimit(480);
        return newbieAbConfig;
    }
}
