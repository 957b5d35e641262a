/*
 * Decides whether plugins are enabled, using the platform API level and, in dev builds, a debug
 * setting.
 */
package com.bd.ad.v.game.center.plugin;

import android.os.Build;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PluginConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isPluginEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12815);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // Enabled only up to API 33 (TIRAMISU). Release builds pass the second check outright. Dev
        // builds read "debug_plugin_always", which is treated as true when it is unset.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU && (!AppConstant.IS_DEV || AppSettingsStore.getDefault().getBoolean("debug_plugin_always", true));
    }
}
