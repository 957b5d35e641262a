/*
 * Builds the login settings as a JSONObject parsed from a fixed string literal: scene 0, plus
 * account SDK options that include one-key login configs for cm, ct and cu.
 */
package com.bd.ad.v.game.center.func.login.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginSettings {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Parses the literal afresh on every call, so each caller gets its own object and can change
     * it without affecting other callers.
     */
    public JSONObject getLoginSettings() {
        JSONObject settingsJson;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20782);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        try {
            // The three one-key configs are identical: is_enable 1, timeout_sec 3, and both need_
            // flags 0.
            settingsJson = new JSONObject("{\n" +
                    "\t\"scene\":0," +
                    "\t\"sdk_key_accountSDK\": {\n" +
                    "\t\t\"need_granted_privacy\": false,\n" +
                    "\t\t\"onekey_login_config\": {\n" +
                    "\t\t\t\"cm_config\": {\n" +
                    "\t\t\t\t\"is_enable\": 1,\n" +
                    "\t\t\t\t\"need_data_mobile\": 0,\n" +
                    "\t\t\t\t\"timeout_sec\": 3,\n" +
                    "\t\t\t\t\"need_read_phone_permission\": 0\n" +
                    "\t\t\t},\n" +
                    "\t\t\t\"ct_config\": {\n" +
                    "\t\t\t\t\"is_enable\": 1,\n" +
                    "\t\t\t\t\"need_data_mobile\": 0,\n" +
                    "\t\t\t\t\"timeout_sec\": 3,\n" +
                    "\t\t\t\t\"need_read_phone_permission\": 0\n" +
                    "\t\t\t},\n" +
                    "\t\t\t\"cu_config\": {\n" +
                    "\t\t\t\t\"is_enable\": 1,\n" +
                    "\t\t\t\t\"need_data_mobile\": 0,\n" +
                    "\t\t\t\t\"timeout_sec\": 3,\n" +
                    "\t\t\t\t\"need_read_phone_permission\": 0\n" +
                    "\t\t\t}\n" +
                    "\t\t}\n" +
                    "\t}\n" +
                    "}");
        } catch (JSONException e) {
            // Reached only if the literal is edited into invalid JSON; callers then receive null
            // and have to check for it.
            e.printStackTrace();
            settingsJson = null;
        }
        return settingsJson;
    }
}
