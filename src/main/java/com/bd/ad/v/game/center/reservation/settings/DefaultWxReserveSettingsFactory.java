/*
 * Supplies the fallback WxReserveSettingsBean used when storage holds no
 * wechat_reserve_free_coupon string or a cached entry is null.
 */
package com.bd.ad.v.game.center.reservation.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Factory for the default value of the app settings
 */
public class DefaultWxReserveSettingsFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each call builds a new bean with wechat_reserve_free_coupon set to 5 and retain_popup_times
     * set to 3, unless the proxy returns its own.
     */
    public WxReserveSettingsBean defaultWxReserveSettings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28228);
        if (result.isSupported) {
            return (WxReserveSettingsBean) result.result;
        }
        WxReserveSettingsBean defaultValue = new WxReserveSettingsBean();
        defaultValue.setWechat_reserve_free_coupon(5);
        defaultValue.setRetain_popup_times(3);
        return defaultValue;
    }
}
