/*
 * Supplies the settings library with its configuration objects, and each call builds a new one
 * through its builder. getConfig combines the application instance, the value m.a derives from it,
 * and the two services held in fields. Every config it builds therefore shares those same two
 * service instances. getLazyConfig wraps the app's UPDATE_VERSION_CODE value, looked up through
 * b_2.a, as text.
 */
package com.bd.ad.v.game.center.settings;

import com.bd.ad.game.center.common.settings.SettingsAbVersionService;
import com.bd.ad.game.center.common.settings.SettingsRequestService;
import com.bd.ad.v.game.center.VApplication;
import com.bytedance.common.utility.android.b_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.bytedance.news.common.settings.c_2;
import com.bytedance.news.common.settings.e;
import com.bytedance.news.common.settings.internal.m;

public class SettingsConfigProviderImpl implements SettingsConfigProvider {
    private static final String TAG = "SettingsConfigProviderI";
    /**
     * Created once per provider and handed to every config getConfig builds, so any state these
     * services hold is shared between those configs.
     */
    private SettingsRequestService settingsRequestService = new SettingsRequestService();
    private SettingsAbVersionService settingsAbVersionService = new SettingsAbVersionService();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public c_2 getConfig() {
        // A supported hotfix result is returned in place of a newly built config.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13431);
        if (result.isSupported) {
            return (c_2) result.result;
        }
        return new c_2.a_2()
                .a(VApplication.getInstance())
                .a(m.a(VApplication.getInstance()))
                .a(settingsRequestService)
                .a(settingsAbVersionService)
                .a();
    }

    @Override
    public e getLazyConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13430);
        if (result.isSupported) {
            return (e) result.result;
        }
        // String.valueOf turns whatever b_2.a returns for UPDATE_VERSION_CODE into text before it
        // goes into the lazy config builder.
        return new e.a_2().a(
                String.valueOf(
                        b_2.a(VApplication.getInstance()
                                .getApplicationContext(), "UPDATE_VERSION_CODE")))
                .a();
    }
}
