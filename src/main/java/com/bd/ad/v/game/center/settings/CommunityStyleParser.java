/*
 * Maps a JSON string onto a CommunityStyleAbBean with Gson. Malformed input makes the method
 * return null rather than throw.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

public class CommunityStyleParser {

    public static ChangeQuickRedirect patchRedirect;

    private final Gson gson = new Gson();

    public CommunityStyleAbBean parseCommunityStyle(String json) {
        // A supported proxy result short-circuits the method, so the parsing below runs only when
        // the proxy declines the call.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 28835);
        if (proxy.isSupported) {
            return (CommunityStyleAbBean) proxy.result;
        }
        try {
            return gson.fromJson(json, CommunityStyleAbBean.class);
        } catch (Exception ignored) {
            return null;
        }
    }

}
