/*
 * Assembles the configuration objects the settings framework reads. getConfig combines the
 * application, a value built by m.a from the context, the request and AB-version services held
 * here, and optionally a dedicated executor. getLazyConfig carries only the app's update version
 * code. Both services are created once per provider and shared by every config it builds.
 */
package com.bd.ad.game.center.common.settings;

import com.bd.ad.v.game.center.base.thread.ThreadOptConstant;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.bytedance.news.common.settings.internal.m;

/**
 * setting 配置的提供类
 */
public class SettingsConfigProviderImpl implements SettingsConfigProvider {

    private static final String TAG = "SettingsConfigProviderI";
    public static ChangeQuickRedirect changeQuickRedirect;
    private SettingsRequestService settingsRequestService = new SettingsRequestService();
    private SettingsAbVersionService settingsAbVersionService = new SettingsAbVersionService();


    @Override
    public com.bytedance.news.common.settings.c_2 getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10756);
        if (proxy.isSupported) {
            return (com.bytedance.news.common.settings.c_2) proxy.result;
        }
        // When thread-pool replacement is enabled, the builder also receives a CPU executor named
        // "settings". Otherwise the chain is identical except that it omits the executor call.
        return ThreadOptConstant.enableReplaceThreadPool() ? new com.bytedance.news.common.settings.c_2.a_2()
                .a(GlobalApplicationHolder.get())
                .a(m.a(GlobalApplicationHolder.getContext()))
                .a(settingsRequestService)
                .a(settingsAbVersionService)
                .a(VThreadExecutor.obtainCPUExecutor("settings"))
                .a()
                : new com.bytedance.news.common.settings.c_2.a_2()
                .a(GlobalApplicationHolder.get())
                .a(m.a(GlobalApplicationHolder.getContext()))
                .a(settingsRequestService)
                .a(settingsAbVersionService)
                .a();
    }

    @Override
    public com.bytedance.news.common.settings.e getLazyConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10755);
        if (proxy.isSupported) {
            return (com.bytedance.news.common.settings.e) proxy.result;
        }
        // Reads the UPDATE_VERSION_CODE value from the application context, converts it to a
        // string and passes it as the lazy config's version.
        final String versionCode = String.valueOf(
                com.bytedance.common.utility.android.b_2.a(GlobalApplicationHolder.get().getApplicationContext(), "UPDATE_VERSION_CODE"));
        return new com.bytedance.news.common.settings.e.a_2()
                .a(versionCode)
                .a();
    }

}
