/*
 * Supplies the fallback GetPhoneSettingsBean, with both login-type flags false, used by
 * WxReserveGameSettings$$Impl when no stored get_phone_switch value exists or a cached entry is
 * null.
 */
package com.bd.ad.v.game.center.reservation.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Factory for the default value of the app settings
 */
public class DefaultPhoneSettingsFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new bean on each call, unless the proxy returns one instead.
     */
    public GetPhoneSettingsBean defaultPhoneSettings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28221);
        if (result.isSupported) {
            return (GetPhoneSettingsBean) result.result;
        }
        GetPhoneSettingsBean defaultValue = new GetPhoneSettingsBean();
        defaultValue.setLoginTypePhone(false);
        defaultValue.setLoginTypeNotPhone(false);
        return defaultValue;
    }
}
