/*
 * Lazily created, process-wide holder for one ImageLoaderService, a GlideImageLoader built when
 * the holder is constructed. getInstance creates the holder with double-checked locking, and
 * getLoader returns that same loader on every call.
 */
package com.bd.ad.v.game.center.base.imageloader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ImageLoaderHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile, so a thread that sees a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile ImageLoaderHolder instance;
    private ImageLoaderService loader = new GlideImageLoader();

    private ImageLoaderHolder() {
    }

    public static ImageLoaderHolder getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6977);
        if (proxyResult.isSupported) {
            return (ImageLoaderHolder) proxyResult.result;
        }
        // The unlocked check avoids synchronizing once the instance exists; the check inside the
        // lock stops two threads that both saw null from creating two holders.
        if (instance == null) {
            synchronized (ImageLoaderHolder.class) {
                if (instance == null) {
                    instance = new ImageLoaderHolder();
                }
            }
        }
        return instance;
    }

    public ImageLoaderService getLoader() {
        return this.loader;
    }
}
