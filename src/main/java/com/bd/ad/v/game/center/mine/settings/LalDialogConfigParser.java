/*
 * Turns the stored raw JSON string for the lal dialog setting into a LalDialogConfig with Gson,
 * mapping malformed input to null.
 */
package com.bd.ad.v.game.center.mine.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

public class LalDialogConfigParser {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final Gson gson = new Gson();

    public LalDialogConfig parseLalDialogConfig(String originStr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{originStr}, this, changeQuickRedirect, false, 26716);
        if (proxy.isSupported) {
            return (LalDialogConfig) proxy.result;
        }
        try {
            return gson.fromJson(originStr, LalDialogConfig.class);
        } catch (Exception e) {
            // Any parse exception is swallowed; the getter then returns this null without caching
            // it.
            return null;
        }
    }
}
