/*
 * Builds a DeviceCondition from a JSON settings string using this parser's own Gson instance. Any
 * exception thrown while parsing is swallowed and becomes a null result.
 */
package com.bd.ad.v.game.center.settings;

import com.bd.ad.v.game.center.install.installer.device.DeviceCondition;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

/**
 * DeviceCondition 的配置解析器.
 */
public class DeviceConditionParser {

    public static ChangeQuickRedirect patchRedirect;

    private final Gson gson = new Gson();

    public DeviceCondition parseDeviceCondition(String json) {
        // If the proxy handles the call, its result is cast to DeviceCondition and returned
        // unchanged.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 28839);
        if (proxy.isSupported) {
            return (DeviceCondition) proxy.result;
        }
        try {
            return gson.fromJson(json, DeviceCondition.class);
        } catch (Exception ignored) {
            return null;
        }
    }

}
