/*
 * Turns a JSON settings string into an AntiAddictionSettingBean with Gson. Text that cannot be
 * parsed gives null instead of an exception.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

public class AntiAddictionSettingParser {

    public static ChangeQuickRedirect patchRedirect;

    private final Gson gson = new Gson();

    public AntiAddictionSettingBean parseAntiAddictionSetting(String json) {
        // When the patch proxy reports that it supports this call, its result is returned and the
        // Gson parsing below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 28811);
        if (proxy.isSupported) {
            return (AntiAddictionSettingBean) proxy.result;
        }
        try {
            return gson.fromJson(json, AntiAddictionSettingBean.class);
        } catch (Exception ignored) {
            return null;
        }
    }

}
