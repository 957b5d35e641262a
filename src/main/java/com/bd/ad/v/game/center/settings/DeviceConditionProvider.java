/*
 * Supplies a fresh DeviceCondition made by its no-argument constructor, to use when no parsed
 * condition is available.
 */
package com.bd.ad.v.game.center.settings;

import com.bd.ad.v.game.center.install.installer.device.DeviceCondition;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DeviceConditionProvider {

    public static ChangeQuickRedirect patchRedirect;

    public DeviceCondition createDefaultDeviceCondition() {
        // A supported proxy result replaces the new instance that would otherwise be built below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28841);
        if (proxy.isSupported) {
            return (DeviceCondition) proxy.result;
        }
        return new DeviceCondition();
    }

}
