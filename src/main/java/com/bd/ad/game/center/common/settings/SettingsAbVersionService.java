/*
 * Receives the ab_sdk_version string through callback a and forwards it to AppLogManager. Null or
 * empty strings are ignored, leaving any earlier value untouched. A patch redirect can skip the
 * body entirely.
 */
package com.bd.ad.game.center.common.settings;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * settings 下发的 ab version 的处理
 */
public class SettingsAbVersionService implements com.bytedance.news.common.settings.api.d {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void a(String ab_sdk_version) {
        if (PatchProxy.proxy(new Object[]{ab_sdk_version}, this, changeQuickRedirect, false, 10754).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(ab_sdk_version)) {
            return;
        }
        AppLogManager.getInstance().setAbSdkVersion(ab_sdk_version);
    }
}
