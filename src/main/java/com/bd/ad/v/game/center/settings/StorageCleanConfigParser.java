/*
 * Converts a JSON string into a StorageCleanConfigBean through Gson. Malformed text is absorbed
 * and returns null instead of raising an exception.
 */
package com.bd.ad.v.game.center.settings;

import com.bd.ad.v.game.center.clean.storage.StorageCleanConfigBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

public class StorageCleanConfigParser {

    public static ChangeQuickRedirect patchRedirect;

    private final Gson gson = new Gson();

    public StorageCleanConfigBean parseStorageCleanConfig(String json) {
        // When the proxy reports support, its result becomes the return value and no parsing is
        // done.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 28830);
        if (proxy.isSupported) {
            return (StorageCleanConfigBean) proxy.result;
        }
        try {
            return gson.fromJson(json, StorageCleanConfigBean.class);
        } catch (Exception ignored) {
            return null;
        }
    }

}
