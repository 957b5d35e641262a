/*
 * Provides a fallback StorageCleanConfigBean built by its no-argument constructor, so its fields
 * hold their declared defaults.
 */
package com.bd.ad.v.game.center.settings;

import com.bd.ad.v.game.center.clean.storage.StorageCleanConfigBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class StorageCleanConfigProvider {

    public static ChangeQuickRedirect patchRedirect;

    public StorageCleanConfigBean createDefaultStorageCleanConfig() {
        // The proxy result takes precedence over the new default instance.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28832);
        if (proxy.isSupported) {
            return (StorageCleanConfigBean) proxy.result;
        }
        return new StorageCleanConfigBean();
    }

}
