/*
 * Builds a fresh LalDialogConfig for use when no stored setting exists, with a 5-day interval
 * (432000000 ms = 5 × 86400000) and a 3-day minimum interval (259200000 ms = 3 × 86400000).
 */
package com.bd.ad.v.game.center.mine.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 默认的lalDialog的设置
 */
public class DefaultLalDialogConfigProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    public LalDialogConfig getDefaultLalDialogConfig() {
        // When the hotfix proxy reports support, its patched result replaces the built default.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26718);
        if (proxy.isSupported) {
            return (LalDialogConfig) proxy.result;
        }
        LalDialogConfig lalDialogConfig = new LalDialogConfig();
        lalDialogConfig.setIntervalMillis(432000000L);
        lalDialogConfig.setMinIntervalMillis(259200000L);
        return lalDialogConfig;
    }
}
