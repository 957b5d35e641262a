/*
 * Reads the route string from the "data" object of a bridge payload and strips every backslash, so
 * an escaped path like a\/b becomes a/b; a missing route yields the empty string.
 */
package com.bd.ad.v.game.center.base.web;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONObject;

public class RouteParser {
    public static ChangeQuickRedirect changeRedirect;

    public static String getRoute(JSONObject jsonObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonObject}, null, changeRedirect, true, 8012);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return jsonObject.optJSONObject("data").optString("route", "").replace("\\","");
    }
}
