/*
 * Declares the two reservation settings read under the wx_reserve_setting key, served by
 * WxReserveGameSettings$$Impl.
 */
package com.bd.ad.v.game.center.reservation.settings;

import com.bd.ad.game.center.common.settings.IVSettings;

@com.bytedance.news.common.settings.api.annotation.a_2(a = "wx_reserve_setting")
public interface WxReserveGameSettings extends IVSettings {

    WxReserveSettingsBean getWxReserveSettings();


    GetPhoneSettingsBean getPhoneSettings();
}
