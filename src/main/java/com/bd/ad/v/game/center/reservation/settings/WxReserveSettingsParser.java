package com.bd.ad.v.game.center.reservation.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

/**
 * Parser for raw settings string value, from the raw string value to the model class
 */
public class WxReserveSettingsParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final Gson gson = new Gson();

    public WxReserveSettingsBean parseWxReserveSettings(String rawValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rawValue}, this, changeQuickRedirect, false, 28226);
        if (result.isSupported) {
            return (WxReserveSettingsBean) result.result;
        }
        // Any parse exception becomes a null result. The getter hands that null to its caller and
        // retries the parse on later calls.
        try {
            return gson.fromJson(rawValue, WxReserveSettingsBean.class);
        } catch (Exception e) {
            //bad settings string
        }

        return null;
    }

}
