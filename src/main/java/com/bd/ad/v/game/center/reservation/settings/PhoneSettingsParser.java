package com.bd.ad.v.game.center.reservation.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

/**
 * Parser for raw settings string value, from the raw string value to the model class
 */
public class PhoneSettingsParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final Gson gson = new Gson();

    public GetPhoneSettingsBean parsePhoneSettings(String rawValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rawValue}, this, changeQuickRedirect, false, 28220);
        if (result.isSupported) {
            return (GetPhoneSettingsBean) result.result;
        }
        // Malformed JSON is swallowed and null is returned. The getter then returns that null
        // without caching it, so the string is parsed again on the next call.
        try {
            return gson.fromJson(rawValue, GetPhoneSettingsBean.class);
        } catch (Exception e) {
            //bad settings string
        }
        return null;
    }
}
