/*
 * Parses a JSON string into an EditRealCertificateSettingBean with Gson. Any exception thrown
 * while parsing yields null.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

public class RealCertificateSettingParser {

    public static ChangeQuickRedirect patchRedirect;

    private final Gson gson = new Gson();

    public EditRealCertificateSettingBean parseRealCertificateSetting(String json) {
        // If the proxy handles this call, its result is cast and returned directly.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 28843);
        if (proxy.isSupported) {
            return (EditRealCertificateSettingBean) proxy.result;
        }
        try {
            return gson.fromJson(json, EditRealCertificateSettingBean.class);
        } catch (Exception ignored) {
            return null;
        }
    }

}
