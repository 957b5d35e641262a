/*
 * Converts a JSON string into a FloatAdRewardConfigBean with Gson. The method returns null when
 * parsing throws.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

public class FloatAdRewardConfigParser {

    public static ChangeQuickRedirect patchRedirect;

    private final Gson gson = new Gson();

    public FloatAdRewardConfigBean parseFloatAdRewardConfig(String json) {
        // When the proxy reports support, its result is returned as the bean and Gson is never
        // called.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 28851);
        if (proxy.isSupported) {
            return (FloatAdRewardConfigBean) proxy.result;
        }
        try {
            return gson.fromJson(json, FloatAdRewardConfigBean.class);
        } catch (Exception ignored) {
            return null;
        }
    }

}
