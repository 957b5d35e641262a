/*
 * Supplies a built-in ad info JSON with a banner code id, a 300 by 75 banner size and an
 * interaction code id.
 */
package com.bd.ad.v.game.center.minigame.setting;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniGameAdInfoDefaultValue {
    private static final String DEFAULT_SETTING = "{\n" +
            "\t\"banner_code_id\": \"BANNER_CODE_ID_PLACEHOLDER\",\n" +
            "\t\"banner_width\": 300,\n" +
            "\t\"banner_height\": 75,\n" +
            "\t\"interaction_express_code_id\": \"INTERACTION_EXPRESS_CODE_ID_PLACEHOLDER\"\n" +
            "}";
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Returns the same result as createJson, only typed as Object.
     */
    public Object create() {
        return createJson();
    }

    public JSONObject createJson() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27175);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }

        // A fresh JSONObject is parsed on every call, so callers may change it freely; null comes
        // back only if parsing the constant fails.
        try {
            return new JSONObject(DEFAULT_SETTING);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
