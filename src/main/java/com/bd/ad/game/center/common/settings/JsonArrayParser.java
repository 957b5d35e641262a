/*
 * Parses a string into an org.json JSONArray. Any exception during construction, such as malformed
 * text, is swallowed, so callers must check the result for null. A patch redirect may answer
 * before the parsing runs.
 */
package com.bd.ad.game.center.common.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONArray;

public class JsonArrayParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    public JSONArray parseJsonArray(String json) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 10745);
        if (proxy.isSupported) {
            return (JSONArray) proxy.result;
        }
        JSONArray array = null;
        try {
            return new JSONArray(json);
        } catch (Exception e) {
            // unparsable input yields null
            return array;
        }
    }
}
