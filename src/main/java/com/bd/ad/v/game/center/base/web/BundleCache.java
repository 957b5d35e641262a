/*
 * Holds one lazily created, process-wide BundleCache that maps string keys to Bundles, so one
 * caller can put a Bundle under a key and another can read it back by the same key. Each public
 * method first offers the call to PatchProxy.proxy and returns that result instead when
 * isSupported is true.
 */
package com.bd.ad.v.game.center.base.web;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;

/**
 * Process-wide store of Bundles keyed by string.
 */

public class BundleCache {
    public static ChangeQuickRedirect changeRedirect;
    private static BundleCache instance;
    private HashMap<String, Bundle> bundles = new HashMap<>();

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops a thread that waited on the lock from creating a second instance.
     */
    public static BundleCache getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 8010);
        if (proxy.isSupported) {
            return (BundleCache) proxy.result;
        }
        if (instance == null) {
            synchronized (BundleCache.class) {
                if (instance == null) {
                    instance = new BundleCache();
                }
            }
        }
        return instance;
    }

    private BundleCache() {
    }

    /**
     * Returns null for a key that was never put; a later put under the same key replaces the
     * earlier Bundle.
     */
    public Bundle getBundle(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeRedirect, false, 8009);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        return bundles.get(key);
    }

    public void putBundle(String key, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{key, bundle}, this, changeRedirect, false, 8011).isSupported) {
            return;
        }
        bundles.put(key, bundle);
    }
}
